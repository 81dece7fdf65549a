/*
 * Writes the given factory into a ProfessionFragment's viewModelFactory field, overwriting any
 * previous one.
 */
package app.databinding;

public abstract class EnterInstitutionFragmentInjector {

    public static void injectViewModel(ProfessionFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
