/*
 * Four number policies, each constant acting as a ToNumberStrategy.
 */
package app.json2;

public enum NumberPolicy implements ToNumberStrategy {
    DOUBLE {
    },
    LAZILY_PARSED_NUMBER {
    },
    LONG_OR_DOUBLE {
    },
    BIG_DECIMAL {
    }
}
