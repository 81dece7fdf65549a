/*
 * Binding for list_item_library: shows a Library's project, version and developers; the link view
 * shows the first licence name, and only when one of its licences has a URL.
 */
package app.library;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.about.Library;

public class ListItemLibraryBinding extends ViewDataBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * four views take slots 1 to 4 and the array size is 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.libraryProject, 1);
    sViewsWithIds.put(R.id.libraryVersion, 2);
    sViewsWithIds.put(R.id.libraryDevelopers, 3);
    sViewsWithIds.put(R.id.link, 4);
  }

  @NonNull public final TextView project;
  @NonNull public final TextView version;
  @NonNull public final TextView developers;
  @NonNull public final TextView link;

  @Nullable
  protected Library mLibrary;
  /**
   * A single flag rather than per-variable bits: any change rebinds every view. It starts true so
   * that the first executeBindings writes all four views.
   */
  private boolean mDirty = true;

  public ListItemLibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ListItemLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.project = (TextView) bindings[1];
    this.version = (TextView) bindings[2];
    this.developers = (TextView) bindings[3];
    this.link = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under the instance lock, here and in hasPendingBindings and
    // executeBindings.
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable id is not checked. Any Library, or null, is taken whatever the id, and null
    // clears the row. Any other type returns false.
    if (variable == null || variable instanceof Library) {
      setLibrary((Library) variable);
      return true;
    }
    return false;
  }

  public void setLibrary(@Nullable Library library) {
    // No property notification is sent; the whole binding is marked dirty and rebinds on the next
    // pass.
    this.mLibrary = library;
    invalidateAll();
  }

  @Nullable
  public Library getLibrary() {
    return mLibrary;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Library is not observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before mLibrary is read. A setLibrary call that lands during the
      // writes marks it dirty again and schedules another pass instead of being lost.
      mDirty = false;
    }
    Library library = mLibrary;
    project.setText(library != null ? library.getProject() : null);
    version.setText(library != null ? library.getVersion() : null);
    developers.setText(library != null ? library.joinDevelopers() : null);
    // The developers text is still set when the view is hidden. It is GONE for a null library or
    // when hasDevelopers is false.
    developers.setVisibility(library != null && library.hasDevelopers() ? View.VISIBLE : View.GONE);
    link.setText(library != null ? library.getFirstLicenseName() : null);
    // The text and the visibility come from different checks. The first licence name is written
    // even when no licence has a URL, but the view then stays GONE.
    link.setVisibility(library != null && library.hasLicenseUri() ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static ListItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the data binding runtime with the default component, so the class created is
    // the one the runtime maps to list_item_library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_library, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
