/*
 * Rebuilds the navigation arguments of a diagnosis details screen from a Bundle and exposes them
 * through typed getters, equals, hashCode and toString. fromBundle is the only way to create an
 * instance. It requires four keys in a fixed order, diagnosisRequestParams, toImages, showHandout
 * and handoutLang, and throws IllegalArgumentException for the first one that is missing or, for
 * the object and string keys, null. Values live in an untyped HashMap keyed by those names, and
 * each getter casts its entry back.
 */
package app.handout;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.model.DiagnosisRequestParams;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DiagnosisDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DiagnosisDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static DiagnosisDetailsFragmentArgs fromBundle(Bundle bundle) {
        DiagnosisDetailsFragmentArgs diagnosisDetailsFragmentArgs = new DiagnosisDetailsFragmentArgs();
        // Sets the class loader so the bundle can unparcel DiagnosisRequestParams with the app's
        // classes.
        bundle.setClassLoader(DiagnosisDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("diagnosisRequestParams")) {
            // The type must be Parcelable or Serializable to be read with bundle.get; otherwise
            // UnsupportedOperationException is thrown rather than an argument error.
            if (Parcelable.class.isAssignableFrom(DiagnosisRequestParams.class) || Serializable.class.isAssignableFrom(DiagnosisRequestParams.class)) {
                DiagnosisRequestParams diagnosisRequestParams = (DiagnosisRequestParams) bundle.get("diagnosisRequestParams");
                if (diagnosisRequestParams == null) {
                    throw new IllegalArgumentException("Argument \"diagnosisRequestParams\" is marked as non-null but was passed a null value.");
                } else {
                    diagnosisDetailsFragmentArgs.arguments.put("diagnosisRequestParams", diagnosisRequestParams);
                    if (bundle.containsKey("toImages")) {
                        // toImages is read as a primitive boolean, which yields false rather than
                        // null, so unlike the other keys it has no null check.
                        boolean z = bundle.getBoolean("toImages");
                        diagnosisDetailsFragmentArgs.arguments.put("toImages", Boolean.valueOf(z));
                        if (bundle.containsKey("showHandout")) {
                            String string = bundle.getString("showHandout");
                            if (string == null) {
                                throw new IllegalArgumentException("Argument \"showHandout\" is marked as non-null but was passed a null value.");
                            } else {
                                diagnosisDetailsFragmentArgs.arguments.put("showHandout", string);
                                if (bundle.containsKey("handoutLang")) {
                                    String string2 = bundle.getString("handoutLang");
                                    if (string2 == null) {
                                        throw new IllegalArgumentException("Argument \"handoutLang\" is marked as non-null but was passed a null value.");
                                    } else {
                                        diagnosisDetailsFragmentArgs.arguments.put("handoutLang", string2);
                                        // The instance is returned only after all four keys are
                                        // stored, so every getter finds its entry.
                                        return diagnosisDetailsFragmentArgs;
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"handoutLang\" is missing and does not have an android:defaultValue");
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"showHandout\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"toImages\" is missing and does not have an android:defaultValue");
                    }
                }
            } else {
                throw new UnsupportedOperationException(DiagnosisRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"diagnosisRequestParams\" is missing and does not have an android:defaultValue");
        }
    }

    public DiagnosisRequestParams getDiagnosisRequestParams() {
        return (DiagnosisRequestParams) arguments.get("diagnosisRequestParams");
    }

    /**
     * Unboxes the stored Boolean; fromBundle always stores one, so the entry is never missing.
     */
    public boolean getToImages() {
        return (Boolean) this.arguments.get("toImages");
    }

    public String getShowHandout() {
        return (String) arguments.get("showHandout");
    }

    public String getHandoutLang() {
        return (String) arguments.get("handoutLang");
    }

    /**
     * Two instances are equal when they share a class, have the same keys present and hold equal
     * values for all four arguments, with null matching only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            DiagnosisDetailsFragmentArgs diagnosisDetailsFragmentArgs = (DiagnosisDetailsFragmentArgs) obj;
            if (this.arguments.containsKey("diagnosisRequestParams") != diagnosisDetailsFragmentArgs.arguments.containsKey("diagnosisRequestParams")) {
                return false;
            } else if (getDiagnosisRequestParams() != null ? !getDiagnosisRequestParams().equals(diagnosisDetailsFragmentArgs.getDiagnosisRequestParams()) : diagnosisDetailsFragmentArgs.getDiagnosisRequestParams() != null) {
                return false;
            } else if (this.arguments.containsKey("toImages") != diagnosisDetailsFragmentArgs.arguments.containsKey("toImages")) {
                return false;
            } else if (getToImages() != diagnosisDetailsFragmentArgs.getToImages()) {
                return false;
            } else if (this.arguments.containsKey("showHandout") != diagnosisDetailsFragmentArgs.arguments.containsKey("showHandout")) {
                return false;
            } else if (getShowHandout() != null ? !getShowHandout().equals(diagnosisDetailsFragmentArgs.getShowHandout()) : diagnosisDetailsFragmentArgs.getShowHandout() != null) {
                return false;
            } else if (this.arguments.containsKey("handoutLang") != diagnosisDetailsFragmentArgs.arguments.containsKey("handoutLang")) {
                return false;
            } else if (getHandoutLang() != null ? !getHandoutLang().equals(diagnosisDetailsFragmentArgs.getHandoutLang()) : diagnosisDetailsFragmentArgs.getHandoutLang() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int i = 0;
        // Folds the four values with multiplier 31, using 0 for nulls and 1 for toImages true. For
        // example, all nulls with toImages false give ((31*31+0)*31+0)*31+0 = 923521.
        int hashCode = ((((getDiagnosisRequestParams() != null ? getDiagnosisRequestParams().hashCode() : 0) + 31) * 31) + (getToImages() ? 1 : 0)) * 31;
        if (getShowHandout() != null) {
            i = getShowHandout().hashCode();
        }
        return ((hashCode + i) * 31) + (getHandoutLang() != null ? getHandoutLang().hashCode() : 0);
    }

    public String toString() {
        return "DiagnosisDetailsFragmentArgs{diagnosisRequestParams=" + getDiagnosisRequestParams() + ", toImages=" + getToImages() + ", showHandout=" + getShowHandout() + ", handoutLang=" + getHandoutLang() + "}";
    }
}
