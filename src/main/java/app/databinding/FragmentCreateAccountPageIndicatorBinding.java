/*
 * Binding for fragment_create_account_page_indicator (PageIndicatorFragment): observes the
 * CountViewModel's counter and shows it as the PageIndicatorView's selected page, out of the
 * view model's limit pages.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import com.rd.PageIndicatorView;
import com.zentato.android.R;

import android.util.SparseIntArray;

public class FragmentCreateAccountPageIndicatorBinding extends CreateAccountPageIndicatorBinding {

  /**
   * Maps the fragment container's view id to binding slot 2; the indicator (slot 1) and the root
   * layout (slot 0) are found through their layout tags instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainer, 2);
  }

  /**
   * One bit per reason to rebind: 0x1 the counter LiveData changed, 0x2 a new view model was set,
   * 0x4 a full invalidation; the mask 0x7 in executeBindings covers all three.
   */
  private long mDirtyFlags = -1;

  public FragmentCreateAccountPageIndicatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentCreateAccountPageIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, here only the counter LiveData at index 0.
    super(bindingComponent, root, 1, (FragmentContainerView) bindings[2], (PageIndicatorView) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.pageIndicator.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so any pending bits collapse into the full-rebind bit.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 33 is the view model variable's id; any other id is refused by returning false.
    if (33 == variableId) {
      setViewModel((CountViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CountViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the counter LiveData registered in executeBindings, so its change marks bit
    // 0x1.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are read and cleared under the lock, so a change that arrives during binding sets
      // fresh bits and brings another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CountViewModel viewModel = mViewModel;
    int limit = 0;
    int counter = 0;
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<Integer> counterLive = null;
      if (viewModel != null) {
        limit = viewModel.getLimit();
        counterLive = viewModel.getCounter();
      }
      // Moves the observer to the current view model's LiveData on every pass, or drops it when
      // the view model is null.
      updateLiveDataRegistration(0, counterLive);
      Integer value = counterLive != null ? counterLive.getValue() : null;
      // A null view model or an empty LiveData binds 0; with limit 5 and counter 2 the indicator
      // gets count 5 and selection 2.
      counter = value != null ? value : 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.pageIndicator.setCount(limit);
      this.pageIndicator.setSelection(counter);
    }
  }
}
