/*
 * Turns lists of finding ids into a ElronoRequestParams. Each id becomes a Finding with a null
 * second argument, and the fixed and required ids stay in separate lists in their input order.
 */
package app.elrono;

import com.zentato.android.model.Age;
import com.zentato.android.model.Finding;
import com.zentato.android.model.Sex;
import com.zentato.android.model.ElronoRequestParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ElronoRequests {

    public static final ElronoRequestParams createElronoRequest(int elronoModuleId, List<Integer> fixedFindingIds, List<Integer> requiredFindingIds, Age age) {
        return buildElronoRequest(elronoModuleId, fixedFindingIds, requiredFindingIds, age);
    }

    private static final ElronoRequestParams buildElronoRequest(int elronoModuleId, List<Integer> fixedFindingIds, List<Integer> requiredFindingIds, Age age) {
        // Capacity comes from collectionSizeOrDefault with 10 as the default; duplicate ids are
        // kept as separate findings.
        ArrayList fixedFindings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fixedFindingIds, 10));
        // An empty id list yields an empty finding list.
        for (Number findingId : fixedFindingIds) {
            fixedFindings.add(new Finding(findingId.intValue(), null));
        }

        ArrayList selectedFindings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requiredFindingIds, 10));
        for (Number findingId : requiredFindingIds) {
            selectedFindings.add(new Finding(findingId.intValue(), null));
        }

        // Every request gets Sex.FEMALE and the default (empty) diagnoses and skin-of-colour flag
        // for the remaining arguments, whatever the caller passes.
        return new ElronoRequestParams(elronoModuleId, fixedFindings, selectedFindings, age, Sex.FEMALE, CollectionsKt.emptyList(), false);
    }
}
