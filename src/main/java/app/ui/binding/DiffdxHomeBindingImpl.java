/*
 * Concrete binding for the diffdx home layout. It maps eleven view slots, hands nine of them to
 * DiffdxHomeBinding, keeps the root FrameLayout, and binds the included toolbar through
 * ToolbarBinding. It observes no fields and evaluates no expressions. setViewModel only stores the
 * model, and executeBindings only clears the dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.elrono.ElronoViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.zentato.android.R;
import com.zentato.android.view.BulletTextView;

public class DiffdxHomeBindingImpl extends DiffdxHomeBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are found by id. Slots 0 to 2 are the root container, the app bar and the
        // included toolbar layout.
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.autocomplete, 4);
        sViewsWithIds.put(R.id.noFindingsTextView, 5);
        sViewsWithIds.put(R.id.findingsRecyclerView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.noKeyQuestionsExplanation, 8);
        sViewsWithIds.put(R.id.view_button, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    private final FrameLayout container;
    private final ToolbarBinding childDiffdxToolbar;
    private long dirtyFlags;

    public DiffdxHomeBindingImpl(DataBindingComponent component, View root) {
        // The array has 11 slots: 0 to 2 come from the layout itself and 3 to 10 from
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private DiffdxHomeBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which always returns false.
        super(component, root, 0,
                (AppBarLayout) bindings[1],
                (AutoCompleteTextView) bindings[4],
                (RecyclerView) bindings[6],
                (CoordinatorLayout) bindings[3],
                (TextView) bindings[5],
                (BulletTextView) bindings[8],
                (ProgressBar) bindings[10],
                (RecyclerView) bindings[7],
                (AppCompatButton) bindings[9]);
        dirtyFlags = -1;
        appBar.setTag(null);
        // Slot 0 is the root and must be a FrameLayout, or the cast throws.
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        // If slot 2 is empty, childDiffdxToolbar stays null, and any use of it must allow for
        // that.
        childDiffdxToolbar = bindings[2] != null ?
                ToolbarBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int indexOrBinding) {
        return false;
    }

    @Override
    public void setViewModel(ElronoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits without binding anything makes hasPendingBindings false after a single
        // pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
