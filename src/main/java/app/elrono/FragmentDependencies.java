/*
 * Static setters write KeyQuestionListFragment's package-private executor, repository and view
 * model factory fields from outside the fragment, which works because both classes share a
 * package.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

public abstract class FragmentDependencies {

    public static void setExecutor(KeyQuestionListFragment fragment, Executor executor) {
        fragment.executor = executor;
    }

    public static void setRepository(KeyQuestionListFragment fragment, ZentaToApi repository) {
        fragment.repository = repository;
    }

    public static void setViewModelFactory(KeyQuestionListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
