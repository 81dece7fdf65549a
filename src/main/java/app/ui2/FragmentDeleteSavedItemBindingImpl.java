/*
 * Concrete binding for the delete-saved-item layout. It locates seven views, hands six to the base
 * class and keeps the root ConstraintLayout itself. With no variables and no observed fields, the
 * dirty-flag cycle is empty: invalidateAll sets one bit and executeBindings just clears it.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.view.ImageView;

public class FragmentDeleteSavedItemBindingImpl extends FragmentDeleteSavedItemBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Ids map to binding slots 1 to 6; slot 0, the root, is found through its tag.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.headerText, 1);
    viewsWithIds.put(R.id.moduleName, 2);
    viewsWithIds.put(R.id.closeIcon, 3);
    viewsWithIds.put(R.id.dividerSavedItem, 4);
    viewsWithIds.put(R.id.deleteIcon, 5);
    viewsWithIds.put(R.id.deleteText, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // variables
  private long dirtyFlags = -1L;

  public FragmentDeleteSavedItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private FragmentDeleteSavedItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // The base class has no field for the root, so the root is held here and its mapping tag is
    // cleared.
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
        // 0x1 is the only bit this binding uses. It stays set until executeBindings runs, so
        // hasPendingBindings reports true until then.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
