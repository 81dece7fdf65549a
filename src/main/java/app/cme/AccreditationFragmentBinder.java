/*
 * Writes the given ApiService straight into an AccreditationFragment's service field, replacing
 * any earlier value.
 */
package app.cme;

import com.zentato.android.cme.AccreditationFragment;
import com.zentato.android.remote.ApiService;

public abstract class AccreditationFragmentBinder {

    public static void injectApiClient(final AccreditationFragment fragment, final ApiService service) {
        fragment.service = service;
    }
}
