/*
 * Maps the body distribution fragment layout's root, toolbar, hint, grid and primary action views
 * into a binding; it binds no data, so executeBindings only clears the dirty flag and setListener
 * just stores the view model.
 */
package app.body;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.dermexpert.body.BodyDistributionViewModel;

public class FragmentBodyDistributionBindingImpl extends FragmentBodyDistributionBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // All four child views are found by id and placed in slots 1 to 4 of the five-slot
            // array, with slot 0 holding the root ConstraintLayout.
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(R.id.hint, 2);
            sViewsWithIds.put(R.id.gridview, 3);
            sViewsWithIds.put(R.id.primary_action, 4);
        }

        private final ConstraintLayout rootLayout;

        private long dirtyFlags = -1L;

    public FragmentBodyDistributionBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBodyDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The slot order here must match the ids above: slot 3 is the grid, 2 the hint, 4 the
            // button and 1 the toolbar.
            super(bindingComponent, root, 0
                , (android.widget.GridView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        // hasPendingBindings stays true from here until the next executeBindings clears the flag.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int index) {
        // Returns false for any field id, as this binding observes no fields.
        switch (localFieldId) {
            case 0 :
                return false;
            default: 
                break;
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id


        @Override
        public void setListener(BodyDistributionViewModel listener) {
            // No dirty bit is set and no rebind is requested, since executeBindings reads no
            // variable.
            this.listener = listener;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // batch finished
    }
}
