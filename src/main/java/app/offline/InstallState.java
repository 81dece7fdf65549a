/*
 * Four install stages, declared in order from NOT_INSTALLED through PARTIALLY_INSTALLED and
 * INSTALLED to ACTIVE.
 */
package app.offline;

import kotlin.enums.EnumEntriesKt;

public enum InstallState {
    NOT_INSTALLED,
    PARTIALLY_INSTALLED,
    INSTALLED,
    ACTIVE;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
