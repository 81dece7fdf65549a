/*
 * Concrete binding for the additional-findings layout. It maps view ids to slots in a bindings
 * array, casts each slot into the parent's fields, and tracks one dirty flag. The layout has no
 * bound variables, so executeBindings only clears the flag and onFieldChange always reports no change.
 */
package app.inference;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.zentato.android.R;

public class AdditionalFindingsFragmentBindingImpl extends AdditionalFindingsFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table: slot 0 is the root and slots 1 to 8 match the casts in the private
   * constructor, e.g. R.id.toolbar goes to slot 1 and becomes the toolbar field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.search_text, 2);
    sViewsWithIds.put(R.id.examples_text, 3);
    sViewsWithIds.put(R.id.common_findings_chipgroup, 4);
    sViewsWithIds.put(R.id.spacer, 5);
    sViewsWithIds.put(R.id.added_findings_text, 6);
    sViewsWithIds.put(R.id.added_findings_chipgroup, 7);
    sViewsWithIds.put(R.id.primary_action, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AdditionalFindingsFragmentBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the slot count: the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AdditionalFindingsFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ChipGroup) bindings[7], (TextView) bindings[6], (ChipGroup) bindings[4], (TextView) bindings[3], (Button) bindings[8], (EditText) bindings[2], (View) bindings[5], (Toolbar) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag reads and writes are synchronized on this, so hasPendingBindings and executeBindings see a consistent value when
    // called from different threads.
    synchronized(this) {
        // Bit 1 marks one pending pass; hasPendingBindings keeps returning true until executeBindings resets the flag to zero.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
