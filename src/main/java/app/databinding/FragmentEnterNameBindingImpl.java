/*
 * Concrete enter-name binding that keeps the two name inputs, their end icons and the next button
 * in step with SignupViewModel. Model changes reach onFieldChange, which maps each observed local field to one
 * bit in dirtyFlags. executeBindings then takes and clears those bits and updates only the views whose masks
 * match. Two anonymous watchers carry user edits back into the model's name holders. The
 * constructor ends with invalidateAll, and bit 0x40 from invalidateAll is the only one that attaches those watchers.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;

public class FragmentEnterNameBindingImpl extends FragmentEnterNameBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Gives views without their own binding expressions fixed slots in the bindings array;
    * backButton and text are read back from slots 6 and 7.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      FragmentEnterNameBindingImpl.sViewsWithIds.put(R.id.backButton, 6);
      FragmentEnterNameBindingImpl.sViewsWithIds.put(R.id.text, 7);
   }

   private final TextInputEditText firstNameInput;
   /**
    * Takes the value from the first-name input and hands it to the model's fname holder. Nothing
    * happens while the view model or that holder is null.
    */
   private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
         String firstName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentEnterNameBindingImpl.this.firstNameInput);
         SignupViewModel viewModel = FragmentEnterNameBindingImpl.this.viewModel;
         if (viewModel != null) {
            MutableLiveData fname = viewModel.getFname();
            if (fname != null) {
               fname.setValue(firstName);
            }
         }
      }
   };
   private final TextInputEditText lastNameInput;
   /**
    * Same as firstNameWatcher, for the last-name input and the model's LName holder.
    */
   private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
         String lastName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FragmentEnterNameBindingImpl.this.lastNameInput);
         SignupViewModel viewModel = FragmentEnterNameBindingImpl.this.viewModel;
         if (viewModel != null) {
            MutableLiveData lName = viewModel.getLName();
            if (lName != null) {
               lName.setValue(lastName);
            }
         }
      }
   };
   /**
    * Bits: 0x1 trailing icon, 0x2 last name, 0x4 enabled, 0x8 leading icon, 0x10 first name, 0x20
    * new view model, 0x40 initial full pass. Every read and write holds this object's monitor.
    */
   private long dirtyFlags;
   private final LinearLayout rootLayout;

   public FragmentEnterNameBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The bindings array is read at indices 0 to 7 below, which matches the 8 passed here.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            FragmentEnterNameBindingImpl.sIncludes, FragmentEnterNameBindingImpl.sViewsWithIds));
   }

   private FragmentEnterNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 5 matches ids 0 to 4, which onFieldChange dispatches and executeBindings passes to updateLiveDataRegistration. Slots 6 and
      // 5 become the back and next buttons, 1 and 3 the two input layouts, and 7 the title text.
      super(bindingComponent, root, 5, (Button) bindings[6], (Button) bindings[5],
            (TextInputLayout) bindings[1], (TextInputLayout) bindings[3], (TextView) bindings[7]);
      // invalidateAll below replaces this with 0x40.
      this.dirtyFlags = -1L;
      this.nextButton.setTag(null);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.firstNameInput = (TextInputEditText) bindings[2];
      this.firstNameInput.setTag(null);
      this.lastNameInput = (TextInputEditText) bindings[4];
      this.lastNameInput.setTag(null);
      this.leadingInputLayout.setTag(null);
      this.trailingInputLayout.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Each onChange handler ignores field ids other than 0. Otherwise it sets its own bit and
    * returns true.
    */
   private boolean onChangeViewModelEnabled(LiveData ViewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= 0x4L;
      }
      return true;
   }

   private boolean onChangeViewModelFirstName(MutableLiveData ViewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= 0x10L;
      }
      return true;
   }

   private boolean onChangeViewModelLastName(MutableLiveData ViewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= 0x2L;
      }
      return true;
   }

   private boolean onChangeViewModelLeadingIcon(LiveData ViewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= 0x8L;
      }
      return true;
   }

   private boolean onChangeViewModelTrailingIcon(LiveData ViewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= 0x1L;
      }
      return true;
   }

   @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0: {
            return this.onChangeViewModelTrailingIcon((LiveData) object, fieldId);
         }
         case 1: {
            return this.onChangeViewModelLastName((MutableLiveData) object, fieldId);
         }
         case 2: {
            return this.onChangeViewModelEnabled((LiveData) object, fieldId);
         }
         case 3: {
            return this.onChangeViewModelLeadingIcon((LiveData) object, fieldId);
         }
         case 4: {
            return this.onChangeViewModelFirstName((MutableLiveData) object, fieldId);
         }
         default: {
            return false;
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      Drawable viewModelLeadingIconGetValue;
      Drawable viewModelTrailingIconGetValue;
      boolean viewModelEnabledGetValue;
      String viewModelFirstNameGetValue;
      String viewModelLastNameGetValue;
      // Bits are copied and cleared under the lock, so a change that arrives during this pass sets
      // a fresh bit for the next pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SignupViewModel viewModel = this.viewModel;
      // 0x7F covers every bit. With no bits set, all values keep their defaults and none of the
      // view updates below fire.
      if ((dirtyFlags & 0x7FL) == 0L) {
         viewModelLeadingIconGetValue = null;
         viewModelFirstNameGetValue = null;
         viewModelTrailingIconGetValue = null;
         viewModelLastNameGetValue = null;
         viewModelEnabledGetValue = false;
      } else {
         // Each mask is the field's own bit plus 0x20 and 0x40. For example, 0x61 re-reads the
         // trailing icon when its LiveData changes, when a new view model is set, or on the
         // initial pass. The id passed to updateLiveDataRegistration is the case in onFieldChange that sets this field's bit.
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData viewModelTrailingIcon = (viewModel != null) ? viewModel.getLNameIcon() : null;
            this.updateLiveDataRegistration(0, viewModelTrailingIcon);
            if (viewModelTrailingIcon != null) {
               viewModelTrailingIconGetValue = (Drawable) viewModelTrailingIcon.getValue();
            } else {
               viewModelTrailingIconGetValue = null;
            }
         } else {
            viewModelTrailingIconGetValue = null;
         }
         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData viewModelLastName = (viewModel != null) ? viewModel.getLName() : null;
            this.updateLiveDataRegistration(1, viewModelLastName);
            if (viewModelLastName != null) {
               viewModelLastNameGetValue = (String) viewModelLastName.getValue();
            } else {
               viewModelLastNameGetValue = null;
            }
         } else {
            viewModelLastNameGetValue = null;
         }
         if ((dirtyFlags & 0x64L) != 0L) {
            LiveData ViewModelEnabled = (viewModel != null) ? viewModel.getCanSubmit() : null;
            this.updateLiveDataRegistration(2, ViewModelEnabled);
            boolean enabled = ViewDataBinding.safeUnbox(ViewModelEnabled != null ? (Boolean) ViewModelEnabled.getValue() : null);
            viewModelEnabledGetValue = enabled;
         } else {
            viewModelEnabledGetValue = false;
         }
         if ((dirtyFlags & 0x68L) != 0L) {
            LiveData viewModelLeadingIcon = (viewModel != null) ? viewModel.getFnameIcon() : null;
            this.updateLiveDataRegistration(3, viewModelLeadingIcon);
            if (viewModelLeadingIcon != null) {
               viewModelLeadingIconGetValue = (Drawable) viewModelLeadingIcon.getValue();
            } else {
               viewModelLeadingIconGetValue = null;
            }
         } else {
            viewModelLeadingIconGetValue = null;
         }
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData viewModelFisrtName = (viewModel != null) ? viewModel.getFname() : null;
            this.updateLiveDataRegistration(4, viewModelFisrtName);
            if (viewModelFisrtName != null) {
               viewModelFirstNameGetValue = (String) viewModelFisrtName.getValue();
            } else {
               viewModelFirstNameGetValue = null;
            }
         } else {
            viewModelFirstNameGetValue = null;
         }
      }
      if ((dirtyFlags & 0x64L) != 0L) {
         this.nextButton.setEnabled(viewModelEnabledGetValue);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGetValue);
      }
      // Only invalidateAll sets 0x40, so the watchers are attached on a pass after invalidateAll and never on ordinary
      // model changes.
      if ((dirtyFlags & 0x40L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameWatcher);
         androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameWatcher);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGetValue);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
         // The leading layout shows the first-name icon and the trailing layout shows the
         // last-name icon.
         ViewBindingsKt.setEndIconDrawable(this.leadingInputLayout, viewModelLeadingIconGetValue);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         ViewBindingsKt.setEndIconDrawable(this.trailingInputLayout, viewModelTrailingIconGetValue);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True while any bit still waits for a pass of executeBindings.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigning rather than OR-ing drops pending bits. executeBindings still refreshes every view, because
         // each update mask contains 0x40.
         this.dirtyFlags = 0x40L;
      }
      requestRebind();
   }

   @Override
   public void setViewModel(SignupViewModel viewModel) {
      // Bit 0x20 makes every mask in executeBindings match, so all model-driven views are re-read from the new
      // model. The watchers are not re-attached, because 0x40 stays clear.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(33);
      super.requestRebind();
   }
}
