/*
 * Lists the field naming styles, each constant being an implementation of FieldNamingStrategy.
 */
package app.json2;

public enum FieldNamingPolicy implements FieldNamingStrategy {
    IDENTITY {
    },

    UPPER_CAMEL_CASE {
    },

    UPPER_CAMEL_CASE_WITH_SPACES {
    },

    UPPER_CASE_WITH_UNDERSCORES {
    },

    LOWER_CASE_WITH_UNDERSCORES {
    },

    LOWER_CASE_WITH_DASHES {
    },

    LOWER_CASE_WITH_DOTS {
    }
}
