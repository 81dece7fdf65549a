/*
 * Lets injection code assign a QuizQuestionListFragment's package-private viewModelFactory field
 * from outside the fragment.
 */
package quiz;

import androidx.lifecycle.ViewModelProvider;

public abstract class QuestionListInjector {
    public static void setViewModelFactory(QuizQuestionListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
