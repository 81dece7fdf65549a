/*
 * Binding for fragment_app_start, which only includes the progress/error view
 * (fragment_app_start_view_progress_status, bound by CopyrightViewBinding) and the sign-in view
 * (fragment_app_start_view_first_time_user, bound by SignInBindingImpl). mapBindings finds the two
 * includes by their root tags and binds them through the mapper; this binding observes both as
 * contained bindings, hands its view model and lifecycle owner down to them, and runs their
 * pending bindings in its own pass.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.AbstractSignInBinding;
import app.ui.binding.ProgressButtonsBinding;
import com.zentato.android.R;

public class FragmentAppStartBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0 is the root; the includes follow in layout order, as mapBindings matches them in
    // that order.
    sIncludes.setIncludes(0,
        new String[] {"fragment_app_start_view_progress_status", "fragment_app_start_view_first_time_user"},
        new int[] {1, 2},
        new int[] {R.layout.fragment_app_start_view_progress_status, R.layout.fragment_app_start_view_first_time_user});
  }
  // views
  @NonNull
  public final ProgressButtonsBinding errorLayout;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final AbstractSignInBinding signInLayout;
  // variables
  @Bindable
  @Nullable
  protected AppStartViewModel mViewModel;
  // Bits 0x1 and 0x2 are the two included bindings, 0x4 a new view model, 0x8 a full rebind.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAppStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentAppStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the observed field count: one slot for each included binding.
    super(bindingComponent, root, 2);
    this.errorLayout = (ProgressButtonsBinding) bindings[1];
    setContainedBinding(this.errorLayout);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.signInLayout = (AbstractSignInBinding) bindings[2];
    setContainedBinding(this.signInLayout);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    errorLayout.invalidateAll();
    signInLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    if (signInLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 33 is the viewModel variable id, the one the include bindings notify with.
    boolean variableSet = true;
    if (33 == variableId) {
      setViewModel((AppStartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AppStartViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Nullable
  public AppStartViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    signInLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((ProgressButtonsBinding) object, fieldId);
      case 1 :
        return onChangeSignInLayout((AbstractSignInBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayout(ProgressButtonsBinding ErrorLayout, int fieldId) {
    // fieldId 0 is BR._all.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSignInLayout(AbstractSignInBinding SignInLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppStartViewModel viewModel = mViewModel;
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1

      this.errorLayout.setViewModel(viewModel);
      this.signInLayout.setViewModel(viewModel);
    }
    executeBindingsOn(errorLayout);
    executeBindingsOn(signInLayout);
  }

  @NonNull
  public static FragmentAppStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppStartBinding>inflateInternal(inflater, R.layout.fragment_app_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppStartBinding) bind(component, view, R.layout.fragment_app_start);
  }
}
