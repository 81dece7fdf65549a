/*
 * Binding for the fragment_search layout (SearchFragment): toolbar, searchModeEditText,
 * emptyState and searchListView, plus the SearchViewModel the fragment hands in. The layout holds
 * no binding expressions; the fragment drives the views itself.
 */
package app.ui2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.R;

/**
 * Four views are found by ID and a view model reference is held. The layout has no expressions, so
 * a binding pass only clears the dirty bits.
 */
public class FragmentSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are the bindings array slots mapBindings fills. Slot 0 is the root, which is
        // why the array size below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_mode_edit_text, 2);
        sViewsWithIds.put(R.id.empty_state, 3);
        sViewsWithIds.put(R.id.search_list_view, 4);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText searchModeEditText;
    @NonNull
    public final TextView emptyState;
    @NonNull
    public final RecyclerView searchListView;

    /**
     * The field is stored only so that getViewModel can return it, because executeBindings never
     * reads it.
     */
    @Nullable
    protected SearchViewModel viewModel;

    /**
     * The bits are 0x1 for a new view model and 0x2 for a full rebind. The starting value of -1
     * marks everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.searchModeEditText = (EditText) bindings[2];
        this.emptyState = (TextView) bindings[3];
        this.searchListView = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // The root is tagged with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No view depends on the model, but the rebind request keeps hasPendingBindings true until
        // the pass clears the bits.
        super.requestRebind();
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is refused, so the view model can be set only through setViewModel.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces, rather than adds to, any pending bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Data binding's registered mapper creates the binding for fragment_search, which then
        // runs the public constructor.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, root, attachToRoot);
    }
}
