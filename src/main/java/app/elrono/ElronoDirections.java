/*
 * Builds navigation actions that leave the differential home screen. Each factory makes an action
 * holding its arguments in a HashMap and rejects nulls at construction. getArguments copies the
 * map into a Bundle under the same keys, and getActionId names the resource destination. equals,
 * hashCode and toString all cover the stored arguments and the action id, so two actions with
 * equal arguments are interchangeable.
 */
package app.elrono;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ElronoDirections {
    /**
     * Throws IllegalArgumentException when elronoRequestParams is null.
     */
    public static DifferentialBuilderAction toDifferentialBuilder(int startPage, ElronoRequestParams elronoRequestParams) {
        return new DifferentialBuilderAction(startPage, elronoRequestParams);
    }

    public static TabbedDiagnosisResultsAction toTabbedDiagnosisResults(ElronoRequestParams elronoRequestParams, String cachingRevision) {
        return new TabbedDiagnosisResultsAction(elronoRequestParams, cachingRevision);
    }

    public static class DifferentialBuilderAction implements NavDirections {
        /**
         * Keys double as the Bundle keys. After construction "startPage" and "ElronoRequestParams"
         * are always present.
         */
        private final HashMap arguments;

        private DifferentialBuilderAction(int startPage, ElronoRequestParams elronoRequestParams) {
            arguments = new HashMap();
            // Stored before the null check. When the check fails the object is thrown away, so the
            // partial map is never seen.
            arguments.put("startPage", Integer.valueOf(startPage));
            if (elronoRequestParams != null) {
                arguments.put("ElronoRequestParams", elronoRequestParams);
                return;
            }
            throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
        }

        public int getStartPage() {
            // The unboxing cannot meet null, because the constructor always stores this key.
            return ((Integer) arguments.get("startPage")).intValue();
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) arguments.get("ElronoRequestParams");
        }

        @Override
        public int getActionId() {
            return R.id.action_differentialHomeFragment_to_differentialBuilderFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("startPage")) {
                bundle.putInt("startPage", ((Integer) arguments.get("startPage")).intValue());
            }
            if (arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
                // The type test runs at run time. A Parcelable type, or a null value, goes in as a
                // parcelable, else a Serializable type goes in as serializable, else the call
                // throws. The constructor rejects null, so the null case does not occur here.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    bundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(elronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    bundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(elronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                DifferentialBuilderAction differentialBuilderAction = (DifferentialBuilderAction) obj;
                // Differing key presence or start page ends the comparison early. The params are
                // then compared with null handled on both sides, and the action id last.
                if (arguments.containsKey("startPage") != differentialBuilderAction.arguments.containsKey("startPage") || getStartPage() != differentialBuilderAction.getStartPage() || arguments.containsKey("ElronoRequestParams") != differentialBuilderAction.arguments.containsKey("ElronoRequestParams")) {
                    return false;
                }
                if (getElronoRequestParams() == null ? differentialBuilderAction.getElronoRequestParams() == null : getElronoRequestParams().equals(differentialBuilderAction.getElronoRequestParams())) {
                    return getActionId() == differentialBuilderAction.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For example, startPage 2 and params with hash 0 give ((2+31)*31+0)*31 = 31713, plus
            // the action id.
            return ((((getStartPage() + 31) * 31) + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // The label names the source and target fragments, followed by both arguments.
            return "ActionDifferentialHomeFragmentToDifferentialBuilderFragment(actionId=" + getActionId() + "){startPage=" + getStartPage() + ", ElronoRequestParams=" + getElronoRequestParams() + "}";
        }
    }

    public static class TabbedDiagnosisResultsAction implements NavDirections {
        private final HashMap arguments;

        /**
         * elronoRequestParams is checked first, then cachingRevision. Each null throws
         * IllegalArgumentException naming that argument.
         */
        private TabbedDiagnosisResultsAction(ElronoRequestParams elronoRequestParams, String cachingRevision) {
            arguments = new HashMap();
            if (elronoRequestParams != null) {
                arguments.put("ElronoRequestParams", elronoRequestParams);
                if (cachingRevision != null) {
                    arguments.put("cachingRevision", cachingRevision);
                    return;
                }
                throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
        }

        public ElronoRequestParams getElronoRequestParams() {
            return (ElronoRequestParams) arguments.get("ElronoRequestParams");
        }

        public String getCachingRevision() {
            return (String) arguments.get("cachingRevision");
        }

        @Override
        public int getActionId() {
            // This action id points to the tabbed diagnosis results destination.
            return R.id.action_differentialHomeFragment_to_tabbedDiagnosisResultsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
                // The same run-time choice as in the other action: parcelable, serializable or an
                // exception.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    bundle.putParcelable("ElronoRequestParams", (Parcelable) Parcelable.class.cast(elronoRequestParams));
                } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                    bundle.putSerializable("ElronoRequestParams", (Serializable) Serializable.class.cast(elronoRequestParams));
                } else {
                    throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("cachingRevision")) {
                // The caching revision goes in as a plain string.
                bundle.putString("cachingRevision", (String) arguments.get("cachingRevision"));
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                TabbedDiagnosisResultsAction tabbedDiagnosisResultsAction = (TabbedDiagnosisResultsAction) obj;
                if (arguments.containsKey("ElronoRequestParams") != tabbedDiagnosisResultsAction.arguments.containsKey("ElronoRequestParams")) {
                    return false;
                }
                // Returns false if the params differ or the "cachingRevision" key is present on
                // only one side. The revisions are compared next, then the action id.
                if ((getElronoRequestParams() == null ? tabbedDiagnosisResultsAction.getElronoRequestParams() != null : !getElronoRequestParams().equals(tabbedDiagnosisResultsAction.getElronoRequestParams())) || arguments.containsKey("cachingRevision") != tabbedDiagnosisResultsAction.arguments.containsKey("cachingRevision")) {
                    return false;
                }
                if (getCachingRevision() == null ? tabbedDiagnosisResultsAction.getCachingRevision() == null : getCachingRevision().equals(tabbedDiagnosisResultsAction.getCachingRevision())) {
                    return getActionId() == tabbedDiagnosisResultsAction.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For example, with both hashes 0 the value is ((0+31)*31+0)*31 = 29791, plus the
            // action id.
            return (((((getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0) + 31) * 31) + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionDifferentialHomeFragmentToTabbedDiagnosisResultsFragment(actionId=" + getActionId() + "){ElronoRequestParams=" + getElronoRequestParams() + ", cachingRevision=" + getCachingRevision() + "}";
        }
    }
}
