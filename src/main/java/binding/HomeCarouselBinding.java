/*
 * View binding of the home carousel layout (home_carousel): the content-card list inside its
 * pull-to-refresh layout and the page indicator under it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import com.zentato.android.R;

/**
 * As a ViewBinding its root is typed as ConstraintLayout, and the three views are required
 * children looked up by ID.
 */
public final class HomeCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private HomeCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached and the root is added by hand, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCarouselBinding bind(@NonNull View rootView) {
    // The id variable holds whichever ID is being looked up, so the error after the block names
    // the view that was missing.
    int id;
    // Any missing view breaks out to the shared throw, and a return happens only once all three
    // are found. For example, if the indicator is found but the list is not, id is
    // R.id.recyclerView when the break happens, and the message names the list.
    missingId: {
      id = R.id.pageIndicator;
      // Each lookup searches the root's descendants, so the list nested inside the refresh layout
      // is found too.
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeCarouselBinding((ConstraintLayout) rootView, pageIndicator, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
