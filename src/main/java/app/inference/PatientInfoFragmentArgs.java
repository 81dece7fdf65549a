/*
 * Reads a navigation argument bundle into a holder for one required ElronoRequestParams stored
 * under the key "elrono". The constructor is private, so fromBundle is the only way to build an
 * instance. It checks that the value is present and non-null, then stores it in a map that
 * getElrono, equals, hashCode and toString all read back.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.model.ElronoRequestParams;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PatientInfoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PatientInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static PatientInfoFragmentArgs fromBundle(Bundle bundle) {
      PatientInfoFragmentArgs __result = new PatientInfoFragmentArgs();
      // The class loader is set first so the bundle can unparcel the app's own ElronoRequestParams
      // type when the value is read.
      bundle.setClassLoader(PatientInfoFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("elrono")) {
          ElronoRequestParams elrono;
          // Both operands are fixed class constants, so the outcome is the same on every call for
          // this type. The throw is reached only if the type is neither Parcelable nor
          // Serializable.
          if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
              elrono = (ElronoRequestParams) bundle.get("elrono");
          } else {
              throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
          // A key that is present but holds null is rejected, so getElrono never returns null on
          // an instance built by fromBundle.
          if (elrono == null) {
              throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
          }
          __result.arguments.put("elrono", elrono);
      } else {
          throw new IllegalArgumentException("Required argument \"elrono\" is missing and does not have an android:defaultValue");
      }
    return __result;
  }

  public ElronoRequestParams getElrono() {
    return (ElronoRequestParams) arguments.get("elrono");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PatientInfoFragmentArgs that = (PatientInfoFragmentArgs) object;
    if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
    }
    if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 + elrono.hashCode(), or 31 when elrono is null. This matches equals, which
    // compares only this argument.
    result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PatientInfoFragmentArgs{"
        + "elrono=" + getElrono()
        + "}";
  }
}
