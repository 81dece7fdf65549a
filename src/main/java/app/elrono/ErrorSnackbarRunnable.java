/*
 * Shows an autocomplete retrieval error as a short Snackbar on the activity's main layout. It
 * reaches the Context through the filter's adapter, and that Context must be a MainActivity. Any
 * exception raised while showing the error is caught and logged instead.
 */
package app.elrono;

import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.MainActivity;
import com.zentato.android.R;

class ErrorSnackbarRunnable implements Runnable {


    final SuggestionFilter filter;
    final Exception error;

    ErrorSnackbarRunnable(SuggestionFilter filter, Exception ex) {
        this.filter=filter;
        error =ex;
    }

    @Override
    public void run() {
        try {
            View view = ((MainActivity)ElronoFindingsFragment.FindingSuggestionAdapter.getContext(this.filter.adapter)).findViewById(R.id.main_layout);
            if (view != null) {
                // -1 is Snackbar.LENGTH_SHORT; the message is the failed call's exception message.
                Snackbar.make( view, this.error.getMessage(),-1).show();
            }
        } catch (Exception e) {
            Log.e("FindingsSuggestionAdptr", "secondary error occurred trying to display autocomplete retrieval error", e);
        }
    }
}
