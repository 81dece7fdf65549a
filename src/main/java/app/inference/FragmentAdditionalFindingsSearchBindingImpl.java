/*
 * Connects the search field of the additional-findings layout to
 * AdditionalFindingsSearchViewModel. Each text change in searchInput goes through a
 * TextChangedCallback to onTextChanged, which passes the new text to search on the view model that
 * is current at that moment. The watcher is attached during the full-rebind pass that
 * invalidateAll schedules. Setting a view model later only marks bit 0x1, which no binding reads,
 * so the same watcher stays in place and picks up the new view model on the next keystroke.
 */
package app.inference;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.TextChangedCallback;
import com.zentato.android.R;

public class FragmentAdditionalFindingsSearchBindingImpl extends FragmentAdditionalFindingsSearchBinding implements TextChangedCallback.Listener {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// These views are located by id: toolbar goes to slot 2, the tips title to slot 3 and the
		// details to slot 4. Slot 0 is the root and slot 1 the search input.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.search_tips_title, 3);
		sViewsWithIds.put(R.id.search_tips_details, 4);
	}
 
	private final ConstraintLayout rootView;
	private final TextViewBindingAdapter.OnTextChanged onTextChanged;

	public FragmentAdditionalFindingsSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}
	private FragmentAdditionalFindingsSearchBindingImpl(DataBindingComponent bindingComponent, View view
			, Object[] bindings) {
		super(bindingComponent, view, 0
			, (com.zentato.android.view.NonFilteringAutoCompleteTextView) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
			);
		this.rootView = (ConstraintLayout) bindings[0];
		this.rootView.setTag(null);
		this.searchInput.setTag(null);
		setRootTag(view);
		// The callback carries source id 1 and routes text changes back to onTextChanged of this
		// binding.
		onTextChanged = new TextChangedCallback(this, 1);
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

	// Dirty bits: 0x1 viewModel, 0x2 full rebind.
	private long dirtyFlags = -1L;
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int variableId , Object variable, int fieldId) {
		return false;
	}
	@Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
	@Override
	public void setViewModel(AdditionalFindingsSearchViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int i, int i1, int i2) {

		AdditionalFindingsSearchViewModel viewModel = this.viewModel;
		// Text typed before a view model is set is dropped, not queued.
		if (viewModel !=  null) {
			viewModel.search(callbackArg_0);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only the full-rebind bit installs the watcher, so it is attached once per invalidateAll
		// and not on every setViewModel.
		if ((dirtyFlags & 0x2L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.searchInput
				, (TextViewBindingAdapter.BeforeTextChanged)null
				, (TextViewBindingAdapter.OnTextChanged)onTextChanged
				, (TextViewBindingAdapter.AfterTextChanged)null
				, (androidx.databinding.InverseBindingListener)null
			);
		}
	}
}
