/*
 * Keeps the current finding link in one MutableLiveData, which callers both observe and write
 * through the getter.
 */
package app.elrono;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FindingLinkViewModel extends ViewModel {
    private final MutableLiveData findingLink = new MutableLiveData();

    public final MutableLiveData getFindingLink() {
        return this.findingLink;
    }
}
