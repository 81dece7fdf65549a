/*
 * Binds the lesion leaf screen (fragment_select_lesion_leaf): the list of lesion types, the toolbar
 * and the confirm button. bind requires all three and throws naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * There is no inflate here, so callers must inflate fragment_select_lesion_leaf themselves and
 * pass its root to bind; the class does not implement ViewBinding.
 */
public final class FragmentSelectLesionLeafBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmSelection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSelectLesionLeafBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmSelection, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmSelection = confirmSelection;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLesionLeafBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Every missing view breaks out of this block and success returns from inside it, so the code
    // after the block runs only on failure.
    missingId: {
      // Views are looked up in this order; with recyclerView and toolbar both missing, only
      // recyclerView is reported.
      id = R.id.confirm_selection;
      Button confirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmSelection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new FragmentSelectLesionLeafBinding((LinearLayout) rootView, confirmSelection, recyclerView, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
