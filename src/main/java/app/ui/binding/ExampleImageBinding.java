/*
 * Binds the image and description views of the example image layout under its ConstraintLayout
 * root, and fails with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Example image with its description.
 */
public final class ExampleImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Takes the image before the description, which is the order bind passes them in.
   */
  private ExampleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.description = description;
  }

  @NonNull
  public static ExampleImageBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so if both views are missing the error names example_image.
    missingId: {
      id = R.id.example_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.example_image_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ExampleImageBinding((ConstraintLayout) rootView, image, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
