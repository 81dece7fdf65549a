/*
 * Supplies navigation actions out of the monthly potential-credits screen: one to the
 * potential-inquiries list carrying a month and a year, and one to accreditation with no
 * arguments. The month-year action stores both ints in a map and writes them into a new Bundle on
 * each getArguments call. Equality and hashing use both values and the action id.
 */
package com.zentato.android.cme;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class MonthlyPotentialCreditsDirections {

    /**
     * Neither value is range-checked here, so the receiving screen gets exactly what the caller
     * passed.
     */
    public static MonthlyPotentialToInquiriesAction toPotentialInquiries(int month, int year) {
        return new MonthlyPotentialToInquiriesAction(month, year);
    }

    public static NavDirections toAccreditation() {
        return new ActionOnlyNavDirections(R.id.action_monthlyPotentialCreditsFragment_to_accreditationFragment);
    }

    public static class MonthlyPotentialToInquiriesAction implements NavDirections {
        /**
         * Both keys are always stored by the constructor, so the getters unbox without a null
         * check.
         */
        private final HashMap arguments = new HashMap();

        private MonthlyPotentialToInquiriesAction(int month, int year) {
            arguments.put("month", month);
            arguments.put("year", year);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Written with putInt under the keys month and year, so the destination must read them
            // as ints.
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
            return R.id.action_monthlyPotentialCreditsFragment_to_potentialInquiriesListFragment;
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
            MonthlyPotentialToInquiriesAction that = (MonthlyPotentialToInquiriesAction) object;
            // Key presence always matches, so the month, then the year, then the action id decide
            // the result.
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
            // Example: month 4 and year 10 give 31+4 = 35, then 35*31+10 = 1095, then 1095*31 +
            // actionId = 33945 + actionId. Swapping the two values changes the hash, because month
            // is multiplied by 31 once more.
            result = 31 * result + getMonth();
            result = 31 * result + getYear();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMonthlyPotentialCreditsFragmentToPotentialInquiriesListFragment(actionId=" + getActionId() + "){"
                    + "month=" + getMonth()
                    + ", year=" + getYear()
                    + "}";
        }
    }
}
