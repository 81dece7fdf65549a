/*
 * Reads the additional-findings screen's argument from a navigation Bundle and keeps it in a map.
 * The constructor is private, so fromBundle is the only way to build an instance. It throws unless
 * the Bundle holds a non-null "elrono" entry, so getElronoRequestParams of a built instance never
 * returns null. equals, hashCode and toString all read from the same map, so two instances match
 * when their elrono values are equal.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public class AdditionalFindingsFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private AdditionalFindingsFragmentArgs() {

    }

    public static AdditionalFindingsFragmentArgs fromBundle(Bundle bundle) {

        AdditionalFindingsFragmentArgs __args = new AdditionalFindingsFragmentArgs();
        // The class loader is set before reading, so a value of an app class can be rebuilt from
        // the Bundle.
        bundle.setClassLoader(AdditionalFindingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("elrono")) {
            ElronoRequestParams elrono;
            // This test looks at the declared class, not at the value. It decides whether the
            // untyped get followed by a cast may be used at all.
            if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                elrono = (ElronoRequestParams) bundle.get("elrono");
            } else {
                throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (elrono == null) {
                throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("elrono", elrono);
        } else {
            throw new IllegalArgumentException("Required argument \"elrono\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    public ElronoRequestParams getElronoRequestParams() {
        return (ElronoRequestParams) arguments.get("elrono");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AdditionalFindingsFragmentArgs that = (AdditionalFindingsFragmentArgs) object;
        if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
            return false;
        }
        // Null-aware comparison: two null values count as equal, and otherwise equals on this side
        // decides.
        if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and adds 31 times the earlier result. A null value would add 0.
        result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdditionalFindingsFragmentArgs{"
            + "elrono=" + getElronoRequestParams()
            + "}";
    }
}
