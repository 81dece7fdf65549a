/*
 * Concrete binding that turns a SubscriptionMessageData into the screen's title and two text
 * lines. setMessageData stores the data, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads three int ids from the data and sets them on the text views. The icon, the content
 * layout and the OK button are found by id but never written here.
 */
package app.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.subscription.SubscriptionMessageData;

public class FragmentSubscriptionMessageBindingImpl extends FragmentSubscriptionMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.linearLayout1, 5);
        // These three views have no bound expression, so they are located by id and land at
        // indices 4 to 6.
        sViewsWithIds.put(R.id.ok_button, 6);
    }
    private final android.widget.LinearLayout mboundView0;
    // one bit per variable, see the flag mapping below
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root is at 0, the tagged text views are at 1 to 3, and the id-only views
        // are at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1View.setTag(null);
        this.text2View.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is part of the 0x3 mask tested in
                // executeBindings, so all three texts get written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessageData(SubscriptionMessageData MessageData) {
        this.mMessageData = MessageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // no caller sets variables by id

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setMessageData that arrives mid-bind
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // These stay 0 when messageData is null.
        int text1 = 0;
        int text2 = 0;
        com.zentato.android.subscription.SubscriptionMessageData messageData = mMessageData;
        int title = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The three values are read together, because any change to messageData
                // invalidates all three views at once.
                if (messageData != null) {
                    // read messageData.getText1()
                    text1 = messageData.getText1();
                    // read messageData.getText2()
                    text2 = messageData.getText2();
                    // read messageData.getTitle()
                    title = messageData.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) treats each value as a string resource id, not as text.
            this.text1View.setText(text1);
            this.text2View.setText(text2);
            this.titleView.setText(title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): messageData
        flag 1 (0x2L): null
    flag mapping end*/
}
