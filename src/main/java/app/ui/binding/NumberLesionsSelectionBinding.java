/*
 * Wraps the number-of-lesions selection layout: a ConstraintLayout root holding an included
 * toolbar, a RecyclerView, a ContentLoadingProgressBar and a title. bind looks up each view by ID
 * in order, stops at the first null result, and builds a nested ToolbarBinding from the toolbar
 * view. Both inflate overloads inflate the layout unattached and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the number-of-lesions selection fragment.
 */
public final class NumberLesionsSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A nested binding for the included toolbar layout rather than a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private NumberLesionsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull RecyclerView list,
      @NonNull ContentLoadingProgressBar progress, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.progress = progress;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberLesionsSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound as soon as it is found, before the remaining IDs are checked.
      // ToolbarBinding.bind therefore runs even when a later view turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.numberLesionOptions;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NumberLesionsSelectionBinding((ConstraintLayout) rootView, binding_toolbar, list,
          progress, title);
    }
    // id names the first ID whose lookup returned null. For example, a missing list reports
    // numberLesionOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NumberLesionsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a layout with no parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberLesionsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_number_lesions_selection, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
