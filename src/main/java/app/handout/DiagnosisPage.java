/*
 * Names the three diagnosis pages, each holding a fixed integer code from 0 to 2 that getCode
 * returns.
 */
package app.handout;

import kotlin.enums.EnumEntries;

public enum DiagnosisPage {
    SUMMARY(0),
    IMAGES(1),
    PATIENT_HANDOUT(2);

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int code;

    DiagnosisPage(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
