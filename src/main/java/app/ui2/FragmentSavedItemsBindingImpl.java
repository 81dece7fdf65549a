/*
 * Concrete binding for the saved items layout. mapBindings fills seven slots: slot 0 is the root
 * ConstraintLayout found by tag, and slots 1 to 6 are the views listed by id. The private
 * constructor casts six of them and hands them to the base class. No field is observed and
 * executeBindings sets no view, so a binding pass only clears dirtyFlags.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

public class FragmentSavedItemsBindingImpl extends FragmentSavedItemsBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.llEmptyList, 2);
    viewsWithIds.put(R.id.imgEmptyList, 3);
    viewsWithIds.put(R.id.txtRecentlyViewed, 4);
    viewsWithIds.put(R.id.rvSavedItems, 5);
    viewsWithIds.put(R.id.progressBar, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // variables
  private long dirtyFlags = -1L;

  public FragmentSavedItemsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private FragmentSavedItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[6]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[4]
        );
    // The root is kept here rather than in the base class, and its mapping tag is cleared before
    // setRootTag marks the root as owned by this binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit set on invalidation. Because executeBindings zeroes the field,
        // hasPendingBindings turns false after one pass.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable DiagnosisViewModel viewModel) {
    // Only the stored reference changes here: no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
