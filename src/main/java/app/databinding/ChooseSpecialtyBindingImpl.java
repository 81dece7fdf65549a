/*
 * Pushes the FormViewModel's suggestions adapter into the RecyclerView. setViewModel sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings reacts to either bit by reading getSuggestions
 * and passing the SpecialtyAdapter to bindRecyclerAdapter. No observable value is watched, so the
 * list changes only when the model is replaced or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseSpecialtyBindingImpl extends ChooseSpecialtyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChooseSpecialtyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChooseSpecialtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No ids are mapped, so slot 0 is the root view, and that root is the RecyclerView itself.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);

        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FormViewModel viewModel) {
        // Setting the same model again still marks it dirty and causes another rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are taken and cleared under the lock, so a change that arrives during the view
        // update is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FormViewModel viewModel = this.viewModel;
        SpecialtyAdapter institutionAdapter = null;

        // Mask 3 covers both bits. For example, after a bare invalidateAll, 0x2 & 3 = 2, so the
        // adapter is read again.
        long viewModelFlags = dirtyFlags & 3L;
        if (viewModelFlags != 0) {

            // With no view model the adapter stays null, and null is passed to the RecyclerView.
            if (viewModel != null) {
                // read viewModel.suggestions
                institutionAdapter = viewModel.getSuggestions();
            }
        }
        if (viewModelFlags != 0) {

            ViewBindingsKt.bindRecyclerAdapter(this.recyclerView, institutionAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
