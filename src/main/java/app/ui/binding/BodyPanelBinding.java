/*
 * Binds the body panel included in the body location screen (lBody): the scene that holds the
 * body image, the image itself and the list of selectable regions. bind throws with the name of
 * the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

public final class BodyPanelBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final FrameLayout bodyScene;

  @NonNull
  public final RecyclerView regions;

  private BodyPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView bodyImage,
      @NonNull FrameLayout bodyScene, @NonNull RecyclerView regions) {
    this.rootView = rootView;
    this.bodyImage = bodyImage;
    this.bodyScene = bodyScene;
    this.regions = regions;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_image;
      ImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.body_scene;
      FrameLayout bodyScene = ViewBindings.findChildViewById(rootView, id);
      if (bodyScene == null) {
        break missingId;
      }

      id = R.id.regions;
      RecyclerView regions = ViewBindings.findChildViewById(rootView, id);
      if (regions == null) {
        break missingId;
      }

      return new BodyPanelBinding((FrameLayout) rootView, bodyImage, bodyScene, regions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
