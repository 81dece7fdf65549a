/*
 * Binds the onboarding step layout to its views without any data expressions. The constructor
 * finds the image, three text views, the inner linear layout and the OK button by id and hands
 * them to the FragmentAccountAlreadyRegisteredBinding constructor, keeping only the root layout
 * itself. A rebind has nothing to apply, so the single dirty flag is only set and then cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

public class OnboardStepBinding extends FragmentAccountAlreadyRegisteredBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
     * sized 7 to cover slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.linearLayout1, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.ok_button, 6);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OnboardStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnboardStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match sViewsWithIds: 1 image, 2 textView1, 3 linearLayout1, 4
        // textView2, 5 textView3, 6 ok_button. The 0 declares that no observable fields are
        // watched.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (Button) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 1 and requests the first rebind, which only clears it
        // again.
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind amounts to clearing the flag.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Flag 1 is the only bit ever set, so this is true from invalidateAll until the next
        // executeBindings.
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
            mDirtyFlags = 1;
        }

        requestRebind();
    }
}
