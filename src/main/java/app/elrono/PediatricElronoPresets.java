/*
 * Holds one preset request built once at class initialization: module 43, one fixed finding, and
 * two required findings that include the fixed one, for ages 2 to 12.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import kotlin.collections.CollectionsKt;

public final class PediatricElronoPresets {

    public static final PediatricElronoPresets INSTANCE = new PediatricElronoPresets();
    public static final ElronoRequestParams params;

    private PediatricElronoPresets() {
    }

    static {
        // Female, 2 to 12 years old
        params = ElronoRequests.createElronoRequest(43,
                CollectionsKt.listOf(1054456),
                CollectionsKt.listOf(new Integer[]{1054456, 1054457}),
                Age.AGE_2_TO_12_YEARS
        );
    }
}
