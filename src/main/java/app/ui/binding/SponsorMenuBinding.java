/*
 * Binds a sponsor-style account menu to an AccountViewModel. It uses the same three observed
 * LiveData (user info, Account, subscriptions) and the same five-bit dirty scheme as the profile
 * menu binding in this package, but with fewer views. Views this layout lacks are passed to
 * AccountFragmentBinding as null. executeBindings therefore touches only the rows, the avatar, the
 * sponsor label, the version text and two bound text views. Setters mark bits and requestRebind
 * schedules executeBindings, which consumes them, while menu clicks come back through onClick as
 * ids that map to navigateToFragment routes.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.AccountViewModel;
import callback.ClickCallback;
import com.zentato.android.AccountImageBinder;
import com.zentato.android.R;
import com.zentato.android.model.Account;

public class SponsorMenuBinding extends AccountFragmentBinding implements ClickCallback.Listener {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of views with no binding expression, mapped to slots 12 to 15 of the 16-slot array
        // from mapBindings.
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.account_buttons_container, 13);
        sViewsWithIds.put(R.id.account_username_layout, 14);
        sViewsWithIds.put(R.id.sponsor_container, 15);
    }

    /**
     * Bits: 1 is user info, 2 is account, 4 is subscriptions, 8 is a new view model, 16 is a full
     * rebind. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView mboundView1;
    private final TextView mboundView4;
    private final View.OnClickListener savedItemClickListener;
    private final View.OnClickListener cmeClickListener;
    private final View.OnClickListener signOutClickListener;
    private final View.OnClickListener subscriptionsClickListener;
    private final View.OnClickListener referralClickListener;
    private final View.OnClickListener profileClickListener;

    public SponsorMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 16 slots. Tagged views go to their tag index, and the ids in
        // sViewsWithIds go to their mapped slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private SponsorMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slots this layout doesn't have are passed as null, so some inherited view fields are
        // null on this binding. executeBindings uses only the fields whose tags are cleared below.
        // The 3 matches registration ids 0 to 2.
        super(dataBindingComponent, view, 3, (RelativeLayout) views[13], (View) views[5], (View) views[2], (View) views[8], (ConstraintLayout) views[6], (LinearLayout) views[9], (LinearLayout) views[3], (LinearLayout) views[14], null, (TextView) views[12], null, null, null, (ConstraintLayout) views[15], (AppCompatImageView) views[11], (AppCompatTextView) views[10], null, null, null, (TextView) views[7]);
        // invalidateAll at the end of the constructor replaces this value with 16.
        this.mDirtyFlags = -1;
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.headerLayout.setTag(null);
        this.profileSection.setTag(null);
        this.settingsSection.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) views[4];
        this.mboundView4.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.versionText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(view);
        // The ids match the cases in onClick: 1 profile, 2 subscriptions, 3 cme, 4 saved_item, 5
        // referral, 6 sign_out. Which view gets which route is set in executeBindings.
        this.savedItemClickListener = new ClickCallback(this, 4);
        this.cmeClickListener = new ClickCallback(this, 3);
        this.signOutClickListener = new ClickCallback(this, 6);
        this.subscriptionsClickListener = new ClickCallback(this, 2);
        this.referralClickListener = new ClickCallback(this, 5);
        this.profileClickListener = new ClickCallback(this, 1);
        // Sets the full-rebind bit and schedules the first pass, which fetches and registers the
        // three LiveData from whatever model is set at that time.
        invalidateAll();
    }

    /**
     * Registration id 1. Sets bit 2, so only the 0x1a account-driven views are redone; a fieldId
     * other than 0 is not handled.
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
     * Registration id 2. Bit 4 passes only the 0x1c mask, so only mboundView4 is rebound.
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
     * Registration id 0. Bit 1 passes only the 0x19 mask, which controls the referral row.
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
        // The ids follow updateLiveDataRegistration: 0 is user info, 1 is account, 2 is
        // subscriptions. Unknown ids return false, so no rebind is requested.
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
        // Bit 8 is in all three section masks, so replacing the model refetches and re-registers
        // every LiveData on the next pass.
        this.mViewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Every route needs a view model; if there is none, the click is ignored.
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
        // Copies and clears the flags under the lock. Bits set later stay in mDirtyFlags for a
        // following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.mViewModel;
        int sponsorImageVisibility;
        androidx.lifecycle.MutableLiveData accountLiveData;
        int sponsorLabelVisibility;
        int accountVisibility;
        int versionTextColor;
        int referralVisibility;
        String subscriptions;
        String sponsorLabel;
        String userName;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Mask 0x19 is 16 | 8 | 1. Example: a user-info change alone gives flags 1, and 1 &
            // 0x19 = 1, so this runs while the account block (0x1a) is skipped.
            long userInfoFlags = dirtyFlags & 0x19L;
            if (userInfoFlags != 0L) {
                LiveData userInfoLiveData;
                if (accountViewModel != null) {
                    userInfoLiveData = accountViewModel.getUserInfoLiveData();
                } else {
                    userInfoLiveData = null;
                }
                updateLiveDataRegistration(0, userInfoLiveData);
                // With no model or no value this tests null, which isEmpty treats as empty.
                boolean userInfoEmpty = TextUtils.isEmpty(userInfoLiveData != null ? (String) userInfoLiveData.getValue() : null);
                if (userInfoFlags != 0L) {
                    // These bits exist only in the local copy and are dropped when the pass ends.
                    dirtyFlags |= userInfoEmpty ? 1024L : 512L;
                }
                // The referral row is GONE (8) when the user info is null or zero length, and
                // VISIBLE (0) otherwise.
                referralVisibility = userInfoEmpty ? 8 : 0;
            } else {
                referralVisibility = 0;
            }
            // Mask 0x1a is 16 | 8 | 2: a full rebind, a new model, or an account change.
            long accountFlags = dirtyFlags & 0x1aL;
            if (accountFlags != 0L) {
                accountLiveData = accountViewModel != null ? accountViewModel.getAccountLiveData() : null;
                updateLiveDataRegistration(1, accountLiveData);
                boolean accountUnavailable;
                if (accountViewModel != null) {
                    // The view model derives both from the LiveData. Without a model, the rows
                    // stay at 0 (visible) and the account counts as available.
                    accountVisibility = accountViewModel.getAccountVisibility(accountLiveData);
                    accountUnavailable = accountViewModel.isAccountUnavailable(accountLiveData);
                } else {
                    accountVisibility = 0;
                    accountUnavailable = false;
                }
                if (accountFlags != 0L) {
                    dirtyFlags |= accountUnavailable ? 256L : 128L;
                }
                // A null LiveData or Account leaves the name, sponsor label and sponsor tag null,
                // so the avatar and nameText end up hidden.
                Account value = accountLiveData != null ? (Account) accountLiveData.getValue() : null;
                // The version text is the only colour this layout changes: disabled_off_white for
                // an unavailable account, off_white otherwise.
                versionTextColor = ViewDataBinding.getColorFromResource(this.versionText, accountUnavailable ? R.color.disabled_off_white : R.color.off_white);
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
                    dirtyFlags |= sponsorImageEmpty ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= sponsorLabelEmpty ? 64L : 32L;
                }
                // Empty means null or zero length, which gives 8 (gone); anything else gives 0
                // (visible).
                sponsorImageVisibility = sponsorImageEmpty ? 8 : 0;
                sponsorLabelVisibility = sponsorLabelEmpty ? 8 : 0;
            } else {
                accountLiveData = null;
                sponsorImageVisibility = 0;
                sponsorLabel = null;
                sponsorLabelVisibility = 0;
                accountVisibility = 0;
                versionTextColor = 0;
                userName = null;
            }
            // Mask 0x1c is 16 | 8 | 4. The value is cast to String, so this LiveData must hold a
            // String.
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
            // These defaults are never written to views, because every setter block below needs a
            // bit this path lacks.
            sponsorLabel = null;
            subscriptions = null;
            sponsorLabelVisibility = 0;
            versionTextColor = 0;
            accountLiveData = null;
            sponsorImageVisibility = 0;
            userName = null;
            accountVisibility = 0;
            referralVisibility = 0;
        }
        // Route listeners are attached only on a full rebind: dividerTop to cme, dividerMiddle to
        // profile, dividerBottom to referral, headerLayout to saved_item, profileSection to
        // sign_out, settingsSection to subscriptions. Here the rows are LinearLayouts with plain
        // listeners and no availability flag.
        if ((dirtyFlags & 0x10L) != 0L) {
            ((LinearLayout) this.dividerTop).setOnClickListener(this.cmeClickListener);
            ((LinearLayout) this.dividerMiddle).setOnClickListener(this.profileClickListener);
            ((LinearLayout) this.dividerBottom).setOnClickListener(this.referralClickListener);
            this.headerLayout.setOnClickListener(this.savedItemClickListener);
            this.profileSection.setOnClickListener(this.signOutClickListener);
            this.settingsSection.setOnClickListener(this.subscriptionsClickListener);
        }
        // Account-driven views: row visibility, user name in mboundView1, avatar image and
        // visibility, sponsor label, and version text colour.
        if ((dirtyFlags & 0x1aL) != 0L) {
            ((LinearLayout) this.dividerTop).setVisibility(accountVisibility);
            ((LinearLayout) this.dividerMiddle).setVisibility(accountVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, userName);
            AccountImageBinder.loadAccountImage(this.avatar, accountLiveData);
            this.avatar.setVisibility(sponsorImageVisibility);
            TextViewBindingAdapter.setText(this.nameText, sponsorLabel);
            this.nameText.setVisibility(sponsorLabelVisibility);
            this.versionText.setTextColor(versionTextColor);
        }
        // dividerBottom carries the referral route, so hiding it follows the user-info emptiness
        // computed above.
        if ((dirtyFlags & 0x19L) != 0L) {
            ((LinearLayout) this.dividerBottom).setVisibility(referralVisibility);
        }
        // Shows the subscriptions string, which is null when there is no model or no value.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, subscriptions);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 16 passes every mask, including the 0x10 listener
            // block, so one pass rebuilds everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
