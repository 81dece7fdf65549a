/*
 * Pushes the FormViewModel's profession adapter into the RecyclerView. Two dirty bits drive it:
 * setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings reacts to either bit by
 * re-reading getTextCache and passing the result to bindRecyclerAdapter. No observable value is
 * watched, so the list is re-bound only when the model is replaced or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseProfessionBindingImpl extends ChooseProfessionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChooseProfessionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChooseProfessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // update sets a fresh bit and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FormViewModel viewModel = this.viewModel;
        ProfessionAdapter professionAdapter = null;

        // Mask 3 covers both bits. For example, after setViewModel only 0x1 is set, 0x1 & 3 = 1,
        // and the adapter is read again.
        long viewModelFlags = dirtyFlags & 3L;
        if (viewModelFlags != 0) {

            // With no view model the adapter stays null, and null is what gets passed to the
            // RecyclerView.
            if (viewModel != null) {
                // read viewModel.textCache
                professionAdapter = viewModel.getTextCache();
            }
        }
        if (viewModelFlags != 0) {

            ViewBindingsKt.bindRecyclerAdapter(this.recyclerView, professionAdapter);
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
