/*
 * Binds a Named item to a single TextView through data binding. setItem stores the item and sets a
 * dirty bit, and the data binding runtime later runs executeBindings, which reads the name and
 * passes it with the text view to e_2.e. The dirty bits are a long guarded by synchronizing on the
 * binding; they are shared by the setters, invalidateAll and hasPendingBindings, and
 * executeBindings clears them in one step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.Named;

/**
 * Data binding that shows the bound item's name in a single text view.
 */
public class CardActionHintBinding extends BaseBinding {

    private final static ViewDataBinding.IncludedLayouts includes = null;
    private final static SparseIntArray viewsWithIds = null;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public CardActionHintBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array with 1 slot; slot 0 is the text view handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private CardActionHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public void setItem(@Nullable Named item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setItem that arrives during
            // binding sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        Named item = this.mItem;

        // The mask 0x3 accepts either bit: flags of 0x1 after setItem or 0x2 after invalidateAll
        // both rebind. A null item leaves itemName null, and null is still passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
