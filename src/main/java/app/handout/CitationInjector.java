/*
 * Writes the given factory straight into the fragment's vmFactory field, with no null check,
 * replacing any earlier value.
 */
package app.handout;

import androidx.lifecycle.r0_2;

import com.zentato.android.diagnosis.MedCitationFragment;

/**
 * Sets the injected dependencies on the fields of a {@link MedCitationFragment}.
 */
public abstract class CitationInjector {
    public static void setViewModelFactory(MedCitationFragment f, r0_2.b_2 viewModelFactory) {
        f.vmFactory = viewModelFactory;
    }
}
