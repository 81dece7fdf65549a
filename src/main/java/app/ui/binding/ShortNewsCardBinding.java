/*
 * Holds the four child views of the short news card plus its ConstraintLayout root. bind tries
 * their IDs in a fixed order and leaves the labeled block at the first null result. inflate builds
 * the layout unattached and then hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the short news content card layout.
 */
public final class ShortNewsCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionHint;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  private ShortNewsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionHint, @NonNull TextView description,
      @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionHint = actionHint;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortNewsCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view. For
    // example, if only the description is absent, the exception carries the description's resource
    // name.
    missingId: {
      id = R.id.com_braze_content_cards_action_hint;
      TextView actionHint = ViewBindings.findChildViewById(rootView, id);
      if (actionHint == null) {
        break missingId;
      }

      id = R.id.com_braze_content_cards_short_news_card_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.com_braze_content_cards_short_news_card_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.com_braze_content_cards_short_news_card_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-ID error.
      return new ShortNewsCardBinding((ConstraintLayout) rootView, actionHint, description, image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShortNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root view, which is what bind
    // expects, and then attaches by hand. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.com_braze_short_news_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
