/*
 * Builds request parameters for any given module id, with the same single finding id used as both
 * fixed and required finding, in the 50 to 59 age band.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;

import kotlin.collections.CollectionsKt;

public final class ElronoRequestFactory {

    public static final ElronoRequestFactory INSTANCE = new ElronoRequestFactory();

    private ElronoRequestFactory() {
    }

    public static final ElronoRequestParams createParams(int elronoModuleId) {
        return ElronoRequests.createElronoRequest(elronoModuleId,
                CollectionsKt.listOf(23573),
                CollectionsKt.listOf(23573),
                Age.AGE_50_TO_59_YEARS
        );
    }
}
