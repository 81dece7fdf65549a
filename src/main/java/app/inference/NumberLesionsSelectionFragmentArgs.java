/*
 * Reads the lesion-count screen's single argument from a navigation Bundle into a private map.
 * fromBundle is the only factory, because the constructor is private. It throws
 * IllegalArgumentException when "elrono" is absent or null, so every built instance holds a
 * non-null ElronoRequestParams. The getter, equals, hashCode and toString all take the value from
 * that map, so equality follows the elrono's own equals.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public class NumberLesionsSelectionFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private NumberLesionsSelectionFragmentArgs() {

    }

    public static NumberLesionsSelectionFragmentArgs fromBundle(Bundle bundle) {

        NumberLesionsSelectionFragmentArgs __args = new NumberLesionsSelectionFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild a Parcelable or Serializable of
        // an app class when get is called.
        bundle.setClassLoader(NumberLesionsSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("elrono")) {
            ElronoRequestParams elrono;
            // The class-level check passes or fails the same way every time, because it does not
            // depend on the Bundle's contents.
            if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                elrono = (ElronoRequestParams) bundle.get("elrono");
            } else {
                throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but mapped to null fails here, which is separate from a
            // missing key failing below.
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
        NumberLesionsSelectionFragmentArgs that = (NumberLesionsSelectionFragmentArgs) object;
        if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
            return false;
        }
        if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a single value the result is 31 + hash, or 31 when the value is null.
        result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NumberLesionsSelectionFragmentArgs{"
            + "elrono=" + getElronoRequestParams()
            + "}";
    }
}
