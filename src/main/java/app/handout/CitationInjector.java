/*
 * Writes the given factory straight into the fragment's vmFactory field, with no null check,
 * replacing any earlier value.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.diagnosis.MedCitationFragment;

/**
 * Sets the injected dependencies on the fields of a {@link MedCitationFragment}.
 */
public abstract class CitationInjector {
    public static void setViewModelFactory(MedCitationFragment f, ViewModelProvider.Factory viewModelFactory) {
        f.vmFactory = viewModelFactory;
    }
}
