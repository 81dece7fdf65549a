/*
 * Two sort fields; entries is built once from values() at load.
 */
package app.diagnosis2;

public enum SortKey {
    NAME,
    COUNT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
