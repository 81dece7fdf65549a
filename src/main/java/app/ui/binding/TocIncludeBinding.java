/*
 * Binds an included table-of-contents block whose FrameLayout root holds one required ListView
 * with id R.id.tocListview; bind returns the binding or throws an error naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zentato.android.R;

public final class TocIncludeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tocContainer;

  @NonNull
  public final ListView tocListView;

  private TocIncludeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tocContainer,
      @NonNull ListView tocListView) {
    this.rootView = rootView;
    this.tocContainer = tocContainer;
    this.tocListView = tocListView;
  }

  @NonNull
  public static TocIncludeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than the missing-view error.
    FrameLayout tocContainer = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.tocListview;
      ListView tocListView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tocListView == null) {
        break missingId;
      }

      // rootView and tocContainer are the same object, the included root itself.
      return new TocIncludeBinding(tocContainer, tocContainer, tocListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
