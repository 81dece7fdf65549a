/*
 * Builds the navigation request that opens a diagnosis from search, carrying the request
 * parameters, an images flag and two handout strings. The constructor is private, so the static
 * factory is the only way to get an ActionDisplayDiagnosis. The constructor checks and stores the
 * four values in one map. The navigation component then reads the action id and the Bundle from
 * getArguments, while the typed getters, equals, hashCode and toString all read that same map.
 */
package com.zentato.android.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zentato.android.R;
import com.zentato.android.model.DiagnosisRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class SearchDirections {
    /**
     * Every object argument is required; a null fails here with IllegalArgumentException, before
     * any navigation is attempted.
     */
    public static ActionDisplayDiagnosis actionDisplayDiagnosis(
            DiagnosisRequestParams diagnosisRequestParams,
            boolean toImages, String showHandout,
            String handoutLang) {
        return new ActionDisplayDiagnosis(diagnosisRequestParams, toImages, showHandout, handoutLang);
    }

    public static class ActionDisplayDiagnosis implements NavDirections {
        /**
         * Raw map from argument name to boxed value; its keys must match those used by
         * getArguments, the getters and equals, and the Bundle keys the destination reads.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionDisplayDiagnosis(DiagnosisRequestParams diagnosisRequestParams,
                boolean toImages, String showHandout, String handoutLang) {
            // Checks run in parameter order, so when several values are null the exception names
            // the first one, diagnosisRequestParams before showHandout before handoutLang.
            if (diagnosisRequestParams == null) {
                throw new IllegalArgumentException("Argument \"diagnosisRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("diagnosisRequestParams", diagnosisRequestParams);
            // The boolean is autoboxed to Boolean; getToImages and getArguments unbox it, which
            // cannot fail because the constructor always stores this key.
            this.arguments.put("toImages", toImages);
            if (showHandout == null) {
                throw new IllegalArgumentException("Argument \"showHandout\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("showHandout", showHandout);
            if (handoutLang == null) {
                throw new IllegalArgumentException("Argument \"handoutLang\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("handoutLang", handoutLang);
        }

        @Override
        public int getActionId() {
            // The action id also takes part in equals and hashCode, so equal arguments under a
            // different action never compare equal.
            return R.id.action_displayDiagnosis;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes to the returned Bundle do not
            // reach this object's map.
            Bundle _args = new Bundle();
            // The constructor always stores all four keys, so each containsKey check passes and
            // every value is written to the Bundle.
            if (this.arguments.containsKey("diagnosisRequestParams")) {
                DiagnosisRequestParams diagnosisRequestParams = (DiagnosisRequestParams) this.arguments.get("diagnosisRequestParams");
                // The write path is chosen at runtime from the class, not the value: Parcelable
                // wins and uses putParcelable, otherwise a Serializable class uses
                // putSerializable, and a class that is neither makes this call throw
                // UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(DiagnosisRequestParams.class) && diagnosisRequestParams != null) {
                    if (Serializable.class.isAssignableFrom(DiagnosisRequestParams.class)) {
                        _args.putSerializable("diagnosisRequestParams", (Serializable) Serializable.class.cast(diagnosisRequestParams));
                    } else {
                        throw new UnsupportedOperationException(DiagnosisRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    _args.putParcelable("diagnosisRequestParams", (Parcelable) Parcelable.class.cast(diagnosisRequestParams));
                }
            }

            if (this.arguments.containsKey("toImages")) {
                boolean toImages = (Boolean) this.arguments.get("toImages");
                _args.putBoolean("toImages", toImages);
            }

            if (this.arguments.containsKey("showHandout")) {
                String showHandout = (String) this.arguments.get("showHandout");
                _args.putString("showHandout", showHandout);
            }

            if (this.arguments.containsKey("handoutLang")) {
                String handoutLang = (String) this.arguments.get("handoutLang");
                _args.putString("handoutLang", handoutLang);
            }

            return _args;
        }

        public DiagnosisRequestParams getDiagnosisRequestParams() {
            return (DiagnosisRequestParams) this.arguments.get("diagnosisRequestParams");
        }

        public boolean getToImages() {
            return (Boolean) this.arguments.get("toImages");
        }

        public String getShowHandout() {
            return (String) this.arguments.get("showHandout");
        }

        public String getHandoutLang() {
            return (String) this.arguments.get("handoutLang");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SearchDirections.ActionDisplayDiagnosis that = (SearchDirections.ActionDisplayDiagnosis) object;
                if (this.arguments.containsKey("diagnosisRequestParams") != that.arguments.containsKey("diagnosisRequestParams")) {
                    return false;
                } else if (this.getDiagnosisRequestParams() != null ? !this.getDiagnosisRequestParams().equals(that.getDiagnosisRequestParams()) : that.getDiagnosisRequestParams() != null) {
                    return false;
                } else if (this.arguments.containsKey("toImages") != that.arguments.containsKey("toImages")) {
                    return false;
                } else if (this.getToImages() != that.getToImages()) {
                    return false;
                } else if (this.arguments.containsKey("showHandout") != that.arguments.containsKey("showHandout")) {
                    return false;
                } else if (this.getShowHandout() != null ? !this.getShowHandout().equals(that.getShowHandout()) : that.getShowHandout() != null) {
                    return false;
                } else if (this.arguments.containsKey("handoutLang") != that.arguments.containsKey("handoutLang") ) {
                    return false;
                } else if (this.getHandoutLang() != null ? !this.getHandoutLang().equals(that.getHandoutLang()) : that.getHandoutLang() != null ) {
                    return false;
                } else {
                    // Reached only when every argument matches; the action ids still have to
                    // agree.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the fields in the same order as equals with multiplier 31, a null counting as
            // 0 and toImages as 1 or 0, so objects that are equal always hash alike.
            result = 31 * result + (this.getDiagnosisRequestParams() != null ? this.getDiagnosisRequestParams().hashCode() : 0);
            result = 31 * result + (this.getToImages() ? 1 : 0);
            result = 31 * result + (this.getShowHandout() != null ? this.getShowHandout().hashCode() : 0);
            result = 31 * result + (this.getHandoutLang() != null ? this.getHandoutLang().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses the getters, so each object value appears through its own toString and a null
            // appears as "null".
            return "ActionDisplayDiagnosis(actionId=" + this.getActionId() + "){diagnosisRequestParams=" + this.getDiagnosisRequestParams() + ", toImages=" + this.getToImages() + ", showHandout=" + this.getShowHandout() + ", handoutLang=" + this.getHandoutLang() + "}";
        }
    }
}
