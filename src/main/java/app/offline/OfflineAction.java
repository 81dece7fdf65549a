/*
 * Lists the two offline operations, each carrying a lowercase string key that getValue returns.
 */
package app.offline;

import vc.b_2;

public enum OfflineAction {
    DOWNLOADING("download"),
    INSTALLING("install");

    private static final vc.a_2 entries = b_2.a(values());

    private final String value;

    OfflineAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
