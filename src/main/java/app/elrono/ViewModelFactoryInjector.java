/*
 * Writes a view model factory into DifferentialBuilderFragment2's package-private field from
 * outside the class.
 */
package app.elrono;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactoryInjector {
    public static void injectViewModelFactory(DifferentialBuilderFragment2 differentialBuilderFragment2, ViewModelProvider.Factory factory) {
        differentialBuilderFragment2.viewModelFactory = factory;
    }
}
