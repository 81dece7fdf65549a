/*
 * Supplies navigation actions out of the certificate list: one to a certificate pager carrying an
 * int page argument, and one to the accreditation screen with no arguments. The pager action
 * stores its argument in a map and copies it into a fresh Bundle when getArguments is called. It
 * compares and hashes by the page value plus the action id.
 */
package com.zentato.android.cme;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class CertificateListDirections {

    public static CertificateListToPagerAction toCertificatePager(int page) {
        return new CertificateListToPagerAction(page);
    }

    /**
     * Argument-free action that carries only the destination's action id.
     */
    public static NavDirections toAccreditationAction() {
        return new ActionOnlyNavDirections(R.id.action_certificateListFragment_to_accreditationFragment);
    }

    public static class CertificateListToPagerAction implements NavDirections {
        /**
         * Always holds the page key from the constructor, so getPage unboxes it directly.
         */
        private final HashMap arguments = new HashMap();

        private CertificateListToPagerAction(int page) {
            arguments.put("page", page);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("page")) {
                int page = (Integer) arguments.get("page");
                __result.putInt("page", page);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_certificateListFragment_to_certificatePagerFragment;
        }

        @SuppressWarnings("unchecked")
        public int getPage() {
            return (Integer) arguments.get("page");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CertificateListToPagerAction that = (CertificateListToPagerAction) object;
            // Both sides always hold the key, so equality is decided by the page value and the
            // action id.
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != that.getPage()) {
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
            // Example: page 2 gives 31+2 = 33, then 33*31 + actionId = 1023 + actionId.
            result = 31 * result + getPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCertificateListFragmentToCertificatePagerFragment(actionId=" + getActionId() + "){"
                    + "page=" + getPage()
                    + "}";
        }
    }
}
