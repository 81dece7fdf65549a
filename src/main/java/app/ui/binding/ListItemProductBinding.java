/*
 * Abstract data binding for a product card that keeps final references to the card, its text
 * views, an action button and an inner ConstraintLayout, plus a DisplayProduct item. A subclass's
 * setItem stores the item and renders it. inflate without a component calls DataBindingUtil.getDefaultComponent() and defers to
 * the four-argument inflate, which hands R.layout.list_item_product to inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

import app.display.subscription.DisplayProduct;

public abstract class ListItemProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView skuText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Starts null and is not assigned in this class; UpgradePlanItemBinding.setItem writes it and
   * its executeBindings() reads it.
   */
  protected DisplayProduct item;

  /**
   * Eleven views are stored in parameter order; eight share the type TextView, so a swapped
   * argument would compile but wire text to the wrong field.
   */
  protected ListItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView nameText, Button actionButton, TextView skuText,
      TextView priceText, TextView descriptionText, TextView quantityText, TextView statusText,
      TextView codeText, TextView countText, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.skuText = skuText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.codeText = codeText;
    this.countText = countText;
    this.itemLayout = itemLayout;
  }

  /**
   * Accepts null; the implementing class decides how a null item renders.
   */
  public abstract void setItem(@Nullable DisplayProduct item);

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls DataBindingUtil.getDefaultComponent() before delegating with a null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal; the cast throws ClassCastException if inflateInternal returns a
    // binding of another class.
    return (ListItemProductBinding) inflateInternal(inflater, R.layout.list_item_product, root, attachToRoot,
        component);
  }
}
