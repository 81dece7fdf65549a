/*
 * Concrete binding for the articles list. It watches two LiveData values: a title, shown in a text
 * view, and the loading indicator's visibility. Each change sets a dirty bit, and executeBindings
 * takes a snapshot of the bits under a lock, clears them, and re-reads only the values whose bits
 * are set.
 */
package app.article;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.android.R;

public class FragmentArticlesBindingImpl extends FragmentArticlesBinding {
   @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final TextView emptyMessageView;
   // Bits 0-1 mark changed LiveData fields, bit 2 a new view model, bit 3 a full rebind.
   private long dirtyFlags = -1L;

   static {
      // The list has an id but no binding of its own, so it goes into slot 3. Slots 0-2 hold the
      // views the layout marks for binding.
      sViewsWithIds.put(R.id.recyclerView, 3);
   }

   public FragmentArticlesBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private FragmentArticlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observed LiveData slots: slot 0 is the title and slot 1 is loading
      // visibility.
      super(bindingComponent, root, 2, (ConstraintLayout)bindings[0], (ProgressBar)bindings[1], (RecyclerView)bindings[3]);
      this.rootLayout.setTag((Object)null);
      // The text view in slot 2 has no public field and receives the title text.
      this.emptyMessageView = (TextView)bindings[2];
      this.emptyMessageView.setTag((Object)null);
      this.loadingIndicator.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeViewModelLoadingData(MutableLiveData owner, int fieldId) {
      // Only fieldId 0, a change of the observed value, marks the binding dirty.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelTitleData(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 sets bit 1 and slot 1 sets bit 2, matching the registrations in executeBindings.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelTitleData((MutableLiveData)object, fieldId);
         case 1:
            return this.onChangeViewModelLoadingData((MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void setViewModel(ArticlesViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 appears in both masks used below, so a new view model re-reads both values.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and zeroed under the lock, so a change made during binding
         // schedules another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ArticlesViewModel viewModel = this.viewModel;
      // When the view model or its LiveData is null, the indicator gets 0, which is View.VISIBLE,
      // and the text view gets null.
      int loadingVisibility = 0;
      String title = null;
      if ((dirtyFlags & 0xfL) != 0L) {
         // 0xd is bit 1 (title changed), bit 4 (new view model) and bit 8 (full rebind). 0xe below
         // is the same with bit 2 (loading changed) in place of bit 1.
         if ((dirtyFlags & 0xdL) != 0L) {
            LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
            this.updateLiveDataRegistration(0, titleData);
            title = titleData != null ? (String)titleData.getValue() : null;
         }

         if ((dirtyFlags & 0xeL) != 0L) {
            LiveData loadingData = viewModel != null ? viewModel.getLoadingVisibility() : null;
            this.updateLiveDataRegistration(1, loadingData);
            loadingVisibility = ViewDataBinding.safeUnbox(loadingData != null ? (Integer)loadingData.getValue() : null);
         }
      }

      if ((dirtyFlags & 0xdL) != 0L) {
         // The title is written into the text view from slot 2, not into any other view.
         TextViewBindingAdapter.setText(this.emptyMessageView, title);
      }

      if ((dirtyFlags & 0xeL) != 0L) {
         this.loadingIndicator.setVisibility(loadingVisibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is set, including the all-ones start value before the first bind.
         return this.dirtyFlags != 0L ? true : false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 8 is included in both masks, so it alone forces both values to be read again.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }
}
