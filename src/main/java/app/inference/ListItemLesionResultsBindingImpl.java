/*
 * Concrete row binding that records which inputs changed as bits in mDirtyFlags and applies them
 * in executeBindings. setItem sets 0x1, setStrength sets 0x2, and invalidateAll sets 0x4 to force a full pass. executeBindings snapshots
 * and clears the flags under the lock, then recomputes only what the set bits need. The item
 * drives the icon, title and background, while a change to the item or the strength refreshes the
 * strength view.
 */
package app.inference;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zentato.android.R;
import com.zentato.android.dermexpert.ml.Category;
import com.zentato.android.view.StrengthView;

import classifier.CategoryResourcesKt;
import classifier.Prediction;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ListItemLesionResultsBindingImpl extends ListItemLesionResultsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ListItemLesionResultsBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root at 0, then the icon, title and strength view at 1 to 3, read by index in
    // the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemLesionResultsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (StrengthView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
    this.iconView.setTag(null);
    this.strengthView.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both masks executeBindings tests, 0x5 and 0x7, include 0x4, so the first pass after invalidateAll updates every
        // view.
        mDirtyFlags = 4L;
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
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Override
  public void setItem(@Nullable LesionSelectionState Item) {
    this.mItem = Item;
    synchronized(this) {
        // OR keeps bits from earlier setters, so several changes made before the next pass are
        // merged, not lost.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setStrength(float Strength) {
    this.mStrength = Strength;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and resetting under the lock means a setter running during this pass marks a
        // fresh bit for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LesionSelectionState item = mItem;
    float strength = mStrength;
    float itemConfidence = 0f;
    int titleRes = 0;
    Category category = null;
    Drawable iconDrawable = null;
    Drawable backgroundDrawable;

    // With no bits set nothing is computed and neither view block below runs.
    if ((dirtyFlags & 0x7L) != 0) {
        // 0x5 means the item changed or a full pass is due; a strength-only change (0x2) skips the
        // selection lookup and the background.
        long itemDirtyFlags = dirtyFlags & 0x5L;
        if (itemDirtyFlags != 0) {
            boolean itemSelected;
            if (item != null) {
                // read item.isSelected
                itemSelected = item.getSelected();
            } else {
                itemSelected = false;
            }
            if (itemDirtyFlags != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A null item counts as unselected and gets the default background.
            backgroundDrawable = AppCompatResources.getDrawable(rootLayout.getContext(),
                    itemSelected ? R.drawable.background_lesion_items
                    : R.drawable.background_default_for_number_of_lesions_items);
        } else {
            backgroundDrawable = null;
        }

        Prediction prediction;
        if (item != null) {
            prediction = item.getPrediction();
        } else {
            prediction = null;
        }
        // Confidence stays 0f without an item or prediction; otherwise, e.g. confidence 0.6 with
        // strength 0.8 becomes 0.75 after the division below.
        if (prediction != null) {
            itemConfidence = prediction.getConfidence();
        }
        // confidence relative to the given strength
        itemConfidence /= strength;

        // On a strength-only pass the category, title and icon keep their defaults, but the view
        // block using them is skipped as well, so nothing is overwritten.
        if ((dirtyFlags & 0x5L) != 0) {
            if (prediction != null) {
                // A null prediction leaves category null, and that null goes on to the
                // CategoryResources lookups.
                category = prediction.getCategory();
            }
            titleRes = CategoryResourcesKt.findingResId(category, getRoot().getContext());
            int iconResId = CategoryResourcesKt.lesionIconResId(category, getRoot().getContext());
            iconDrawable = getRoot().getContext().getDrawable(iconResId);
        }
    } else {
        backgroundDrawable = null;
    }
    // Uses the same 0x5 mask as the computation, so the icon, title and background are written
    // only when they were recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            this.titleText.setText(titleRes);
            ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any set bit, so a strength-only change still redraws the bar using the
            // current item's confidence.
            StrengthViewExtensionsKt.applyStrength(this.strengthView, itemConfidence);
    }
  }
}
