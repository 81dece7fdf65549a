/*
 * Stores the given factory in a SpecialtyFragment's viewModelFactory field, with no checks.
 */
package app.databinding;

public abstract class InstitutionInjector {

    public static void injectViewModel(SpecialtyFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
