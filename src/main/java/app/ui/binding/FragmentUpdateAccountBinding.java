/*
 * Holds typed references to every widget of the account update form and to four view-model
 * variables the form layout can bind against. The constructor only stores the widgets it is
 * handed, so every view must already exist when a concrete subclass calls it. Callers get an
 * instance from inflate and then pass in view models through the abstract setters, whose bodies
 * live in that subclass. The one-argument inflate funnels into the two-argument one, so both yield
 * the same kind of object built from R.layout.fragment_update_account.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentato.android.R;
import com.zentato.android.onboard.CountryViewModel;

import app.databinding.FormViewModel;
import app.databinding.SignupViewModel;
import app.ui2.UpdateAccountViewModel;

/**
 * All widget fields are final and annotated non-null, so they are fixed at construction and a
 * subclass must supply a real view for each; nothing in this class replaces them later.
 */
public abstract class FragmentUpdateAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final MaterialAutoCompleteTextView industryDropdown;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputEditText countryInput;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText companyInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextInputLayout industryLayout;

  /**
   * The four view-model fields start null and are never assigned in this class; only subclass code
   * behind the abstract setters below can fill them.
   */
  protected UpdateAccountViewModel profileViewModel;

  protected FormViewModel accountViewModel;

  protected SignupViewModel planViewModel;

  protected CountryViewModel onboardingViewModel;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor before any widget field is
   * set. The 29 views that follow are copied one-to-one into the same-named fields. Twelve share
   * the type TextInputEditText and thirteen share TextInputLayout, so a swapped argument would
   * still compile and wire a field to the wrong view.
   */
  protected FragmentUpdateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, MaterialAutoCompleteTextView industryDropdown,
      TextInputEditText firstNameInput, TextInputEditText lastNameInput,
      TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput,
      TextInputEditText cityInput, TextInputEditText stateInput, TextInputEditText zipInput,
      TextInputEditText countryInput, TextInputEditText titleInput, TextInputEditText companyInput,
      TextInputEditText notesInput, FrameLayout contentFrame, ScrollView scrollContainer,
      TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout stateLayout, TextInputLayout zipLayout, TextInputLayout countryLayout,
      TextInputLayout titleLayout, TextInputLayout companyLayout, TextInputLayout notesLayout,
      TextInputLayout industryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.industryDropdown = industryDropdown;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.titleInput = titleInput;
    this.companyInput = companyInput;
    this.notesInput = notesInput;
    this.contentFrame = contentFrame;
    this.scrollContainer = scrollContainer;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.titleLayout = titleLayout;
    this.companyLayout = companyLayout;
    this.notesLayout = notesLayout;
    this.industryLayout = industryLayout;
  }

  /**
   * Each setter accepts null, as its annotation allows; what a null model means for the form is
   * decided by the implementing subclass.
   */
  public abstract void setProfileViewModel(@Nullable UpdateAccountViewModel profileViewModel);

  public abstract void setAccountViewModel(@Nullable FormViewModel accountViewModel);

  public abstract void setPlanViewModel(@Nullable SignupViewModel planViewModel);

  public abstract void setOnboardingViewModel(@Nullable CountryViewModel onboardingViewModel);

  /**
   * Calls DataBindingUtil.getDefaultComponent() first and then delegates with a null component, so it otherwise behaves exactly
   * like the two-argument overload.
   */
  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes the layout id, a null parent and false for attaching to inflateInternal, then casts the result; a
   * ClassCastException follows if inflateInternal yields a binding of another class, so the layout and this
   * class must stay in step.
   */
  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUpdateAccountBinding) inflateInternal(inflater, R.layout.fragment_update_account, null, false,
        component);
  }
}
