/*
 * Implemented by a host (MainActivity) that can open the differential results for a finished
 * request; screens look for it on their activity and parent fragments.
 */
package app.ui2;

import com.zentato.android.model.ElronoRequestParams;

public interface ElronoRequestListener {

    void onElronoRequested(ElronoRequestParams params, boolean isSympticon);
}
