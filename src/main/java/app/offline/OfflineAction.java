/*
 * Lists the two offline operations, each carrying a lowercase string key that getValue returns.
 */
package app.offline;

import kotlin.enums.EnumEntriesKt;

public enum OfflineAction {
    DOWNLOADING("download"),
    INSTALLING("install");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String value;

    OfflineAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
