/*
 * Four install stages, declared in order from NOT_INSTALLED through PARTIALLY_INSTALLED and
 * INSTALLED to ACTIVE.
 */
package app.offline;

import vc.b_2;

public enum InstallState {
    NOT_INSTALLED,
    PARTIALLY_INSTALLED,
    INSTALLED,
    ACTIVE;

    private static final vc.a_2 entries = b_2.a(values());
}
