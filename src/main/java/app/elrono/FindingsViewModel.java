/*
 * Declares a findings model: live findings and loading state, an observable current state, and
 * selection.
 */
package app.elrono;

import androidx.lifecycle.LiveData;

import com.zentato.android.model.Finding;
import com.zentato.android.model.ObservableValue;

public interface FindingsViewModel {
    LiveData getFindings ();
    LiveData getLoadingState ();
    ObservableValue getCurrentState ();
    void selectFinding (Finding finding, boolean checked, String str);
}
