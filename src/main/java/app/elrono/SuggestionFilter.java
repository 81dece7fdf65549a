/*
 * Feeds the findings autocomplete. For each typed query it asks the server for matching terms, in
 * the module the adapter was created with. It drops any term whose id is already selected, then
 * hands the rest to the adapter on publish. A RemoteException travels through the results as the
 * values object, and publishResults turns it into an error Snackbar.
 */
package app.elrono;

import android.util.Log;
import android.widget.Filter;

import app.elrono.ElronoFindingsFragment.FindingSuggestionAdapter;

import com.zentato.android.MainActivity;
import com.zentato.android.model.FindingTerm;
import com.zentato.android.model.FindingTermSuggestions;
import com.zentato.android.remote.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.collections.CollectionsKt;

class SuggestionFilter extends Filter {
    final FindingSuggestionAdapter adapter;

    SuggestionFilter(FindingSuggestionAdapter adapter){ this.adapter = adapter;}
    /**
     * Reads the adapter's current exclusion set, so a term is shown only if its id is not among
     * the selected findings.
     */
    private Boolean isNotExcluded(FindingTerm term) {
        return !FindingSuggestionAdapter.getExcludedIds(this.adapter).contains(term.getId());
    }




    /**
     * Runs on Filter's worker thread. A null or empty constraint skips the server call and returns
     * empty results with null values, which publishResults ignores, so the previous list stays.
     */
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Filter.FilterResults flResult = new Filter.FilterResults();
        FindingSuggestionAdapter.setQuery(this.adapter,   constraint == null ? "" : constraint.toString());
        if (constraint != null && constraint.length() > 0) {
            try {
                Log.d("FindingsSuggestionAdptr", "performFiltering, calling service autocomplete...");
                // The module id comes from the adapter; the last argument is passed as 0.
                final FindingTermSuggestions suggestions = FindingSuggestionAdapter.getRemoteApi(adapter).autocompleteFindings(constraint.toString(),FindingSuggestionAdapter.getModuleId(adapter),  0);

                // A null response becomes an empty list, so a missing answer yields zero
                // suggestions rather than a failure.
                List<FindingTerm> findingList = Optional.ofNullable(suggestions)
                     .map(findingTermSuggestions -> findingTermSuggestions.getFindingMatchList())
                     .orElseGet(() -> new ArrayList<>());


                Log.d("FindingsSuggestionAdptr", "performFiltering, service autocomplete returned.");
                // For example, if the server returns ids {5, 9, 14} and 9 is already selected, 5
                // and 14 are published with count 2.
                final List<FindingTerm> filtered = CollectionsKt.filter(findingList,findingTerm  -> isNotExcluded(findingTerm));
                flResult.values = filtered;
                flResult.count = filtered.size();

            } catch (RemoteException ex) {
                // report the exception via the message and zero results
                flResult.values = ex;
                flResult.count = 0;
            }
        }

        return flResult;
    }

    /**
     * Null results or null values change nothing. An Exception value is shown through
     * ErrorSnackbarRunnable, and any other value replaces the adapter's results and refreshes the
     * dropdown.
     */
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        if (results != null) {
            Object values = results.values;
            if (values != null) {
                if (values instanceof Exception) {
                    Exception ex = (Exception) values;
                    // show the error to the user
                    MainActivity activity = (MainActivity) FindingSuggestionAdapter.getContext(this.adapter);

                         // Posted to the activity's UI thread, which must be a MainActivity
                         // because of the cast above.
                         activity.runOnUiThread(new ErrorSnackbarRunnable(this,ex));

                } else {
                    FindingSuggestionAdapter.setResults(this.adapter, (List) values);
                    this.adapter.notifyDataSetChanged();

                }
            }
        }
    }


}
