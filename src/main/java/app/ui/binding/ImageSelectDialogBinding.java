/*
 * View binding for the handout's image picker dialog (layout image_select_dialog): the image grid
 * under the root; the skin type radio group and the no-image button are looked up by the dialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * Each instance pairs the inflated root with the one child view that bind finds by ID, and the
 * private constructor means instances come only from bind.
 */
public final class ImageSelectDialogBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView imageRecycler;

  private ImageSelectDialogBinding(@NonNull View rootView, @NonNull RecyclerView imageRecycler) {
    this.rootView = rootView;
    this.imageRecycler = imageRecycler;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so passing attachToParent
    // as true needs a non-null parent, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.image_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectDialogBinding bind(@NonNull View rootView) {
    int id = R.id.imageRecyclerView;
    // The lookup searches the root's descendants, not the root itself.
    RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
    if (imageRecycler == null) {
      // If the layout lacks the grid, bind fails at once with a NullPointerException that names
      // the full resource name of the missing ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ImageSelectDialogBinding(rootView, imageRecycler);
  }
}
