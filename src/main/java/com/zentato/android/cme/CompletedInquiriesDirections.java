/*
 * Supplies navigation actions out of the completed-inquiries list: one to a pager carrying a page
 * index, a claim flag and a certificate id, and one to the profile screen with no arguments. The
 * pager action fills its map once in a private constructor and rebuilds a Bundle from it on each
 * getArguments call. equals and hashCode are driven by the three values and the action id.
 */
package com.zentato.android.cme;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class CompletedInquiriesDirections {

    /**
     * The parameter order is page, claimInquiries, certId. None is range-checked, so a negative
     * page or id passes through unchanged.
     */
    public static CompletedInquiriesToPagerAction toCompletedInquiriesPager(int page, boolean claimInquiries, int certId) {
        return new CompletedInquiriesToPagerAction(page, claimInquiries, certId);
    }

    public static NavDirections toProfile() {
        return new ActionOnlyNavDirections(R.id.action_completedInquiriesListFragment_to_profileFragment);
    }

    public static class CompletedInquiriesToPagerAction implements NavDirections {
        /**
         * All three keys are always present after construction, so each getter unboxes without a
         * null check.
         */
        private final HashMap arguments = new HashMap();

        private CompletedInquiriesToPagerAction(int page, boolean claimInquiries, int certId) {
            arguments.put("page", page);
            arguments.put("claimInquiries", claimInquiries);
            arguments.put("certId", certId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle keys match the map keys, with page and certId stored as ints and
            // claimInquiries as a boolean.
            if (arguments.containsKey("page")) {
                int page = (Integer) arguments.get("page");
                __result.putInt("page", page);
            }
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
            return R.id.action_completedInquiriesListFragment_to_completedInquiriesPagerFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPage() {
            return (Integer) arguments.get("page");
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
            CompletedInquiriesToPagerAction that = (CompletedInquiriesToPagerAction) object;
            // Key presence always matches, so the comparison falls to the values in the order
            // page, flag, certId, then action id. The first mismatch returns false.
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != that.getPage()) {
                return false;
            }
            if (arguments.containsKey("claimInquiries") != that.arguments.containsKey("claimInquiries")) {
                return false;
            }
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
            // Example: page 2, true and certId 5 give 31+2 = 33, then 33*31+1 = 1024, then
            // 1024*31+5 = 31749, then 31749*31 + actionId = 984219 + actionId. Larger values wrap
            // in int arithmetic.
            result = 31 * result + getPage();
            result = 31 * result + (isClaimInquiries() ? 1 : 0);
            result = 31 * result + getCertId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the arguments in constructor order after the action id.
            return "ActionCompletedInquiriesListFragmentToCompletedInquiriesPagerFragment(actionId=" + getActionId() + "){"
                    + "page=" + getPage()
                    + ", claimInquiries=" + isClaimInquiries()
                    + ", certId=" + getCertId()
                    + "}";
        }
    }
}
