/*
 * Names the two choices for serializing long values as constants.
 */
package app.json2;

public enum LongSerializationPolicy {
    DEFAULT {
    },

    STRING {
    }
}
