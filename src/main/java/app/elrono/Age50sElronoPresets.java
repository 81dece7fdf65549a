/*
 * Holds one preset request built once at class initialization for module 15, ages 50 to 59, with
 * one finding used as both the fixed and required finding.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import kotlin.collections.CollectionsKt;

public final class Age50sElronoPresets {

    public static final Age50sElronoPresets INSTANCE = new Age50sElronoPresets();
    public static final ElronoRequestParams params;

    private Age50sElronoPresets() {
    }

    static {
        params = ElronoRequests.createElronoRequest(15,
                CollectionsKt.listOf(1053184),
                CollectionsKt.listOf(1053184),
                Age.AGE_50_TO_59_YEARS
        );
    }
}
