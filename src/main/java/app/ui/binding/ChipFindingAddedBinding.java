/*
 * Wraps the single Chip that makes up the whole list_item_chip_finding_added layout; inflate
 * creates it and bind only casts it, because the layout has no named children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.zentato.android.R;

public final class ChipFindingAddedBinding {
    private final Chip rootView;

    private ChipFindingAddedBinding(Chip rootView) {
        this.rootView = rootView;
    }

    public Chip getRootView() {
        return rootView;
    }

    public static ChipFindingAddedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipFindingAddedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The chip is inflated detached and added by hand, so bind always receives the chip and
        // never the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_chip_finding_added, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ChipFindingAddedBinding bind(View rootView) {
        // This null check is the only validation; a root that is not a Chip fails with
        // ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChipFindingAddedBinding((Chip) rootView);
    }
}
