/*
 * Writes the given ApiService straight into an AccreditationFragment's service field, replacing
 * any earlier value.
 */
package app.cme;

import com.zentato.android.cme.AccreditationFragment;
import com.zentato.android.remote.ZentaToApi;

public abstract class AccreditationFragmentBinder {

    public static void injectApiClient(final AccreditationFragment fragment, final ZentaToApi service) {
        fragment.mService = service;
    }
}
