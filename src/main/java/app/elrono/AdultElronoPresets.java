/*
 * Holds one preset request built once at class initialization: module 40, one fixed finding, and
 * two required findings that include it, for ages 50 to 59.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import collections.Lists;

public final class AdultElronoPresets {

    public static final AdultElronoPresets INSTANCE = new AdultElronoPresets();
    public static final ElronoRequestParams params;

    private AdultElronoPresets() {
    }

    static {
        params = ElronoRequests.createElronoRequest(40,
                Lists.listOf(1054400),
                Lists.listOfAll(new Integer[]{1054400, 24344}),
                Age.AGE_50_TO_59_YEARS
        );
    }
}
