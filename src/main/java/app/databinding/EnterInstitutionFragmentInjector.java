/*
 * Writes the given factory into a ProfessionFragment's viewModelFactory field, overwriting any
 * previous one.
 */
package app.databinding;

public abstract class EnterInstitutionFragmentInjector {

    public static void injectViewModel(ProfessionFragment instance, androidx.lifecycle.r0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
