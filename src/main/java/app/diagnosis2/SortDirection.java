/*
 * Two sort directions; entries is built once from values() at load.
 */
package app.diagnosis2;

public enum SortDirection {
    ASCENDING,
    DESCENDING;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
