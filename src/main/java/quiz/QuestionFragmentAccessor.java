/*
 * Assigns a QuestionFragment's package-private viewModelFactory field, the factory its onCreate
 * hands to ViewModelProvider.
 */
package quiz;

import androidx.lifecycle.ViewModelProvider;

public abstract class QuestionFragmentAccessor {
    public static void setViewModelFactory(QuestionFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
