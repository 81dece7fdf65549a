/*
 * Static setters that write the three injected fields of AutocompleteFragment directly; they must
 * have run before onCreate builds the view model from viewModelFactory.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

import app.ui.TaskDispatcher;

import com.zentato.android.remote.ZentaToApi;

public abstract class AutocompleteFragmentInjector {
    public static void setUiExecutor(AutocompleteFragment target, TaskDispatcher uiExecutor) { target.uiExecutor = uiExecutor; }
    public static void setApi(AutocompleteFragment target, ZentaToApi api) { target.api = api; }
    public static void setViewModelFactory(AutocompleteFragment target, ViewModelProvider.Factory viewModelFactory) { target.viewModelFactory = viewModelFactory; }
}
