/*
 * Holds direct references to the seven required child views of the quick start differential
 * layout, resolved once by id when the binding is created. inflate builds the view tree and hands
 * it to bind. bind either returns a fully populated binding or throws an exception naming the
 * first id it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public final class QuickStartDifferentialBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quickStartCategory;

  @NonNull
  public final ImageView quickStartImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skinPictureText;

  private QuickStartDifferentialBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull TextView quickStartCategory, @NonNull ImageView quickStartImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView skinPictureText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.quickStartCategory = quickStartCategory;
    this.quickStartImage = quickStartImage;
    this.recyclerView = recyclerView;
    this.skinPictureText = skinPictureText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickStartDifferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout parameters. Attaching
    // is done separately by addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_quick_start_differential, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickStartDifferentialBinding bind(@NonNull View rootView) {
    int id;
    // Each id is checked in order. The first null result leaves this block with id still holding
    // that id, which the exception then names.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quick_start_category;
      TextView quickStartCategory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quickStartCategory == null) {
        break missingId;
      }

      id = R.id.quick_start_image;
      ImageView quickStartImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quickStartImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skinPictureText;
      TextView skinPictureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skinPictureText == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another view type fails here with
      // ClassCastException.
      return new QuickStartDifferentialBinding((FrameLayout) rootView, cancelButton, mainContent,
          progressBar, quickStartCategory, quickStartImage, recyclerView, skinPictureText);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
