/*
 * Binds the data list, divider, download-over-cellular switch, network error text and toolbar of a
 * ConstraintLayout root. bind checks the five IDs in declaration order, stops at the first null
 * result, and throws a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding with a data list, a download-over-cellular switch and a
 * network error message.
 */
public final class SettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Typed as a plain View, so the divider may be any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat downloadOverCellular;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final Toolbar toolbar;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataList,
      @NonNull View divider, @NonNull SwitchCompat downloadOverCellular,
      @NonNull TextView networkError, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.divider = divider;
    this.downloadOverCellular = downloadOverCellular;
    this.networkError = networkError;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and the error path relies on it to report which view
    // was missing. For example, if only that view is absent, the message names network_error.
    int id;
    missingId: {
      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_over_cellular;
      SwitchCompat downloadOverCellular = ViewBindings.findChildViewById(rootView, id);
      if (downloadOverCellular == null) {
        break missingId;
      }

      id = R.id.network_error;
      TextView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new SettingsBinding((ConstraintLayout) rootView, dataList, divider,
          downloadOverCellular, networkError, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
