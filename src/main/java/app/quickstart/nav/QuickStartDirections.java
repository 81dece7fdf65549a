/*
 * Builds typed navigation requests that leave the quick-start differential screen for three
 * destinations: the differential builder, the differential home and the tabbed diagnosis results.
 * Each nested action stores its arguments in a map keyed by the exact names the destination reads
 * and rejects null arguments at construction. getArguments turns those arguments into a Bundle,
 * and getActionId supplies the navigation action resource. The static methods are the only way to
 * create these actions, because every constructor is private. equals, hashCode and toString cover
 * both the arguments and the action id, so two actions built from equal inputs compare equal.
 */
package app.quickstart.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class QuickStartDirections  {
    /**
     * Throws IllegalArgumentException when the params are null; startPage is stored as given, with
     * no range check.
     */
    public static ToDifferentialBuilderAction toDifferentialBuilder(
            ElronoRequestParams ElronoRequestParams, int startPage) {
        return new ToDifferentialBuilderAction(ElronoRequestParams, startPage);
    }

    public static ToDifferentialHomeAction toDifferentialHome(
            ElronoRequestParams ElronoRequestParams) {
        return new ToDifferentialHomeAction(ElronoRequestParams);
    }

    public static ToTabbedResultsAction toTabbedDiagnosisResults(
            ElronoRequestParams ElronoRequestParams, String cachingRevision) {
        return new ToTabbedResultsAction(ElronoRequestParams, cachingRevision);
    }

    public static class ToDifferentialBuilderAction implements NavDirections {
        /**
         * Raw map from argument name to value whose keys double as the Bundle keys, so renaming
         * one breaks the receiving screen's lookups.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check runs before anything is stored, so a constructed action always holds both
         * keys.
         */
        private ToDifferentialBuilderAction(ElronoRequestParams ElronoRequestParams, int startPage) {
            if (ElronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ElronoRequestParams", ElronoRequestParams);
            this.arguments.put("startPage", startPage);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
                // The class literal names the declared ElronoRequestParams type, not the runtime
                // object, so every instance takes the same branch: a Parcelable type goes in with
                // putParcelable, a Serializable one with putSerializable, and a type that is
                // neither throws UnsupportedOperationException on every call.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(ElronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(ElronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("startPage")) {
                __outBundle.putInt("startPage", (Integer) this.arguments.get("startPage"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_quickStartDifferentialFragment_to_differential_builder_fragment;
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
        }

        public int getStartPage() {
            // The unboxing never sees null, because the constructor always stores startPage as a
            // boxed Integer.
            return (Integer) this.arguments.get("startPage");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDifferentialBuilderAction that = (ToDifferentialBuilderAction) object;
            // Key presence is compared first, so an action lacking an argument never equals one
            // holding it, even when both getters return null.
            if (this.arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
            if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
                return false;
            }
            if (this.arguments.containsKey("startPage") != that.arguments.containsKey("startPage")) {
                return false;
            }
            if (getStartPage() != that.getStartPage()) {
                return false;
            }
            // The action id is constant for each class, so after the class test above this check
            // never fails on its own.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are combined in order with multiplier 31, wrapping on int overflow: with
            // params hash h, startPage 2 and action id A the result is 29853 + 961h + A.
            result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
            result = 31 * result + getStartPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label names the navigation action rather than this class and prints each
            // argument through its own toString.
            return "ActionQuickStartDifferentialFragmentToDifferentialBuilderFragment(actionId=" + getActionId() + "){"
                    + "ElronoRequestParams=" + getElronoRequestParams()
                    + ", startPage=" + getStartPage()
                    + "}";
        }
    }

    /**
     * Has the same shape as the builder action but carries only the elrono params.
     */
    public static class ToDifferentialHomeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToDifferentialHomeAction(ElronoRequestParams ElronoRequestParams) {
            if (ElronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ElronoRequestParams", ElronoRequestParams);
        }

        /**
         * Produces a Bundle holding only the params under the key ElronoRequestParams, chosen by
         * the same Parcelable-or-Serializable test as the builder action.
         */
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(ElronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(ElronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_quickStartDifferentialFragment_to_differential_home_fragment;
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDifferentialHomeAction that = (ToDifferentialHomeAction) object;
            if (this.arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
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
            // For params hash h and action id A this yields 961 + 31h + A.
            result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionQuickStartDifferentialFragmentToDifferentialHomeFragment(actionId=" + getActionId() + "){"
                    + "ElronoRequestParams=" + getElronoRequestParams()
                    + "}";
        }
    }

    public static class ToTabbedResultsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is stored, so a constructed action always holds
         * both and its getters never return null.
         */
        private ToTabbedResultsAction(ElronoRequestParams ElronoRequestParams, String cachingRevision) {
            if (ElronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ElronoRequestParams", ElronoRequestParams);
            if (cachingRevision == null) {
                throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cachingRevision", cachingRevision);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(ElronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(ElronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The revision string travels under the key cachingRevision next to the params.
            if (this.arguments.containsKey("cachingRevision")) {
                __outBundle.putString("cachingRevision", (String) this.arguments.get("cachingRevision"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_quickStartDifferentialFragment_to_tabbedDiagnosisResultsFragment;
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) this.arguments.get("ElronoRequestParams");
        }

        public String getCachingRevision() {
            return (String) this.arguments.get("cachingRevision");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTabbedResultsAction that = (ToTabbedResultsAction) object;
            if (this.arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
            if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
                return false;
            }
            if (this.arguments.containsKey("cachingRevision") != that.arguments.containsKey("cachingRevision")) {
                return false;
            }
            // Revisions are compared by content, so separate string instances with the same text
            // still match.
            if (getCachingRevision() != null ? !getCachingRevision().equals(that.getCachingRevision()) : that.getCachingRevision() != null) {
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
            // The revision's hash is mixed in after the params and before the action id, the same
            // order in which equals checks them.
            result = 31 * result + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unlike the other two actions, this label also prints the caching revision as plain
            // text.
            return "ActionQuickStartDifferentialFragmentToTabbedDiagnosisResultsFragment(actionId=" + getActionId() + "){"
                    + "ElronoRequestParams=" + getElronoRequestParams()
                    + ", cachingRevision=" + getCachingRevision()
                    + "}";
        }
    }

}
