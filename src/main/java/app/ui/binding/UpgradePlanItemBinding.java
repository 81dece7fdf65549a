/*
 * Concrete ListItemProductBinding that renders one DisplayProduct as an upgrade plan card. setItem
 * stores the item, sets dirty bit 0x1 and calls requestRebind(). executeBindings() later snapshots and clears the flags;
 * when the item or full-rebind bit is set, it writes title, description and price text and
 * switches views between a current-plan set and an other-plan set. No LiveData is observed, so onFieldChange
 * never marks anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zentato.android.R;

import app.display.subscription.DisplayProduct;
import app.subscription2.PriceFormatterKt;

public class UpgradePlanItemBinding extends ListItemProductBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the inner ConstraintLayout is keyed by id, to slot 11, which the constructor reads as
    // itemLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upgradePlanLayout, 11);
  }

  /**
   * bindings[1], typed only as View; its visibility follows the current-plan rule together with
   * nameText.
   */
  @NonNull
  private final View mboundView1;

  // 0x1: item, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public UpgradePlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private UpgradePlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order, e.g. nameText is bindings[5], actionButton
    // bindings[10] and codeText bindings[2]; the local field count is 0.
    super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[5], (Button) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[9], (ConstraintLayout) bindings[11]);
    this.cardView.setTag(null);
    this.nameText.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.actionButton.setTag(null);
    this.skuText.setTag(null);
    this.priceText.setTag(null);
    this.descriptionText.setTag(null);
    this.quantityText.setTag(null);
    this.statusText.setTag(null);
    this.codeText.setTag(null);
    this.countText.setTag(null);
    // invalidateAll() is called last, after every field is set, replacing the -1 initial flags with 0x2.
    setRootTag(root);
    invalidateAll();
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
    synchronized(this) {
        // 0x2 falls inside mask 0x3, so the next executeBindings() rewrites every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, matching the local field count of 0 given to the super constructor.
    return false;
  }

  @Override
  public void setItem(@Nullable DisplayProduct Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot-and-clear under the lock means an item set during the rest of this call leaves 0x1
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DisplayProduct item = this.item;
    String title = null;
    String description = null;
    // Views shown only for the current plan, and views shown only for the others
    int currentVisibility = 0;
    int otherVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      boolean isCurrent = false;
      // A null item leaves isCurrent false and title and description null, so it renders as an
      // other-plan card with null texts passed on.
      if (item != null) {
        title = item.getTitle();
        isCurrent = item.getCurrent();
        description = item.getDescription();
      }
      dirtyFlags |= isCurrent ? 40L : 20L;
      // For example, isCurrent true makes nameText and mboundView1 VISIBLE and actionButton,
      // skuText, descriptionText, quantityText and countText GONE; false swaps the two sets.
      currentVisibility = isCurrent ? View.VISIBLE : View.GONE;
      otherVisibility = isCurrent ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.nameText.setVisibility(currentVisibility);
      this.mboundView1.setVisibility(currentVisibility);
      this.actionButton.setVisibility(otherVisibility);
      this.skuText.setVisibility(otherVisibility);
      // priceText receives the description and codeText the title, while statusText,
      // descriptionText and quantityText are filled by PriceFormatter from the whole item, which
      // may be null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, description);
      PriceFormatterKt.setFreeTrialText(this.descriptionText, item);
      this.descriptionText.setVisibility(otherVisibility);
      PriceFormatterKt.setRenewalText(this.quantityText, item);
      this.quantityText.setVisibility(otherVisibility);
      PriceFormatterKt.setPriceText(this.statusText, item);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, title);
      this.countText.setVisibility(otherVisibility);
    }
  }
}
