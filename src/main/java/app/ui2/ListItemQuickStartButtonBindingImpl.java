/*
 * Binds one QuickStartCategory to a quick-start button. On each pass it reads the category's icon,
 * background colour and label resource ids, resolves them through the root view's context and
 * passes them to the button. setQuickStartCategory sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears these bits under the lock and rebuilds every value when either
 * bit is present (mask 0x3). Nothing is observed, so a change inside the category object only
 * shows after the category is set again.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.quickstart.QuickStartCategory;

public class ListItemQuickStartButtonBindingImpl extends ListItemQuickStartButtonBinding {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  // views
  @NonNull
  private final FrameLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;

  public ListItemQuickStartButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are two slots, both found through tags because viewsWithIds is null: 0 is the
    // FrameLayout root and 1 is the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private ListItemQuickStartButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Both mapping tags are cleared once the views have been taken.
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites any pending bit with 0x2; because 0x2 & 0x3 is nonzero, the next pass
        // still rebuilds everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setQuickStartCategory(@Nullable QuickStartCategory quickStartCategory) {
    this.quickStartCategory = quickStartCategory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Example: a fresh binding holds 0x2 from the constructor, and setting a category makes it
      // 0x3. This pass reads 0x3 and leaves 0, and 0x3 & 0x3 selects the full rebuild.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    int categoryBkgdColor = 0;
    int quickStartCategoryIcon = 0;
    QuickStartCategory quickStartCategory = this.quickStartCategory;
    int quickStartCategoryCategory = 0;
    Drawable quickStartCategoryIconQuickStartCategoryJavaLangObjectNullButtonAndroidDrawableDrawable = null;
    int categoryBkgdColorButtonAndroidColor = 0;
    int androidxDatabindingViewDataBindingSDK_INT = 0;
    String quickStartCategoryCategoryButtonAndroidStringString = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (quickStartCategory != null) {
                    // read quickStartCategory.getIcon()
                    quickStartCategoryIcon = quickStartCategory.getIcon();
                    // read quickStartCategory.getBkgdColor()
                    categoryBkgdColor = quickStartCategory.getBkgdColor();
                    // read quickStartCategory.getCategory()
                    quickStartCategoryCategory = quickStartCategory.getCategory();
                }
                // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
                androidxDatabindingViewDataBindingSDK_INT = ViewDataBinding.getBuildSdkInt();

                // resources are resolved through the root's context only when there is a category
                if (quickStartCategory != null) {
                quickStartCategoryIconQuickStartCategoryJavaLangObjectNullButtonAndroidDrawableDrawable = getRoot().getContext().getDrawable(quickStartCategoryIcon);
                categoryBkgdColorButtonAndroidColor = getRoot().getContext().getColor(categoryBkgdColor);
                quickStartCategoryCategoryButtonAndroidStringString = getRoot().getContext().getString(quickStartCategoryCategory);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, quickStartCategoryCategoryButtonAndroidStringString);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.button, quickStartCategoryIconQuickStartCategoryJavaLangObjectNullButtonAndroidDrawableDrawable);
      // ViewDataBinding.getBuildSdkInt is compared with 4 and 21, so the content description and
      // the background tint are set only on platform levels at or above those values. The two
      // TextViewBindingAdapter calls above run on every level.
      if(androidxDatabindingViewDataBindingSDK_INT >= 4) {
        this.button.setContentDescription(quickStartCategoryCategoryButtonAndroidStringString);
      }
      if(androidxDatabindingViewDataBindingSDK_INT >= 21) {
        this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(categoryBkgdColorButtonAndroidColor));
      }
    }
  }
}
