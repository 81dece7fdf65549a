/*
 * Holds one preset request built once at class initialization: module 40, one fixed finding, and
 * two required findings that include it, for ages 50 to 59.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import kotlin.collections.CollectionsKt;

public final class AdultElronoPresets {

    public static final AdultElronoPresets INSTANCE = new AdultElronoPresets();
    public static final ElronoRequestParams params;

    private AdultElronoPresets() {
    }

    static {
        params = ElronoRequests.createElronoRequest(40,
                CollectionsKt.listOf(1054400),
                CollectionsKt.listOf(new Integer[]{1054400, 24344}),
                Age.AGE_50_TO_59_YEARS
        );
    }
}
