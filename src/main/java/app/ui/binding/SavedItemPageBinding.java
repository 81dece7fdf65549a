/*
 * Binds the saved-item list page's views by id so screen code can hold typed references. inflate
 * builds fragment_saved_item_page and hands its root to bind. bind checks six required children in
 * order and throws on the first one that is missing. Fields are final and are set once by the
 * private constructor, which only bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.zentato.android.R;

/**
 * ViewBinding for the saved-item list page. Holds references to the recycler view, swipe-refresh
 * layout, progress bar, and empty-state views.
 */
public final class SavedItemPageBinding {
  /**
   * Root view; bind casts the given view to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  /** Empty-list image. */
  public final AppCompatImageView emptyListImage;

  /** Empty-list container. */
  public final LinearLayout emptyListLayout;
  /**
   * refreshLayout is bound from the swiperefresh id and savedItemsList from rvSavedItems.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView savedItemsList;

  public final TextView recentlyViewedText;
  /**
   * Looked up from the progressBar id as a FrameLayout, so the view with that id must be a
   * FrameLayout or a subclass of it.
   */
  public final FrameLayout progressBar;
  private SavedItemPageBinding(ConstraintLayout rootView, AppCompatImageView emptyListImage,
      LinearLayout emptyListLayout, FrameLayout progressBar, RecyclerView savedItemsList,
      SwipeRefreshLayout refreshLayout, TextView recentlyViewedText) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.emptyListLayout = emptyListLayout;
    this.progressBar = progressBar;
    this.savedItemsList = savedItemsList;
    this.refreshLayout = refreshLayout;
    this.recentlyViewedText = recentlyViewedText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params.
   */
  public static SavedItemPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with false so the inflater can build layout params for the root; addView
   * attaches it only when attachToParent is true, and then parent must not be null.
   */
  public static SavedItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it holds the view that failed. For example, if
   * imgEmptyList and llEmptyList are found but progressBar is not, the exception names progressBar
   * and rvSavedItems is never looked up.
   */
  public static SavedItemPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgEmptyList;
      AppCompatImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.llEmptyList;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSavedItems;
      RecyclerView savedItemsList = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsList == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.txtRecentlyViewed;
      TextView recentlyViewedText = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedText == null) {
        break missingId;
      }

      return new SavedItemPageBinding((ConstraintLayout) rootView, emptyListImage, emptyListLayout,
          progressBar, savedItemsList, swiperefresh, recentlyViewedText);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
