/*
 * Assigns a view model factory straight into a QuizPlayFragment's package-visible field.
 */
package quiz;

import androidx.lifecycle.ViewModelProvider;

public abstract class QuizFieldInjector {
    public static void injectFactory(QuizPlayFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
