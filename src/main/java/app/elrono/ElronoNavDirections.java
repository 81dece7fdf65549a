/*
 * Builds the navigation request that carries a ElronoRequestParams and a caching revision along
 * the differentialBuilder-to-tabbedDiagnosisResults action. actionToTabbedResults is the only way
 * to create an ActionToTabbedResultsArgs, because its constructor is private; the constructor
 * rejects nulls and stores both values in a HashMap. getActionId() supplies the action resource ID, and
 * getArguments copies the stored values into a Bundle under the keys "ElronoRequestParams" and
 * "cachingRevision", which the receiving side must read by the same names. equals and hashCode
 * both use the two values and the action ID.
 */
package app.elrono;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ElronoNavDirections {

    public static ActionToTabbedResultsArgs actionToTabbedResults(ElronoRequestParams elronoRequestParams, String cachingRevision) {
        return new ActionToTabbedResultsArgs(elronoRequestParams, cachingRevision);
    }

    @SuppressWarnings("unused")
    public static class ActionToTabbedResultsArgs implements NavDirections {

        // backing storage for arguments
        private final HashMap arguments = new HashMap();

        // private ctor
        private ActionToTabbedResultsArgs(ElronoRequestParams elronoRequestParams, String cachingRevision) {
            // The checks run in order, so when both arguments are null the exception names
            // ElronoRequestParams. Because a null never reaches the map, every instance holds both
            // keys with non-null values.
            if (elronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            arguments.put("ElronoRequestParams", elronoRequestParams);
            if (cachingRevision == null) {
                throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
            }
            arguments.put("cachingRevision", cachingRevision);
        }

        @Override
        public int getActionId() {
            return R.id.action_differentialBuilderFragment_to_tabbedDiagnosisResultsFragment;
        }

        @SuppressWarnings("unchecked")
        public String getCachingRevision() {
            return (String) arguments.get("cachingRevision");
        }

        @SuppressWarnings("unchecked")
        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) arguments.get("ElronoRequestParams");
        }

        /**
         * Builds a new Bundle on each call. The containsKey checks always pass for instances made
         * by the constructor, since it stores both keys.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
                // Uses putParcelable if ElronoRequestParams implements Parcelable, otherwise
                // putSerializable if it implements Serializable. If it implements neither, this
                // call throws UnsupportedOperationException when navigation happens, not at
                // construction.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    __outBundle.putParcelable("ElronoRequestParams", Parcelable.class.cast(elronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    __outBundle.putSerializable("ElronoRequestParams", Serializable.class.cast(elronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("cachingRevision")) {
                String cachingRevision = (String) arguments.get("cachingRevision");
                __outBundle.putString("cachingRevision", cachingRevision);
            }
            return __outBundle;
        }

        /**
         * Combines the two argument hashes and the action ID with the multiplier 31, matching the
         * fields that equals compares. For example, with both argument hashes 0 the result is
         * 31*(31*(31*1+0)+0) = 29791 plus getActionId().
         */
        @Override
        public int hashCode() {
            int __result = 1;
            __result = 31 * __result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
            __result = 31 * __result + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        /**
         * Returns true only for an object of exactly this class with the same keys present, equal
         * argument values and the same action ID.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToTabbedResultsArgs that = (ActionToTabbedResultsArgs) object;
            if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                return false;
            }
            if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
                return false;
            }
            if (arguments.containsKey("cachingRevision") != that.arguments.containsKey("cachingRevision")) {
                return false;
            }
            if (getCachingRevision() != null ? !getCachingRevision().equals(that.getCachingRevision()) : that.getCachingRevision() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ActionDifferentialBuilderFragmentToTabbedDiagnosisResultsFragment(actionId=" + getActionId() + "){"
                    + "ElronoRequestParams="
                    + getElronoRequestParams()
                    + ", "
                    + "cachingRevision="
                    + getCachingRevision()
                    + "}";
        }
    }
}
