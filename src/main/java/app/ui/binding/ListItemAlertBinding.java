/*
 * Holds the alert icon and text views of a list item layout, resolved by id once in bind. inflate
 * creates the view tree without attaching it and adds it to parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentato.android.R;

public final class ListItemAlertBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final TextView textviewAlert;

  private ListItemAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconAlert,
      @NonNull TextView textviewAlert) {
    this.rootView = rootView;
    this.iconAlert = iconAlert;
    this.textviewAlert = textviewAlert;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    int id;
    // If either id yields null, the block is left and a NullPointerException names that id. Both
    // views must exist for a binding to be returned.
    missingId: {
      id = R.id.icon_alert;
      ImageView iconAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      id = R.id.textview_alert;
      TextView textviewAlert = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewAlert == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ListItemAlertBinding((ConstraintLayout) rootView, iconAlert, textviewAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
