/*
 * Binds the account menu to an AccountViewModel and sends its clicks back to the view model. A
 * String user info state shows or hides one section, and a String subscription state is shown as
 * text. An Account state supplies, through view model helpers and the Account value, section
 * visibility, user name, sponsor label, sponsor image and version text colour. onFieldChange and setViewModel
 * only set bits in mDirtyFlags, and executeBindings() copies, clears and re-applies the matching parts. Six
 * ClickCallback listeners are made once in the constructor and attached on full rebinds. Each
 * reports a source id to _internalCallbackOnClick, which maps it to a navigateToFragment key.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;
import com.zentato.android.AccountImageBinder;
import com.zentato.android.R;
import com.zentato.android.model.Account;
import app.ui2.AccountViewModel;

public class AccountMenuBinding extends AccountFragmentBinding implements ClickCallback.Listener {
  @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views fill slots 12 to 15 of the 16-element array. Slot 0 is the root, and slots 1
    // and 4 are kept here as nameText2 and emailText2.
    sViewsWithIds.put(R.id.header, 12);
    sViewsWithIds.put(R.id.account_buttons_container, 13);
    sViewsWithIds.put(R.id.account_username_layout, 14);
    sViewsWithIds.put(R.id.sponsor_container, 15);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.TextView nameText2;
  @NonNull
  private final android.widget.TextView emailText2;
  // click listeners, each reporting its source id to _internalCallbackOnClick
  @Nullable
  private final View.OnClickListener mSavedItemCallback;
  @Nullable
  private final View.OnClickListener mProfileCallback;
  @Nullable
  private final View.OnClickListener mSubscriptionsCallback;
  @Nullable
  private final View.OnClickListener mSignOutCallback;
  @Nullable
  private final View.OnClickListener mReferralCallback;
  @Nullable
  private final View.OnClickListener mCmeCallback;
  // dirty bits: 0x1 user info state, 0x2 account state, 0x4 subscription state,
  // 0x8 view model, 0x10 everything
  private long mDirtyFlags = -1L;

  public AccountMenuBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private AccountMenuBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 3 matches local field ids 0 to 2 in onFieldChange. The null arguments leave those parent
    // fields null for this layout.
    super(bindingComponent, root, 3
        , (android.widget.RelativeLayout) bindings[13]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , null
        , (android.widget.TextView) bindings[12]
        , null
        , null
        , null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , null
        , null
        , null
        , (android.widget.TextView) bindings[7]
        );
    this.dividerBottom.setTag(null);
    this.dividerMiddle.setTag(null);
    this.dividerTop.setTag(null);
    this.headerLayout.setTag(null);
    this.profileSection.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.settingsSection.setTag(null);
    this.nameText.setTag(null);
    this.versionText.setTag(null);
    this.emailText2 = (android.widget.TextView) bindings[4];
    this.emailText2.setTag(null);
    this.nameText2 = (android.widget.TextView) bindings[1];
    this.nameText2.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
    // The source ids 1 to 6 must match the cases in _internalCallbackOnClick. The id, not the
    // field name, picks the target: mSignOutCallback carries 6 and so navigates with sign_out.
    this.mSavedItemCallback = new ClickCallback(this, 4);
    this.mProfileCallback = new ClickCallback(this, 1);
    this.mSubscriptionsCallback = new ClickCallback(this, 2);
    this.mSignOutCallback = new ClickCallback(this, 6);
    this.mReferralCallback = new ClickCallback(this, 5);
    this.mCmeCallback = new ClickCallback(this, 3);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is 0x10, the only bit that attaches the click listeners in executeBindings(). Listeners are set on
      // the first pass and on any later invalidateAll() call, but not on data changes or setViewModel.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserInfoState((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeAccountState((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSubscriptionState((MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Like the other two handlers, this sets its bit only for fieldId 0 and otherwise returns false
   * without touching mDirtyFlags.
   */
  private boolean onChangeUserInfoState(MutableLiveData userInfoState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAccountState(MutableLiveData accountState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubscriptionState(MutableLiveData subscriptionState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AccountViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x8 is in all three input masks (0x19, 0x1a, 0x1c) but not 0x10, so a new view model
      // refreshes every value without re-attaching listeners.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the same lock keeps any change that arrives during this pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccountViewModel viewModel = mViewModel;
    MutableLiveData viewModelAccountState = null;
    int viewModelGetAccountVisibility = 0;
    int versionTextColor = 0;
    int userInfoVisibility = 0;
    int sponsorImageVisibility = 0;
    int sponsorLabelVisibility = 0;
    String userName = null;
    String sponsorLabel = null;
    String viewModelSubscriptionStateValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 is user info, view model and everything. For example, a subscription-only change
        // gives 0x4, which matches only 0x1c, so just emailText2 is updated.
        long userInfoDirty = dirtyFlags & 0x19L;
        if (userInfoDirty != 0) {
            LiveData viewModelUserInfoState = null;
            if (viewModel != null) {
                // read viewModel.userInfoState
                viewModelUserInfoState = viewModel.getUserInfoLiveData();
            }
            updateLiveDataRegistration(0, viewModelUserInfoState);
            // read TextUtils.isEmpty(viewModel.userInfoState.getValue())
            boolean userInfoEmpty = TextUtils.isEmpty(viewModelUserInfoState != null ? (String) viewModelUserInfoState.getValue() : null);
            if (userInfoDirty != 0) {
                dirtyFlags |= userInfoEmpty ? 0x400L : 0x200L;
            }
            // TextUtils.isEmpty treats null and empty strings alike. A missing view model, a
            // missing LiveData or an empty value all give GONE.
            userInfoVisibility = userInfoEmpty ? View.GONE : View.VISIBLE;
        }
        long accountStateDirty = dirtyFlags & 0x1aL;
        // The LiveData itself, not only its value, is later passed to
        // AccountImageBinder.loadAccountImage, so it is kept outside this block. It stays null
        // with no view model.
        if (accountStateDirty != 0) {
            if (viewModel != null) {
                // read viewModel.accountState
                viewModelAccountState = viewModel.getAccountLiveData();
            }
            updateLiveDataRegistration(1, viewModelAccountState);
            boolean accountUnavailable = false;
            // With no view model, the visibility stays 0, which is View.VISIBLE, and the account
            // counts as available, giving the normal version colour.
            if (viewModel != null) {
                viewModelGetAccountVisibility = viewModel.getAccountVisibility(viewModelAccountState);
                accountUnavailable = viewModel.isAccountUnavailable(viewModelAccountState);
            }
            if (accountStateDirty != 0) {
                dirtyFlags |= accountUnavailable ? 0x100L : 0x80L;
            }
            Account viewModelAccountStateValue = null;
            if (viewModelAccountState != null) {
                // read viewModel.accountState.getValue()
                viewModelAccountStateValue = (Account) viewModelAccountState.getValue();
            }
            versionTextColor = ViewDataBinding.getColorFromResource(this.versionText, accountUnavailable ? R.color.disabled_off_white : R.color.off_white);
            String sponsorImageTag = null;
            // A null Account leaves name, label and image tag null. The isEmpty checks below turn
            // that into GONE for both the sponsor image and the label.
            if (viewModelAccountStateValue != null) {
                sponsorImageTag = viewModelAccountStateValue.getSponsorImageTag();
                userName = viewModelAccountStateValue.getUserName();
                sponsorLabel = viewModelAccountStateValue.getSponsorLabel();
            }
            boolean sponsorImageTagEmpty = TextUtils.isEmpty(sponsorImageTag);
            boolean sponsorLabelEmpty = TextUtils.isEmpty(sponsorLabel);
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= sponsorImageTagEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= sponsorLabelEmpty ? 0x40L : 0x20L;
            }
            sponsorImageVisibility = sponsorImageTagEmpty ? View.GONE : View.VISIBLE;
            sponsorLabelVisibility = sponsorLabelEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData viewModelSubscriptionState = null;
            if (viewModel != null) {
                // read viewModel.subscriptionState
                viewModelSubscriptionState = viewModel.getSubscriptionsLiveData();
            }
            updateLiveDataRegistration(2, viewModelSubscriptionState);
            if (viewModelSubscriptionState != null) {
                // read viewModel.subscriptionState.getValue()
                viewModelSubscriptionStateValue = (String) viewModelSubscriptionState.getValue();
            }
        }
    }
    // The listener's source id, not its field name, decides where a view navigates. For example,
    // headerLayout gets id 4 and navigates with saved_item.
    if ((dirtyFlags & 0x10L) != 0) {
        ((LinearLayout) this.dividerBottom).setOnClickListener(mReferralCallback);
        ((LinearLayout) this.dividerMiddle).setOnClickListener(mProfileCallback);
        ((LinearLayout) this.dividerTop).setOnClickListener(mCmeCallback);
        this.headerLayout.setOnClickListener(mSavedItemCallback);
        this.profileSection.setOnClickListener(mSignOutCallback);
        this.settingsSection.setOnClickListener(mSubscriptionsCallback);
    }
    // dividerTop and dividerMiddle share one account visibility. nameText2 shows the user name
    // while nameText shows the sponsor label, both from the same Account value.
    if ((dirtyFlags & 0x1aL) != 0) {
        ((LinearLayout) this.dividerTop).setVisibility(viewModelGetAccountVisibility);
        ((LinearLayout) this.dividerMiddle).setVisibility(viewModelGetAccountVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText2, userName);
        // The avatar gets the LiveData, and its visibility follows whether the sponsor image tag
        // is empty.
        AccountImageBinder.loadAccountImage(this.avatar, viewModelAccountState);
        this.avatar.setVisibility(sponsorImageVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, sponsorLabel);
        this.nameText.setVisibility(sponsorLabelVisibility);
        this.versionText.setTextColor(versionTextColor);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ((LinearLayout) this.dividerBottom).setVisibility(userInfoVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // A null subscription value is passed through as null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText2, viewModelSubscriptionStateValue);
    }
  }

  // dispatches clicks from the ClickCallback listeners by their source id
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads mViewModel at click time, so a click while no view model is set does
    // nothing. An id outside 1 to 6 matches no case and has no effect.
    switch(sourceId) {
      case 4: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("saved_item");
        }
        break;
      }
      case 1: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("profile");
        }
        break;
      }
      case 2: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("subscriptions");
        }
        break;
      }
      case 6: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("sign_out");
        }
        break;
      }
      case 5: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("referral");
        }
        break;
      }
      case 3: {
        AccountViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.navigateToFragment("cme");
        }
        break;
      }
    }
  }
}
