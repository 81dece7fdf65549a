/*
 * Supplies typed navigation actions out of the search screens. Static factories validate their
 * inputs and build action objects, and each object keeps its arguments in a private map that
 * getArguments() copies into a fresh Bundle for navigation. The action id comes from getActionId(), and
 * equals, hashCode and toString all read the same map through the typed getters, so two actions
 * with equal arguments and id compare equal. Required references are checked at construction, so a
 * null fails early with IllegalArgumentException instead of later when the Bundle is built.
 */
package app.elrono;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.quickstart.QuickStartCategory;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leading from the search screens.
 */
public abstract class SearchNavDirections {

    /**
     * Action from the main fragment to the drug reaction search fragment; it carries no arguments.
     */
    public static NavDirections actionMainFragmentToSearchDrugReactionFragment() {
        // Only the action resource id is passed to ActionOnlyNavDirections; no argument map is built for this action.
        return new ActionOnlyNavDirections(R.id.action_mainFragment_to_searchDrugReactionFragment);
    }

    /**
     * Action from the chief complaint search to the Differential Builder.
     * @param startPage The page to initiate the Differential Builder at.
     * @param elronoRequestParams The parameters to initiate Differential Builder with.
     */
    public static ActionToDifferentialBuilder actionToDifferentialBuilder(ElronoRequestParams elronoRequestParams, int startPage) {
        // Delegates to the private constructor, which rejects a null params object; startPage is
        // not range-checked and is boxed into the argument map as given.
        return new ActionToDifferentialBuilder(elronoRequestParams, startPage);
    }

    /**
     * Action for navigating to Differential Home from the chief complaint search.
     * @param elronoRequestParams The parameters to initiate Differential with.
     */
    public static ActionToDifferentialHome actionToDifferentialHome(ElronoRequestParams elronoRequestParams) {
        // The constructor throws IllegalArgumentException when params is null, so no action is
        // ever created without them.
        return new ActionToDifferentialHome(elronoRequestParams);
    }

    /**
     * Action for navigating to Quick Start Differential.
     * @param qsCategory The Quick Start category with which to initiate Quick Start.
     */
    public static NavigateToQuickStartDifferential navigateToQuickStartDifferential(QuickStartCategory qsCategory) {
        // A null category is rejected by the constructor with IllegalArgumentException.
        return new NavigateToQuickStartDifferential(qsCategory);
    }

    /**
     * Navigates to the Differential Home fragment.
     */
    public static class ActionToDifferentialHome implements NavDirections {

        /**
         * Keyed by the same strings used as Bundle keys in getArguments(), so the map key and
         * Bundle key for a value always match; only the constructor writes to it.
         */
        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionToDifferentialHome(ElronoRequestParams elronoRequestParams) {
            // Failing here means the getter and the Bundle code never see a missing required value
            // for an action built through the factory.
            if (elronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ElronoRequestParams", elronoRequestParams);
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a caller can change it without affecting
            // this action or later calls.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
                // The test is on the declared class, not the runtime value, so every instance
                // takes the same branch; a null value takes the Parcelable branch and is stored as
                // a null entry under the key.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(elronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(elronoRequestParams));
                } else {
                    // Reached only if the declared type is neither Parcelable nor Serializable;
                    // the error surfaces when the Bundle is built, not at construction.
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This id is also part of equals and hashCode, so actions with equal params but
            // different ids never compare equal.
            return R.id.action_searchChiefComplaintFragment_to_differentialHomeFragment;
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) arguments.get("ElronoRequestParams");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToDifferentialHome that = (ActionToDifferentialHome) object;
            // Key presence is compared first so that a stored null and an absent key are told
            // apart, since get() returns null in both cases.
            if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
            // Null-safe comparison: two nulls match, one null and one non-null do not, and
            // otherwise the params class's own equals decides.
            if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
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
            // Uses the usual 31-multiplier fold: with a params hash of 5 and an action id of 7,
            // result goes 1, then 31*1+5=36, then 31*36+7=1123; null params contribute 0.
            result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label names the source and target screens rather than this class, so log output
            // will not match the class name.
            return "ActionSearchChiefComplaintFragmentToDifferentialHomeFragment(actionId=" + getActionId() + "){"
                + "ElronoRequestParams=" + getElronoRequestParams()
                + "}";
        }
    }

    /**
     * Navigates to Quick Start Differential.
     */
    public static class NavigateToQuickStartDifferential implements NavDirections {

        private final HashMap<String, Object> arguments = new HashMap<>();

        private NavigateToQuickStartDifferential(QuickStartCategory category) {
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
            }
            // Stored under "category", the same key that getArguments() writes to the Bundle and
            // getCategory() reads back.
            this.arguments.put("category", category);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("category")) {
                QuickStartCategory category = (QuickStartCategory) arguments.get("category");
                // As with the params action, the branch follows the declared class of category,
                // and a null value would be written with putParcelable.
                if (Parcelable.class.isAssignableFrom(QuickStartCategory.class) || category == null) {
                    __outBundle.putParcelable("category", (Parcelable) Parcelable.class.cast(category));
                } else if (Serializable.class.isAssignableFrom(QuickStartCategory.class)) {
                    __outBundle.putSerializable("category", (Serializable) Serializable.class.cast(category));
                } else {
                    throw new UnsupportedOperationException(QuickStartCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() { return R.id.navigateToQuickStartDifferential; }

        public QuickStartCategory getCategory() {
            return (QuickStartCategory) arguments.get("category");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavigateToQuickStartDifferential that = (NavigateToQuickStartDifferential) object;
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            // Null-safe equality that defers to the category's own equals when both sides are
            // non-null.
            if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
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
            // Example: a category hash of 4 and an action id of 9 give 31*1+4=35, then
            // 31*35+9=1094.
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToQuickStartDifferential(actionId=" + getActionId() + "){"
                + "category=" + getCategory()
                + "}";
        }
    }

    /**
     * Routes to Builder pages of the Differential Builder.
     */
    public static class ActionToDifferentialBuilder implements NavDirections {

        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionToDifferentialBuilder(ElronoRequestParams elronoRequestParams, int startPage) {
            if (elronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ElronoRequestParams", elronoRequestParams);
            // startPage is autoboxed to Integer here; because it is always stored, getStartPage()
            // never unboxes a null for an action built by the factory.
            this.arguments.put("startPage", startPage);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(elronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(elronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("startPage")) {
                // The cast unboxes the stored Integer, and putInt writes a primitive, so the
                // receiver reading "startPage" gets exactly the value passed to the factory.
                __outBundle.putInt("startPage", (int) arguments.get("startPage"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_searchChiefComplaintFragment_to_differential_builder_fragment;
        }

        public int getStartPage() {
            // Unboxing would throw NullPointerException only if the key were missing, which the
            // constructor prevents.
            return (int) arguments.get("startPage");
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) arguments.get("ElronoRequestParams");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToDifferentialBuilder that = (ActionToDifferentialBuilder) object;
            if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
            if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
                return false;
            }
            // After the presence check, startPage is compared as primitive ints, so two actions
            // differ if the params, the page or the action id differ.
            if (arguments.containsKey("startPage") != that.arguments.containsKey("startPage")) {
                return false;
            }
            if (getStartPage() != that.getStartPage()) {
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
            result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
            // Example with params hash 5, startPage 2 and action id 7: 1 becomes 36, then
            // 31*36+2=1118, then 31*1118+7=34665.
            result = 31 * result + getStartPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reports the action id and both arguments in the same order that equals compares
            // them.
            return "ActionSearchChiefComplaintFragmentToDifferentialBuilderFragment(actionId=" + getActionId() + "){"
                + "ElronoRequestParams=" + getElronoRequestParams()
                + ", startPage=" + getStartPage()
                + "}";
        }
    }
}
