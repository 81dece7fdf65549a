/*
 * Names the three diagnosis pages, each holding a fixed integer code from 0 to 2 that getCode
 * returns.
 */
package app.handout;

import vc.a_2;

public enum DiagnosisPage {
    SUMMARY(0),
    IMAGES(1),
    PATIENT_HANDOUT(2);

    private static final a_2 ENTRIES = vc.b_2.a(values());

    private final int code;

    DiagnosisPage(int code) {
        this.code = code;
    }

    public static a_2 getEntries() {
        return ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
