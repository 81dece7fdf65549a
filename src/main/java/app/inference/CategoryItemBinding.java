/*
 * Binds one category row. A Category becomes a description text, a lesion icon and a finding
 * string, and two booleans choose the row background and whether the subtitle shows. Each setter
 * stores its value, sets a dirty bit under the object lock and asks for a rebind. executeBindings
 * later reads and clears all bits in one step and updates only the views whose bit group is set.
 * Bit 0x8 is set by invalidateAll, which the constructor calls, and it falls in every group, so
 * the first pass fills every view.
 */
package app.inference;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import classifier.CategoryResourcesKt;
import com.zentato.android.R;
import com.zentato.android.dermexpert.ml.Category;

public class CategoryItemBinding extends ListItemLesionLeafBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 5-slot array. With no includes and no id map,
        // the private constructor's casts fix the slots: 0 is the root ConstraintLayout, 1 the
        // icon, 2 the value text, 3 the name text and 4 the subtitle text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // The tags are reset once the views have been located, so the views no longer carry their
        // binding markers.
        this.nameText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x8 full-rebind bit, means the views still lag behind
            // the stored values.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Dirty bits: 0x1 selected, 0x2 category, 0x4 highlighted, 0x8 full rebind.
    private long dirtyFlags = -1L;
    /**
     * The bits are replaced rather than ORed in, because 0x8 alone already selects every update
     * group in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId , Object variable, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing is ever
        // handled here.
        return false;
    }
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
    @Override
    public void setCategory(Category category) {
        // Only bit 0x2 is set, so the next pass redoes the name, icon, visibility and finding
        // lines and leaves the background and subtitle as they are.
        this.mCategory = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // The value is stored in the highlighted field under bit 0x4, which executeBindings reads
        // only for the subtitle's visibility.
        this.mHighlighted = selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // The value is stored in the selected field under bit 0x1, which decides which root
        // background drawable is used.
        this.mSelected = highlighted;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent
        // snapshot.
        boolean selected = this.mSelected;
        java.lang.String javaLangStringCategoryName = null;
        android.graphics.drawable.Drawable categoryIsHighlightedRootLayoutAndroidDrawableBackgroundLesionItemsRootLayoutAndroidDrawableBackgroundDefaultForNumberOfLesionsItems = null;
        Category category = this.mCategory;
        android.graphics.drawable.Drawable categoryIconCategoryGetContextCategoryCodeGetDescription = null;
        int categoryResourcesGetFindingResIdCategoryUGetContextValueText = 0;
        boolean categoryResourcesHasDescriptionCategoryUGetContextIsNameTextViewBooleanTrueBooleanFalse = false;
        boolean highlighted = this.mHighlighted;
        int highLightedVisibility = 0;
        int nameTextVisibility = 0;

        // Mask 0x9 is the selected bit 0x1 or the full bit 0x8. For example, after only
        // setHighlighted, dirtyFlags is 0x1, and 0x1 & 0x9 = 0x1, so the background is recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Both drawables are resolved through the root layout's context. A true selected field
            // picks the lesion-items background.
            categoryIsHighlightedRootLayoutAndroidDrawableBackgroundLesionItemsRootLayoutAndroidDrawableBackgroundDefaultForNumberOfLesionsItems = (selected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.background_lesion_items)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.background_default_for_number_of_lesions_items));
        }
        // Mask 0xa is the category bit 0x2 or the full bit 0x8. All four CategoryResources lookups
        // run together against the root view's context.
        if ((dirtyFlags & 0xaL) != 0) {
            javaLangStringCategoryName = CategoryResourcesKt.description(category, getRoot().getContext());
            categoryResourcesHasDescriptionCategoryUGetContextIsNameTextViewBooleanTrueBooleanFalse = CategoryResourcesKt.hasDescription(category, getRoot().getContext());
            int categoryResourcesGetLesionIconResIdCategoryUGetContextIconAndroidDrawable = CategoryResourcesKt.lesionIconResId(category, getRoot().getContext());
            categoryResourcesGetFindingResIdCategoryUGetContextValueText = CategoryResourcesKt.findingResId(category, getRoot().getContext());
            if( (dirtyFlags & 0xaL) != 0) {
                if(categoryResourcesHasDescriptionCategoryUGetContextIsNameTextViewBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A category without a description gets GONE, so the name text takes no space in the
            // row.
            nameTextVisibility = ((categoryResourcesHasDescriptionCategoryUGetContextIsNameTextViewBooleanTrueBooleanFalse)) ? (View.VISIBLE) : (View.GONE);
            categoryIconCategoryGetContextCategoryCodeGetDescription = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), categoryResourcesGetLesionIconResIdCategoryUGetContextIconAndroidDrawable);
        }
        // Mask 0xc is the highlighted bit 0x4 or the full bit 0x8. For example, 0x4 & 0xc = 0x4
        // runs this block, while 0x2 & 0xc = 0 skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            highLightedVisibility = ((highlighted)) ? (View.VISIBLE) : (View.GONE);
        }
        // Views are written only after every value is computed. Each write is guarded by the same
        // mask that computed its value, so a view is never set from a local left at its default by
        // a skipped block.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, javaLangStringCategoryName);
            this.nameText.setVisibility(nameTextVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, categoryIconCategoryGetContextCategoryCodeGetDescription);
            // valueText is given a resource id, so the int overload of setText loads the string
            // itself.
            this.valueText.setText(categoryResourcesGetFindingResIdCategoryUGetContextValueText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, categoryIsHighlightedRootLayoutAndroidDrawableBackgroundLesionItemsRootLayoutAndroidDrawableBackgroundDefaultForNumberOfLesionsItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.subtitleText.setVisibility(highLightedVisibility);
        }
    }
}
