/*
 * Binding for the list_item_search_term_images layout: a search-term row with its highlighted
 * name, a detail line and two thumbnails (image1, image2) that SearchTermViewHolder fills.
 * setSearchTerm stores the term and schedules a rebind; executeBindings writes the name.
 */
package app.recents;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.model.SearchTerm;

public class ListItemSearchTermImagesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the four views and slot 0 holds the root, which is why mapBindings gets
     * size 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.detail_view, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.image2, 4);
    }

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;

    @Nullable
    protected SearchTerm searchTerm;

    /**
     * Bit 0x1 marks a new searchTerm and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemSearchTermImagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemSearchTermImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.detailView = (TextView) bindings[2];
        this.image1 = (ImageView) bindings[3];
        this.image2 = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSearchTerm(@Nullable SearchTerm searchTerm) {
        this.searchTerm = searchTerm;
        synchronized(this) {
            // OR keeps a pending 0x2 set; invalidateAll instead assigns 0x2 and discards 0x1,
            // which the 0x3 mask still treats as dirty.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public SearchTerm getSearchTerm() {
        return searchTerm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, so binding by variable id never sets the term. Callers must
        // use setSearchTerm.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so a term set since the last pass reports true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a setter running after this marks
        // a fresh pass rather than being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchTerm term = this.searchTerm;
        // Only nameView is written here. detailView, image1 and image2 are never touched by
        // executeBindings and keep whatever the holder of the binding last set. Flags of 0x1 or
        // 0x2 both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // read searchTerm.highlightName()
            this.nameView.setText(term != null ? term.highlightName() : null);
        }
    }

    @NonNull
    public static ListItemSearchTermImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through DataBindingUtil with its default component, so the binding class
        // created is the one the runtime maps to this layout.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_search_term_images, root, attachToRoot);
    }
}
