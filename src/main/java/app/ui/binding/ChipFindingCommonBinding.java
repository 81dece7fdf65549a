/*
 * Wraps the single Chip that forms the whole list_item_chip_finding_common layout; inflate creates
 * the chip and bind casts it, with no child lookups, because the chip is the only view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.zentato.android.R;

public final class ChipFindingCommonBinding {
    private final Chip rootView;

    private ChipFindingCommonBinding(Chip rootView) {
        this.rootView = rootView;
    }

    public Chip getRootView() {
        return rootView;
    }

    public static ChipFindingCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipFindingCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind sees the chip and never
        // the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_chip_finding_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ChipFindingCommonBinding bind(View rootView) {
        // This null check is the only validation; a root that is not a Chip fails with
        // ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChipFindingCommonBinding((Chip) rootView);
    }
}
