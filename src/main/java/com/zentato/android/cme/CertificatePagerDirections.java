/*
 * Supplies two navigation actions out of the certificate pager: one to the completed-inquiries
 * list carrying a claimInquiries flag and a certificate id, and one to the print screen carrying
 * only the certificate id. Each action keeps its arguments in a map filled by a private
 * constructor, reached only through the static factories. getArguments writes them into a new
 * Bundle under the same key names. Equality and hashing combine the argument values with the
 * action id, so actions with equal arguments but different destinations stay distinct.
 */
package com.zentato.android.cme;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class CertificatePagerDirections {

    /**
     * The argument order is claimInquiries, then certId. Both are primitives, so no null check is
     * needed.
     */
    public static CertificatePagerToCompletedInquiriesAction toCompletedInquiries(boolean claimInquiries, int certId) {
        return new CertificatePagerToCompletedInquiriesAction(claimInquiries, certId);
    }

    public static CertificatePagerToPrintAction toPrintCertificate(int certId) {
        return new CertificatePagerToPrintAction(certId);
    }

    public static class CertificatePagerToCompletedInquiriesAction implements NavDirections {
        /**
         * Both keys are always present once the constructor returns, so the boxed values can be
         * unboxed without a null check.
         */
        private final HashMap arguments = new HashMap();

        private CertificatePagerToCompletedInquiriesAction(boolean claimInquiries, int certId) {
            arguments.put("claimInquiries", claimInquiries);
            arguments.put("certId", certId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument is written with its own typed put call, so the receiving screen must
            // read claimInquiries as a boolean and certId as an int.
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
            return R.id.action_certificatePagerFragment_to_completedInquiriesListFragment;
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
            CertificatePagerToCompletedInquiriesAction that = (CertificatePagerToCompletedInquiriesAction) object;
            // Both instances always hold both keys, so the flag, the id and the action id decide
            // the result, in that order.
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
            // The flag counts as 1 or 0. Example: true and certId 7 give 31+1 = 32, then 32*31+7 =
            // 999, then 999*31 + actionId = 30969 + actionId.
            result = 31 * result + (isClaimInquiries() ? 1 : 0);
            result = 31 * result + getCertId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCertificatePagerFragmentToCompletedInquiriesListFragment(actionId=" + getActionId() + "){"
                    + "claimInquiries=" + isClaimInquiries()
                    + ", certId=" + getCertId()
                    + "}";
        }
    }

    public static class CertificatePagerToPrintAction implements NavDirections {
        /**
         * Holds only certId. It has the same map-based shape as the inquiries action but a
         * different action id.
         */
        private final HashMap arguments = new HashMap();

        private CertificatePagerToPrintAction(int certId) {
            arguments.put("certId", certId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("certId")) {
                int certId = (Integer) arguments.get("certId");
                __result.putInt("certId", certId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_certificatePagerFragment_to_printCertificateFragment;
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
            CertificatePagerToPrintAction that = (CertificatePagerToPrintAction) object;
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
            // Example: certId 7 gives 31+7 = 38, then 38*31 + actionId = 1178 + actionId.
            result = 31 * result + getCertId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCertificatePagerFragmentToPrintCertificateFragment(actionId=" + getActionId() + "){"
                    + "certId=" + getCertId()
                    + "}";
        }
    }
}
