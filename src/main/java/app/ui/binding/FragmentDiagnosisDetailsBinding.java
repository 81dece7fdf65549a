/*
 * Binds the diagnosis details screen: a FrameLayout root with an app bar, title, tabs, toolbar,
 * progress bar, scrim and a ViewPager2, plus a drawer and an included table-of-contents block that
 * may be absent. inflate always inflates without attaching, then adds the root to the parent if
 * asked, and hands it to bind. bind looks up each required view in turn and stops at the first
 * missing one. The included block is bound by TocIncludeBinding.bind, which checks its own list
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentato.android.R;

public final class FragmentDiagnosisDetailsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null when the inflated layout has no R.id.drawer_layout view; callers must check before use.
   */
  @Nullable
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout scrimView;

  /**
   * Null when no R.id.tocInclude view exists; otherwise built by TocIncludeBinding.bind.
   */
  @Nullable
  public final TocIncludeBinding tocBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDiagnosisDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleView, @NonNull AppBarLayout appBar, @NonNull TabLayout tabLayout,
      @Nullable DrawerLayout drawerLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout scrimView, @Nullable TocIncludeBinding tocBinding,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.drawerLayout = drawerLayout;
    this.progressBar = progressBar;
    this.scrimView = scrimView;
    this.tocBinding = tocBinding;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root is inflated
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diagnosis_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosisDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last required id tried, so the exception below names the view that was
    // missing; the two optional lookups use their ids directly and never change it.
    int id;
    missingId: {
      id = R.id.appBarTitleTextView;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.diagnosisTextTabs;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The drawer only exists in some layout variants, so it may be missing.
      DrawerLayout drawerLayout = (DrawerLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.drawer_layout);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrim;
      FrameLayout scrimView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      // A missing include yields a null tocBinding, but an include whose list view is missing
      // makes TocIncludeBinding.bind throw, which aborts this bind too.
      View tocInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tocInclude);
      TocIncludeBinding tocBinding;
      if (tocInclude == null) {
        tocBinding = null;
      } else {
        tocBinding = TocIncludeBinding.bind(tocInclude);
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only after every required lookup has
      // succeeded.
      return new FragmentDiagnosisDetailsBinding((FrameLayout) rootView, titleView, appBar,
          tabLayout, drawerLayout, progressBar, scrimView, tocBinding, toolbar, viewPager);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
