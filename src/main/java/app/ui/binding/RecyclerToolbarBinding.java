/*
 * Concrete data binding for a screen with a toolbar and two RecyclerViews, which records what
 * changed in mDirtyFlags and applies only those changes in executeBindings(). Each setter stores a new adapter
 * or view model, sets one bit and calls requestRebind(); onFieldChange sets 0x1 or 0x2 when invoked for local field 0 or 1
 * with fieldId 0. executeBindings() snapshots and clears the flags, reads the presenter's empty-state and
 * progress LiveData, and pushes visibilities and adapters to the views. Every read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

import app.databinding.ViewBindingsKt;
import app.subscription2.SubscriptionAdapter;
import app.subscription2.SubscriptionViewModel;

public class RecyclerToolbarBinding extends CurrentSubscriptionBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots in the bindings array: the private constructor reads
    // bindings[5] as the Toolbar and bindings[6] as the header TextView, so these numbers must
    // match those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.txtAddonHeader, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView2;

  // 0x1/0x2: the two LiveData fields, 0x4: clickListener, 0x8: presenter,
  // 0x10: dataSource, 0x20: full rebind
  private long mDirtyFlags = -1L;

  public RecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two slots, 0 and 1, that onFieldChange routes to the LiveData
    // handlers.
    super(bindingComponent, root, 2, (RecyclerView) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[1], (Toolbar) bindings[5], (TextView) bindings[6]);
    this.subscriptionList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.container.setTag(null);
    this.plansList.setTag(null);
    // invalidateAll() runs last, so every view reference above is set before a rebind is requested; it
    // replaces the -1 initial flags with 0x20.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 goes to the empty-state handler and slot 1 to the progress handler, matching the
    // slots passed to updateLiveDataRegistration in executeBindings(); any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onFirstLiveDataChanged((MutableLiveData) object, fieldId);
      case 1 :
        return onSecondLiveDataChanged((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onFirstLiveDataChanged(MutableLiveData LiveData, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId leaves the flags unchanged
    // and returns false.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onSecondLiveDataChanged(MutableLiveData LiveData, int fieldId) {
    // Same rule as the first handler, but for bit 0x2, so only the progress-driven container
    // visibility is recomputed.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable SubscriptionAdapter ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x4 is tested only by mask 0x24 in executeBindings(), so a new listener rebinds only
      // subscriptionList.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable SubscriptionViewModel Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0x8 lies in masks 0x29 and 0x2a, so a new presenter re-reads both LiveData values and
      // resets both visibilities.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setDataSource(@Nullable app.subscription2.SubscriptionAdapter2 DataSource) {
    this.dataSource = DataSource;
    synchronized(this) {
      // Bit 0x10 is tested only by mask 0x30, so a new data source rebinds only plansList.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // int0 and int1 stay 0 unless their branch runs, but each is applied to a view only under the
    // same mask that computes it, so that 0 is never pushed.
    int int0 = 0;
    int int1 = 0;
    long dirtyFlags = 0L;
    // Copying and zeroing the flags inside the lock means a setter that runs during the rest of
    // this method sets a fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SubscriptionAdapter clickListener = this.clickListener;
    SubscriptionViewModel presenter = this.presenter;
    app.subscription2.SubscriptionAdapter2 dataSource = this.dataSource;
    // 0x2b is 0x20|0x8|0x2|0x1; for example, flags 0x2 alone enter here and then only the 0x2a
    // branch below runs.
    if ((dirtyFlags & 0x2bL) != 0L) {
      // 0x29 covers rebind, presenter or empty-state change; with a null presenter, null is handed
      // to updateLiveDataRegistration for slot 0 and a null value reaches safeUnbox.
      if ((dirtyFlags & 0x29L) != 0) {
        LiveData emptyStateVisibility = null;
        if (presenter != null) {
          emptyStateVisibility = presenter.getEmptyStateVisibility();
        }
        updateLiveDataRegistration(0, emptyStateVisibility);
        int1 = safeUnbox(emptyStateVisibility != null ? (Integer) emptyStateVisibility.getValue() : null);
      }
      // 0x2a covers rebind, presenter or progress change, and uses slot 1, which onFieldChange maps to bit
      // 0x2.
      if ((dirtyFlags & 0x2aL) != 0) {
        LiveData progressVisibility = null;
        if (presenter != null) {
          progressVisibility = presenter.getProgressVisibility();
        }
        updateLiveDataRegistration(1, progressVisibility);
        int0 = safeUnbox(progressVisibility != null ? (Integer) progressVisibility.getValue() : null);
      }
    }
    // 0x24 covers rebind or a new clickListener, which is passed on even when null.
    if ((dirtyFlags & 0x24L) != 0) {
      ViewBindingsKt.bindRecyclerAdapter(this.subscriptionList, clickListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.mboundView2.setVisibility(int1);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      this.container.setVisibility(int0);
    }
    // 0x30 covers rebind or a new dataSource; a null dataSource is still passed to
    // bindRecyclerAdapter.
    if ((dirtyFlags & 0x30L) != 0) {
      ViewBindingsKt.bindRecyclerAdapter(this.plansList, dataSource);
    }
  }
}
