/*
 * Binds the account menu layout to an AccountViewModel. It watches three LiveData sources: the
 * user-info text, the Account, and the subscriptions text. Their values drive the text, colour,
 * visibility and click handling of the views inherited from AccountFragmentBinding. Each LiveData
 * change, a new view model or a full invalidation sets a bit in mDirtyFlags, and requestRebind
 * schedules executeBindings. That method takes and clears the bits and updates only the views
 * whose inputs changed. Clicks on menu rows return through onClick as numeric ids, which become
 * navigateToFragment route strings on the current view model.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ViewBindingAdapters;
import app.ui2.AccountViewModel;
import callback.ClickCallback;
import com.zentato.android.AccountImageBinder;
import com.zentato.android.R;
import com.zentato.android.model.Account;

public class ProfileMenuBinding extends AccountFragmentBinding implements ClickCallback.Listener {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
    /**
     * Views with no binding expression are found by id. Each id is mapped to a slot in the 21-slot
     * array that mapBindings fills, here slots 18 to 20.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.account_username_layout, 19);
        sViewsWithIds.put(R.id.layout_sponsored_image, 20);
    }

    /**
     * Bits: 1 is a user-info LiveData change, 2 an account LiveData change, 4 a subscriptions
     * LiveData change, 8 a new view model, 16 a full rebind. Every read and write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView mboundView1;
    private final TextView mboundView6;
    private final View.OnClickListener cmeClickListener;
    private final View.OnClickListener savedItemClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener referralClickListener;
    private final View.OnClickListener signOutClickListener;
    private final View.OnClickListener subscriptionsClickListener;

    public ProfileMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and fills the array. Tagged views go to their tag
        // index, and the ids in sViewsWithIds go to their mapped slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ProfileMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The slot order here is what ties each layout view to an inherited field, and the null
        // arguments are fields this layout doesn't supply. The 3 is the local field count and must
        // match registration ids 0 to 2, used by updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 3, null, (View) views[7], (View) views[2], (View) views[12], (ConstraintLayout) views[10], (LinearLayout) views[15], (LinearLayout) views[5], (LinearLayout) views[19], (ProgressBar) views[9], (TextView) views[18], (ConstraintLayout) views[20], (ProgressBar) views[4], (ProgressBar) views[14], null, (AppCompatImageView) views[17], (AppCompatTextView) views[16], (TextView) views[8], (TextView) views[3], (TextView) views[13], (TextView) views[11]);
        this.mDirtyFlags = -1;
        // Each view's tag is cleared once the view has been located, so the layout's binding tags
        // don't stay on the views after mapping.
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.headerLayout.setTag(null);
        this.profileSection.setTag(null);
        this.settingsSection.setTag(null);
        this.loadingBar.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) views[6];
        this.mboundView6.setTag(null);
        this.syncProgress.setTag(null);
        this.uploadProgress.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.planText.setTag(null);
        this.roleText.setTag(null);
        this.versionText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(view);
        // The ids match the cases in onClick: 1 profile, 2 subscriptions, 3 cme, 4 saved_item, 5
        // referral, 6 sign_out. Routing depends on the view each listener is attached to in
        // executeBindings, not on the listener field's name. The listeners are built once, so
        // every rebind reattaches the same instances.
        this.cmeClickListener = new ClickCallback(this, 3);
        this.savedItemClickListener = new ClickCallback(this, 4);
        this.profileClickListener = new ClickCallback(this, 1);
        this.referralClickListener = new ClickCallback(this, 5);
        this.signOutClickListener = new ClickCallback(this, 6);
        this.subscriptionsClickListener = new ClickCallback(this, 2);
        // Overwrites the -1 with the full-rebind bit 16 and schedules the first pass. That pass is
        // the first point where the view model's LiveData are fetched and observed; if no model is
        // set yet, all three registrations are null.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for registration id 1. It sets bit 2, so the next pass
     * recomputes only the account-driven views (mask 0x1a). Any fieldId other than 0 is ignored
     * and reported as not handled.
     */
    private boolean onChangeAccountLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Registration id 2. Bit 4 falls only inside the 0x1c mask, so only the subscriptions text is
     * rebound.
     */
    private boolean onChangeSubscriptionsLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Registration id 0. Bit 1 makes the 0x19 blocks redo the user-info, referral and role-text
     * work.
     */
    private boolean onChangeUserInfoLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is user info, 1 is
        // account, 2 is subscriptions. A true result tells the base class that a rebind is needed.
        if (localFieldId == 0) {
            return onChangeUserInfoLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeAccountLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSubscriptionsLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public void setViewModel(AccountViewModel accountViewModel) {
        // The field is stored before the flag, so the scheduled pass reads the new model. Bit 8 is
        // in every section mask (0x19, 0x1a, 0x1c), so a new model refetches and re-registers all
        // three LiveData.
        this.mViewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // With no view model, every route is dropped, so clicks before setViewModel do nothing.
        switch (callbackId) {
            case 1:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("profile");
                    }
                    break;
                }
            case 2:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("subscriptions");
                    }
                    break;
                }
            case 3:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("cme");
                    }
                    break;
                }
            case 4:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("saved_item");
                    }
                    break;
                }
            case 5:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("referral");
                    }
                    break;
                }
            case 6:
                {
                    AccountViewModel accountViewModel = this.mViewModel;
                    if (accountViewModel != null) {
                        accountViewModel.navigateToFragment("sign_out");
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A bit set after this point stays in
        // mDirtyFlags and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.mViewModel;
        boolean userInfoEmpty;
        androidx.lifecycle.MutableLiveData accountLiveData;
        int planTextColor;
        int versionTextColor;
        int unavailableVisibility;
        int emailTextColor;
        int sponsorImageVisibility;
        int userInfoEmptyVisibility;
        String sponsorLabel;
        int sponsorLabelVisibility;
        String userInfo;
        String userName;
        int accountVisibility;
        String subscriptions;
        int roleTextColor;
        boolean accountAvailable;
        // 0x1f covers all five bits. Each setter block below uses a narrower mask, so the defaults
        // chosen on an unset path are never written to a view.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x19 is 16 | 8 | 1: a full rebind, a new model, or a user-info change. Example:
            // after setViewModel alone the flags are 8, and 8 & 0x19 = 8, so this branch runs.
            long userInfoFlags = dirtyFlags & 0x19L;
            if (userInfoFlags != 0L) {
                LiveData userInfoLiveData;
                if (accountViewModel != null) {
                    userInfoLiveData = accountViewModel.getUserInfoLiveData();
                } else {
                    userInfoLiveData = null;
                }
                // Observes the LiveData under id 0, or drops the old observer when it is null, so
                // later changes come back through onFieldChange.
                updateLiveDataRegistration(0, userInfoLiveData);
                if (userInfoLiveData != null) {
                    userInfo = (String) userInfoLiveData.getValue();
                } else {
                    userInfo = null;
                }
                // TextUtils.isEmpty is true for null as well as zero length, so a missing model or
                // an unset value counts as empty.
                userInfoEmpty = TextUtils.isEmpty(userInfo);
                if (userInfoFlags != 0L) {
                    // These higher bits go only into the local copy. mDirtyFlags is already
                    // cleared, so they never outlast this pass.
                    dirtyFlags |= userInfoEmpty ? 266304L : 133152L;
                }
                // The role text dims to disabled_off_white when the user info is empty.
                // uploadProgress is then VISIBLE (0), and GONE (8) otherwise.
                roleTextColor = ViewDataBinding.getColorFromResource(this.roleText, userInfoEmpty ? R.color.disabled_off_white : R.color.off_white);
                userInfoEmptyVisibility = userInfoEmpty ? 0 : 8;
            } else {
                roleTextColor = 0;
                userInfoEmpty = false;
                userInfoEmptyVisibility = 0;
                userInfo = null;
            }
            // Mask 0x1a is 16 | 8 | 2: a full rebind, a new model, or an account change.
            long accountFlags = dirtyFlags & 0x1aL;
            if (accountFlags != 0L) {
                accountLiveData = accountViewModel != null ? accountViewModel.getAccountLiveData() : null;
                updateLiveDataRegistration(1, accountLiveData);
                boolean accountUnavailable;
                if (accountViewModel != null) {
                    // The view model decides both values from the LiveData. With no model, the
                    // rows get visibility 0 and the account counts as available.
                    accountVisibility = accountViewModel.getAccountVisibility(accountLiveData);
                    accountUnavailable = accountViewModel.isAccountUnavailable(accountLiveData);
                } else {
                    accountVisibility = 0;
                    accountUnavailable = false;
                }
                if (accountFlags != 0L) {
                    dirtyFlags |= accountUnavailable ? 4277248L : 2138624L;
                }
                // A null LiveData or a null Account leaves the sponsor tag, user name and sponsor
                // label null. That hides the avatar and nameText below.
                Account value = accountLiveData != null ? (Account) accountLiveData.getValue() : null;
                accountAvailable = !accountUnavailable;
                // Example: for an unavailable account, the plan, version and email text all use
                // disabled_off_white, and loadingBar and syncProgress get 0 (shown). For an
                // available account they use off_white and 8 (gone).
                planTextColor = ViewDataBinding.getColorFromResource(this.planText, accountUnavailable ? R.color.disabled_off_white : R.color.off_white);
                versionTextColor = ViewDataBinding.getColorFromResource(this.versionText, accountUnavailable ? R.color.disabled_off_white : R.color.off_white);
                unavailableVisibility = accountUnavailable ? 0 : 8;
                emailTextColor = ViewDataBinding.getColorFromResource(this.emailText, accountUnavailable ? R.color.disabled_off_white : R.color.off_white);
                String sponsorImageTag;
                if (value != null) {
                    sponsorImageTag = value.getSponsorImageTag();
                    userName = value.getUserName();
                    sponsorLabel = value.getSponsorLabel();
                } else {
                    sponsorImageTag = null;
                    sponsorLabel = null;
                    userName = null;
                }
                boolean sponsorImageEmpty = TextUtils.isEmpty(sponsorImageTag);
                boolean sponsorLabelEmpty = TextUtils.isEmpty(sponsorLabel);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= sponsorImageEmpty ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= sponsorLabelEmpty ? 256L : 128L;
                }
                // The avatar is shown only for a non-empty sponsor image tag, and nameText only
                // for a non-empty sponsor label.
                sponsorImageVisibility = sponsorImageEmpty ? 8 : 0;
                sponsorLabelVisibility = sponsorLabelEmpty ? 8 : 0;
            } else {
                versionTextColor = 0;
                unavailableVisibility = 0;
                emailTextColor = 0;
                planTextColor = 0;
                accountLiveData = null;
                sponsorImageVisibility = 0;
                sponsorLabel = null;
                accountVisibility = 0;
                userName = null;
                accountAvailable = false;
                sponsorLabelVisibility = 0;
            }
            // Mask 0x1c is 16 | 8 | 4. The value is cast straight to String, so this LiveData must
            // hold a String or the cast throws.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData subscriptionsLiveData;
                if (accountViewModel != null) {
                    subscriptionsLiveData = accountViewModel.getSubscriptionsLiveData();
                } else {
                    subscriptionsLiveData = null;
                }
                updateLiveDataRegistration(2, subscriptionsLiveData);
                if (subscriptionsLiveData != null) {
                    subscriptions = (String) subscriptionsLiveData.getValue();
                } else {
                    subscriptions = null;
                }
            } else {
                subscriptions = null;
            }
        } else {
            sponsorImageVisibility = 0;
            roleTextColor = 0;
            versionTextColor = 0;
            unavailableVisibility = 0;
            emailTextColor = 0;
            userName = null;
            planTextColor = 0;
            sponsorLabel = null;
            subscriptions = null;
            accountLiveData = null;
            userInfo = null;
            userInfoEmpty = false;
            userInfoEmptyVisibility = 0;
            accountVisibility = 0;
            accountAvailable = false;
            sponsorLabelVisibility = 0;
        }
        // With the override below, referralVisibility ends at 8 when the user-info text is empty
        // and at 0 when it isn't. The 0x20000 bit is set only on the non-empty path, where
        // userInfo cannot be null.
        boolean hideReferral = (dirtyFlags & 0x20000L) != 0L && userInfo == null;
        long userInfoFlags = dirtyFlags & 0x19L;
        int referralVisibility;
        if (userInfoFlags != 0L) {
            if (userInfoEmpty) {
                hideReferral = true;
            }
            if (userInfoFlags != 0L) {
                dirtyFlags |= hideReferral ? 16777216L : 8388608L;
            }
            referralVisibility = hideReferral ? 8 : 0;
        } else {
            referralVisibility = 0;
        }
        // Account-driven views. The top and middle rows take accountVisibility and are wired to
        // the cme and profile routes along with the availability flag. mboundView1 shows the user
        // name, and the avatar is loaded from the account LiveData itself.
        if ((dirtyFlags & 0x1aL) != 0L) {
            ((ConstraintLayout) this.dividerTop).setVisibility(accountVisibility);
            ViewBindingAdapters.setClickListener((ConstraintLayout) this.dividerTop, this.cmeClickListener, accountAvailable);
            ((ConstraintLayout) this.dividerMiddle).setVisibility(accountVisibility);
            ViewBindingAdapters.setClickListener((ConstraintLayout) this.dividerMiddle, this.profileClickListener, accountAvailable);
            this.loadingBar.setVisibility(unavailableVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, userName);
            this.syncProgress.setVisibility(unavailableVisibility);
            AccountImageBinder.loadAccountImage(this.avatar, accountLiveData);
            this.avatar.setVisibility(sponsorImageVisibility);
            TextViewBindingAdapter.setText(this.nameText, sponsorLabel);
            this.nameText.setVisibility(sponsorLabelVisibility);
            this.emailText.setTextColor(emailTextColor);
            this.planText.setTextColor(planTextColor);
            this.versionText.setTextColor(versionTextColor);
        }
        // User-info-driven views. dividerBottom carries the referral route, so its visibility
        // follows referralVisibility.
        if ((dirtyFlags & 0x19L) != 0L) {
            ((ConstraintLayout) this.dividerBottom).setVisibility(referralVisibility);
            this.uploadProgress.setVisibility(userInfoEmptyVisibility);
            this.roleText.setTextColor(roleTextColor);
        }
        // Listeners that never change are attached only when bit 16 is set, which happens after
        // invalidateAll. The wiring is dividerBottom to referral, headerLayout to saved_item,
        // profileSection to sign_out, and settingsSection to subscriptions.
        if ((dirtyFlags & 0x10L) != 0L) {
            ((ConstraintLayout) this.dividerBottom).setOnClickListener(this.referralClickListener);
            this.headerLayout.setOnClickListener(this.savedItemClickListener);
            this.profileSection.setOnClickListener(this.signOutClickListener);
            this.settingsSection.setOnClickListener(this.subscriptionsClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // mboundView6 shows the subscriptions string, which is null when there is no model or
            // no value.
            TextViewBindingAdapter.setText(this.mboundView6, subscriptions);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit that executeBindings hasn't consumed yet means the views are behind their
            // inputs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 16 alone passes every section mask and forces
            // all values to be recomputed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
