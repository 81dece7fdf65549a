/*
 * Binds the fragment_cme_content views without driving any of them from the model. It watches no
 * fields, onFieldChange always returns false, setViewModel only stores the model, and executeBindings() just clears
 * dirtyFlags. invalidateAll() still sets a bit, and hasPendingBindings() reports it until executeBindings() clears it.
 */
package app.cme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public class FragmentCmeContentBindingImpl extends FragmentCmeContentBinding  {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id


    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Sends toolbar, recyclerView and accreditation_button to slots 1 to 3, matching the casts
        // in the private constructor; slot 0 is the root layout.
        final SparseIntArray value = new SparseIntArray();
        value.put(R.id.toolbar, 1);
        value.put(R.id.recyclerView, 2);
        value.put(R.id.accreditation_button, 3);
        viewsWithIds = value;
    }

    private final ConstraintLayout rootLayout;

    // variables

    private long dirtyFlags;

    public FragmentCmeContentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FragmentCmeContentBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] view) {
        // The 0 means no watched fields, which matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0, (Button) view[3], (RecyclerView) view[2], (Toolbar) view[1]);
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) view[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object var, int bindingComponent) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2; executeBindings() then clears that bit without updating any
            // view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(final CmeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
