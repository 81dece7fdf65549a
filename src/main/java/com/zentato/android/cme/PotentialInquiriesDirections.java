/*
 * Supplies navigation actions out of the potential-inquiries list: one to the complete-inquiry
 * screen carrying an Inquiry object plus a month and a year, and one to accreditation with no
 * arguments. The inquiry action holds its values in a map. getArguments checks at runtime whether
 * the Inquiry class is Parcelable or Serializable to decide how to place it in the Bundle.
 * Equality and hashing delegate to Inquiry's own equals and hashCode, alongside the two ints and
 * the action id.
 */
package com.zentato.android.cme;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zentato.android.R;
import com.zentato.android.model.Inquiry;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PotentialInquiriesDirections {

    /**
     * The inquiry must be non-null; month and year are passed through without range checks.
     */
    public static PotentialInquiriesToCompleteInquiryAction toCompleteInquiry(@NonNull Inquiry inquiry, int month, int year) {
        return new PotentialInquiriesToCompleteInquiryAction(inquiry, month, year);
    }

    public static NavDirections toAccreditation() {
        return new ActionOnlyNavDirections(R.id.action_potentialInquiriesListFragment_to_accreditationFragment);
    }

    public static class PotentialInquiriesToCompleteInquiryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private PotentialInquiriesToCompleteInquiryAction(@NonNull Inquiry inquiry, int month, int year) {
            // @NonNull is not enforced at runtime, so a null inquiry is rejected here with
            // IllegalArgumentException before anything is stored.
            if (inquiry == null) {
                throw new IllegalArgumentException("Argument \"inquiry\" is marked as non-null but was passed a null value.");
            }
            // The map keeps the Inquiry reference itself, so later changes to that object are
            // visible through getInquiry and the next getArguments call.
            arguments.put("inquiry", inquiry);
            arguments.put("month", month);
            arguments.put("year", year);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("inquiry")) {
                Inquiry inquiry = (Inquiry) arguments.get("inquiry");
                // The test is on the declared Inquiry class, not the instance. If the class
                // implements Parcelable, the value goes in with putParcelable; otherwise it goes
                // in with putSerializable if the class is Serializable.
                if (Parcelable.class.isAssignableFrom(Inquiry.class) || inquiry == null) {
                    __result.putParcelable("inquiry", (Parcelable) Parcelable.class.cast(inquiry));
                } else if (Serializable.class.isAssignableFrom(Inquiry.class)) {
                    __result.putSerializable("inquiry", (Serializable) Serializable.class.cast(inquiry));
                } else {
                    // If Inquiry is neither Parcelable nor Serializable, the failure shows up only
                    // when getArguments runs, not when the action is built.
                    throw new UnsupportedOperationException(Inquiry.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("month")) {
                int month = (Integer) arguments.get("month");
                __result.putInt("month", month);
            }
            if (arguments.containsKey("year")) {
                int year = (Integer) arguments.get("year");
                __result.putInt("year", year);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_potentialInquiriesListFragment_to_completeInquiryFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Inquiry getInquiry() {
            return (Inquiry) arguments.get("inquiry");
        }

        @SuppressWarnings("unchecked")
        public int getMonth() {
            return (Integer) arguments.get("month");
        }

        @SuppressWarnings("unchecked")
        public int getYear() {
            return (Integer) arguments.get("year");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PotentialInquiriesToCompleteInquiryAction that = (PotentialInquiriesToCompleteInquiryAction) object;
            if (arguments.containsKey("inquiry") != that.arguments.containsKey("inquiry")) {
                return false;
            }
            // Delegates to Inquiry.equals, so two actions holding distinct but equal inquiries
            // compare equal here.
            if (getInquiry() != null ? !getInquiry().equals(that.getInquiry()) : that.getInquiry() != null) {
                return false;
            }
            if (arguments.containsKey("month") != that.arguments.containsKey("month")) {
                return false;
            }
            if (getMonth() != that.getMonth()) {
                return false;
            }
            if (arguments.containsKey("year") != that.arguments.containsKey("year")) {
                return false;
            }
            if (getYear() != that.getYear()) {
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
            // Inquiry.hashCode is combined first, then month, year and action id. Each step
            // multiplies the running value by 31 and lets int overflow wrap.
            result = 31 * result + (getInquiry() != null ? getInquiry().hashCode() : 0);
            result = 31 * result + getMonth();
            result = 31 * result + getYear();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPotentialInquiriesListFragmentToCompleteInquiryFragment(actionId=" + getActionId() + "){"
                    + "inquiry=" + getInquiry()
                    + ", month=" + getMonth()
                    + ", year=" + getYear()
                    + "}";
        }
    }
}
