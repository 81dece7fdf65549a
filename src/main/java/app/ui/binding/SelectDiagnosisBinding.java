/*
 * Binds the select diagnosis screen by id: the app bar, the search widgets and a recent diagnoses
 * list. inflate builds fragment_select_diagnosis and hands the root to bind. bind checks five
 * required children in order and throws on the first one that is missing, then casts the root to
 * CoordinatorLayout. Fields are final and are set only through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.zentato.android.R;

/**
 * ViewBinding for the select diagnosis screen. Holds references to the app bar,
 * search bar, search list, recent diagnoses list, and the Material SearchView.
 */
public final class SelectDiagnosisBinding {
  private final CoordinatorLayout rootView;
  /**
   * appBar is bound from app_bar, searchBar from search_bar, searchList from search_list_view and
   * searchView from search_view.
   */
  public final AppBarLayout appBar;
  public final SearchBar searchBar;
  /**
   * Bound from the recent_diagnoses_view id.
   */
  public final RecyclerView recentDiagnosesList;
  public final RecyclerView searchList;
  public final SearchView searchView;
  private SelectDiagnosisBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      RecyclerView recentDiagnosesList, SearchBar searchBar, RecyclerView searchList,
      SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recentDiagnosesList = recentDiagnosesList;
    this.searchBar = searchBar;
    this.searchList = searchList;
    this.searchView = searchView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers without a parent pass null and false. When
   * attachToParent is true, the root is added to the parent after inflation, and that parent must
   * not be null.
   */
  public static SelectDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break leaves it naming the first missing view. If
   * app_bar is found but recent_diagnoses_view is not, the message names recent_diagnoses_view and
   * search_bar onward are skipped.
   */
  public static SelectDiagnosisBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recent_diagnoses_view;
      RecyclerView recentDiagnosesView = ViewBindings.findChildViewById(rootView, id);
      if (recentDiagnosesView == null) {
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

      // Reached only when all five views were found; the arguments follow the constructor's order,
      // which puts the recent list second.
      return new SelectDiagnosisBinding((CoordinatorLayout) rootView, appBar, recentDiagnosesView,
          searchBar, searchListView, searchView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
