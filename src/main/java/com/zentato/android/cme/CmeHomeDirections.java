/*
 * Collects the navigation actions out of the CME home screen. Three targets take no arguments and
 * are returned as ActionOnlyNavDirections holding just an action id. The completed-inquiries
 * action carries a claim flag and a certificate id, and the upgrade action carries an array of
 * required entitlement strings. Argument-bearing actions store values in a map at construction and
 * copy them into a new Bundle whenever getArguments is called. Their equals and hashCode fold in
 * the action id.
 */
package com.zentato.android.cme;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public abstract class CmeHomeDirections {

    /**
     * Takes the same argument set as the certificate pager's completed-inquiries action, but leads
     * along a different action id.
     */
    public static CmeHomeToCompletedInquiriesAction toCompletedInquiries(boolean claimInquiries, int certId) {
        return new CmeHomeToCompletedInquiriesAction(claimInquiries, certId);
    }

    public static CmeHomeToUpgradeAction toUpgrade(@NonNull String[] requiredEntitlements) {
        return new CmeHomeToUpgradeAction(requiredEntitlements);
    }

    /**
     * The three argument-free actions differ only in the action id they wrap.
     */
    public static NavDirections toCertificateList() {
        return new ActionOnlyNavDirections(R.id.action_cmeHomeFragment_to_certificateListFragment);
    }

    public static NavDirections toAccreditation() {
        return new ActionOnlyNavDirections(R.id.action_cmeHomeFragment_to_accreditationFragment);
    }

    public static NavDirections toMonthlyPotentialCredits() {
        return new ActionOnlyNavDirections(R.id.action_cmeHomeFragment_to_monthlyPotentialCreditsFragment);
    }

    public static class CmeHomeToCompletedInquiriesAction implements NavDirections {
        /**
         * The constructor always stores both keys, so the getters can unbox without a null check.
         */
        private final HashMap arguments = new HashMap();

        private CmeHomeToCompletedInquiriesAction(boolean claimInquiries, int certId) {
            arguments.put("claimInquiries", claimInquiries);
            arguments.put("certId", certId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // claimInquiries is written with putBoolean and certId with putInt, under the same
            // names used as map keys.
            if (arguments.containsKey("claimInquiries")) {
                boolean claimInquiries = (Boolean) arguments.get("claimInquiries");
                __result.putBoolean("claimInquiries", claimInquiries);
            }
            if (arguments.containsKey("certId")) {
                int certId = (Integer) arguments.get("certId");
                __result.putInt("certId", certId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_cmeHomeFragment_to_completedInquiriesListFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean isClaimInquiries() {
            return (Boolean) arguments.get("claimInquiries");
        }

        @SuppressWarnings("unchecked")
        public int getCertId() {
            return (Integer) arguments.get("certId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CmeHomeToCompletedInquiriesAction that = (CmeHomeToCompletedInquiriesAction) object;
            if (arguments.containsKey("claimInquiries") != that.arguments.containsKey("claimInquiries")) {
                return false;
            }
            // Both instances always hold both keys, so the flag, the id and the action id decide
            // the result.
            if (isClaimInquiries() != that.isClaimInquiries()) {
                return false;
            }
            if (arguments.containsKey("certId") != that.arguments.containsKey("certId")) {
                return false;
            }
            if (getCertId() != that.getCertId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: false and certId 3 give 31+0 = 31, then 31*31+3 = 964, then 964*31 +
            // actionId = 29884 + actionId.
            result = 31 * result + (isClaimInquiries() ? 1 : 0);
            result = 31 * result + getCertId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCmeHomeFragmentToCompletedInquiriesListFragment(actionId=" + getActionId() + "){"
                    + "claimInquiries=" + isClaimInquiries()
                    + ", certId=" + getCertId()
                    + "}";
        }
    }

    public static class CmeHomeToUpgradeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CmeHomeToUpgradeAction(@NonNull String[] requiredEntitlements) {
            // The @NonNull annotation is not enforced at runtime, so this check rejects a null
            // array at construction with IllegalArgumentException. An empty array is accepted.
            if (requiredEntitlements == null) {
                throw new IllegalArgumentException("Argument \"requiredEntitlements\" is marked as non-null but was passed a null value.");
            }
            // The map holds the caller's array itself, not a copy, so later writes to its elements
            // show through getRequiredEntitlements and getArguments.
            arguments.put("requiredEntitlements", requiredEntitlements);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("requiredEntitlements")) {
                String[] requiredEntitlements = (String[]) arguments.get("requiredEntitlements");
                __result.putStringArray("requiredEntitlements", requiredEntitlements);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_cmeHomefragment_to_upgradeFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getRequiredEntitlements() {
            return (String[]) arguments.get("requiredEntitlements");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CmeHomeToUpgradeAction that = (CmeHomeToUpgradeAction) object;
            if (arguments.containsKey("requiredEntitlements") != that.arguments.containsKey("requiredEntitlements")) {
                return false;
            }
            // Arrays inherit Object.equals, so this branch passes only when both actions hold the
            // same array instance. Two distinct arrays with equal contents compare unequal here.
            if (getRequiredEntitlements() != null ? !getRequiredEntitlements().equals(that.getRequiredEntitlements()) : that.getRequiredEntitlements() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode hashes the elements in order, so equal contents give equal hashes.
            // An empty array contributes 1.
            result = 31 * result + Arrays.hashCode(getRequiredEntitlements());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // String concatenation prints the array's type-and-hash form, not its elements.
            return "ActionCmeHomefragmentToUpgradeFragment(actionId=" + getActionId() + "){"
                    + "requiredEntitlements=" + getRequiredEntitlements()
                    + "}";
        }
    }
}
