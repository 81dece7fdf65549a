/*
 * Binds the chief complaint search screen by id, covering the app bar, the search widgets and the
 * quick-start section. inflate builds fragment_search_chief_complaint and passes the root to bind.
 * bind checks seven required children in order and throws on the first one that is missing, then
 * casts the root to CoordinatorLayout. All fields are final and are set only through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.zentato.android.R;

/**
 * ViewBinding for the chief complaint search screen. Holds references to the app bar,
 * quick-start list, quick-start title text view, search bar, search list, and
 * the Material SearchView.
 */
public final class ChiefComplaintSearchBinding {
  private final CoordinatorLayout rootView;
  /**
   * appBar comes from app_bar, searchBar from search_bar, searchList from search_list_view and
   * searchView from search_view.
   */
  public final AppBarLayout appBar;
  public final SearchBar searchBar;
  public final RecyclerView searchList;
  public final SearchView searchView;
  /**
   * quickTilesLayout is bound from llQuickTiles and quickStartList from
   * quick_start_button_list_view; quickStartTitle comes from titleQuickStart.
   */
  public final LinearLayout quickTilesLayout;
  public final RecyclerView quickStartList;

  /** Quick-start section header. */
  public final TextView quickStartTitle;
  private ChiefComplaintSearchBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      LinearLayout quickTilesLayout, RecyclerView quickStartList,
      SearchBar searchBar, RecyclerView searchList, SearchView searchView,
      TextView quickStartTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.quickTilesLayout = quickTilesLayout;
    this.quickStartList = quickStartList;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.searchView = searchView;
    this.quickStartTitle = quickStartTitle;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers with no parent pass null and false. Passing
   * true requires a non-null parent, which receives the root through addView after inflation.
   */
  public static ChiefComplaintSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_chief_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so the labeled block exits with id naming the
   * first missing view. If app_bar and llQuickTiles are found but quick_start_button_list_view is
   * not, the exception names that view, and search_bar and the rest are never looked up.
   */
  public static ChiefComplaintSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.llQuickTiles;
      LinearLayout llQuickTiles = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTiles == null) {
        break missingId;
      }

      id = R.id.quick_start_button_list_view;
      RecyclerView quickStartButtonListView = ViewBindings.findChildViewById(rootView, id);
      if (quickStartButtonListView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleQuickStart;
      TextView titleQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (titleQuickStart == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list rather than the field
      // declarations, placing llQuickTiles and the quick-start list right after appBar.
      return new ChiefComplaintSearchBinding((CoordinatorLayout) rootView, appBar, llQuickTiles,
          quickStartButtonListView, searchBar, searchListView, searchView, titleQuickStart);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
