/*
 * Declares the views of the account fragment layout and an AccountViewModel slot for a data
 * binding class whose binding logic lives in a subclass implementing setViewModel. The constructor
 * receives views that were already found, plus the local field count for the ViewDataBinding
 * superclass. Both inflate methods go through ViewDataBinding.inflateInternal, which inflates
 * fragment_account with the given binding component and returns the binding created for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

import app.ui2.AccountViewModel;

/**
 * Data binding for the account fragment layout.
 */
public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsSection;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final RelativeLayout accountRoot;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView planText;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final LinearLayout settingsSection;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView versionText;

  /**
   * Holds the view model for the subclass's binding code. Nothing in this class assigns it, so it
   * stays null until a subclass does.
   */
  protected AccountViewModel mViewModel;

  /**
   * Parameters come in a different order from the field declarations (accountRoot and the dividers
   * first, versionText last), so a caller must follow this list rather than the fields.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks.
   */
  protected AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RelativeLayout accountRoot, @NonNull View dividerTop, @NonNull View dividerMiddle,
      @NonNull View dividerBottom, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout profileSection, @NonNull LinearLayout settingsSection,
      @NonNull LinearLayout actionsSection, @NonNull ProgressBar loadingBar,
      @NonNull TextView statusText, @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar syncProgress, @NonNull ProgressBar uploadProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView nameText, @NonNull TextView emailText, @NonNull TextView planText,
      @NonNull TextView roleText, @NonNull TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoot = accountRoot;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.profileSection = profileSection;
    this.settingsSection = settingsSection;
    this.actionsSection = actionsSection;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.syncProgress = syncProgress;
    this.uploadProgress = uploadProgress;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.planText = planText;
    this.roleText = roleText;
    this.versionText = versionText;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on as the
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Never attaches to a parent: the parent is null and attachToParent is false, so the caller
    // adds the root view itself.
    return ViewDataBinding.<AccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, bindingComponent);
  }
}
