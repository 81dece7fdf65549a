/*
 * Declares a findings model: live findings and loading state, an observable current state, and
 * selection.
 */
package app.elrono;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.Finding;
import com.zentato.android.model.ObservableValue;

import java.util.Set;

public interface FindingsViewModel {
    LiveData<KeyQuestions> getFindings ();
    LiveData<Set<Finding>> getLoadingState ();
    ObservableValue<ElronoRequestParams> getCurrentState ();
    void selectFinding (Finding finding, boolean checked, String str);
}
