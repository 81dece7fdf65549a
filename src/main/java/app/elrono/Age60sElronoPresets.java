/*
 * Holds one preset request built once at class initialization for module 44, ages 60 to 69, with
 * one finding used as both the fixed and required finding.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import kotlin.collections.CollectionsKt;

public final class Age60sElronoPresets {

    public static final Age60sElronoPresets INSTANCE = new Age60sElronoPresets();
    public static final ElronoRequestParams params;

    private Age60sElronoPresets() {
    }

    static {
        params = ElronoRequests.createElronoRequest(44,
                CollectionsKt.listOf(1054510),
                CollectionsKt.listOf(1054510),
                Age.AGE_60_TO_69_YEARS
        );
    }
}
