/*
 * Builds the navigation action from the tabbed diagnosis results screen to the differential
 * builder screen, carrying a start page and the request parameters as arguments. The static
 * factory validates its inputs and creates an ActionToDifferentialBuilder. Both values are kept in
 * a private map. Navigation reads the action id and the Bundle from getArguments. The equals,
 * hashCode and toString methods derive from the same two arguments plus the fixed action id.
 */
package app.elrono;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ElronoDirections2 {

    /**
     * Entry point for callers; the constructor is private, so every instance comes from here and
     * carries both arguments.
     */
    public static ActionToDifferentialBuilder actionToDifferentialBuilder(int startPage, ElronoRequestParams ElronoRequestParams) {
        return new ActionToDifferentialBuilder(startPage, ElronoRequestParams);
    }

    public static class ActionToDifferentialBuilder implements NavDirections {

        /**
         * Raw map keyed by "startPage" and "ElronoRequestParams"; getters, equals, getArguments
         * and hashCode all read these exact keys, so renaming one key means changing every read.
         */
        private final HashMap arguments = new HashMap();

        private ActionToDifferentialBuilder( int startPage, ElronoRequestParams ElronoRequestParams) {

            // A null params value is rejected here, so in practice the getters never see a missing
            // or null params entry.
            if (ElronoRequestParams == null) {
                throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("startPage", startPage);
            this.arguments.put("ElronoRequestParams", ElronoRequestParams);
        }




        @Override
        public int getActionId() {
            // Constant for every instance, so the id comparison in equals only matters against the
            // class's own instances, which all share it.
            return R.id.action_tabbedDiagnosisResultsFragment_to_differentialBuilderFragment;
        }

        public int getStartPage() {

            // Unboxes the stored Integer; this cannot fail because the constructor always stores
            // the key.
            return (int)this.arguments.get("startPage");

        }

        public ElronoRequestParams getElronoRequestParams() {

            return (ElronoRequestParams)this.arguments.get("ElronoRequestParams");

        }


        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                // Exact class match, not instanceof, so a subclass instance is never equal to a
                // plain ActionToDifferentialBuilder.
                if (object != null && this.getClass() == object.getClass()) {

                    ElronoDirections2.ActionToDifferentialBuilder that = (ElronoDirections2.ActionToDifferentialBuilder)object;
                    // Both instances always hold both keys, so these presence checks pass and the
                    // value comparisons decide the result.
                    if (this.arguments.containsKey("startPage") != that.arguments.containsKey("startPage")) {
                        return false;
                    } else if (this.getStartPage() != that.getStartPage()) {
                        return false;
                    } else if (this.arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
                        return false;
                    } else {
                        if (this.getElronoRequestParams() != null) {
                            if (!this.getElronoRequestParams().equals(that.getElronoRequestParams())) {
                                return false;
                            }
                        } else if (that.getElronoRequestParams() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            }
        }



        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();

            if (this.arguments.containsKey("startPage")) {
                int startPage = (int)this.arguments.get("startPage");
                bundle.putInt("startPage", startPage);
            }

            if (this.arguments.containsKey("ElronoRequestParams")) {
                ElronoRequestParams elronoRequestParams = (ElronoRequestParams)this.arguments.get("ElronoRequestParams");
                // The class check picks the Bundle storage form: Parcelable when the params type
                // implements it, otherwise Serializable, otherwise an
                // UnsupportedOperationException; a null value goes through the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elronoRequestParams == null) {
                    bundle.putParcelable("ElronoRequestParams", (Parcelable)Parcelable.class.cast(elronoRequestParams));
                } else {
                    if (!Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                        throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    bundle.putSerializable("ElronoRequestParams", (Serializable)Serializable.class.cast(elronoRequestParams));
                }
            }

            return bundle;


        }

        @Override
        public int hashCode() {
            int paramsHash;
            if (this.getElronoRequestParams() != null) {
                paramsHash = this.getElronoRequestParams().hashCode();
            } else {
                paramsHash = 0;
            }


            // Standard 31-multiplier combination with int overflow wrapping; for example startPage
            // 2 and a null params give ((2 + 31) * 31 + 0) * 31 = 31713, plus the action id.
            return ((this.getStartPage() + 31) * 31 + paramsHash) * 31 + this.getActionId();
        }

        @Override
        public String toString(){
            return "ActionTabbedDiagnosisResultsFragmentToDifferentialBuilderFragment(actionId=" + this.getActionId() + "){startPage=" + this.getStartPage() + ", ElronoRequestParams=" + this.getElronoRequestParams() + "}";
        }
    }
}
