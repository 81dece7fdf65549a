/*
 * Binds the home screen (layout main) by id: the banner container and the included clinical tools
 * and my stuff buttons, which ClinicalToolsBinding binds. inflate builds the layout and passes the
 * root to bind; bind throws a NullPointerException naming the first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ClinicalToolsBinding;
import com.zentato.android.R;

/**
 * Like the other bindings, it is built only through inflate or bind, since the constructor is
 * private.
 */
public final class MainBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout homeBanner;

  @NonNull
  public final ClinicalToolsBinding homeButtons;

  private MainBinding(@NonNull ScrollView rootView, @NonNull FrameLayout homeBanner,
      @NonNull ClinicalToolsBinding homeButtons) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.homeButtons = homeButtons;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and is not attached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false but with the parent given still applies the parent's layout
    // params to the root; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_banner;
      FrameLayout homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_buttons;
      // home_buttons is an included layout, so it is found as a plain View and its own root is
      // handed on to ClinicalToolsBinding.
      View homeButtons = ViewBindings.findChildViewById(rootView, id);
      if (homeButtons == null) {
        break missingId;
      }
      // The nested binding comes from the included root, so its children are searched only inside
      // that include.
      ClinicalToolsBinding binding_homeButtons = ClinicalToolsBinding.bind(homeButtons);

      // The cast throws a ClassCastException if the root of main is not a ScrollView.
      return new MainBinding((ScrollView) rootView, homeBanner, binding_homeButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
