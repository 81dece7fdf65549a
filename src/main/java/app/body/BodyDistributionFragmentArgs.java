/*
 * Reads and holds the navigation arguments for the body distribution screen: fromBundle checks
 * that a non-null elrono and a non-null keyQuestions array are present, throws
 * IllegalArgumentException otherwise, and stores both in a map that the getters read back. equals
 * and hashCode compare both values, with the question array compared element by element.
 */
package app.body;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.dermexpert.DermExpertQuestion;
import com.zentato.android.model.ElronoRequestParams;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class BodyDistributionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BodyDistributionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BodyDistributionFragmentArgs fromBundle(Bundle bundle) {
    BodyDistributionFragmentArgs __result = new BodyDistributionFragmentArgs();
    // Setting the class loader lets the bundle unmarshal the app's Parcelable classes when values
    // are read.
    bundle.setClassLoader(BodyDistributionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("elrono")) {
      // Checked at run time against ElronoRequestParams' declared interfaces; if it is neither
      // Parcelable nor Serializable, an UnsupportedOperationException is thrown even when the key
      // is present.
      if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
        ElronoRequestParams elrono = (ElronoRequestParams) bundle.get("elrono");
        if (elrono == null) {
          throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("elrono", elrono);
      } else {
        throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"elrono\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("keyQuestions")) {
      DermExpertQuestion[] keyQuestions;
      // getParcelableArray returns a Parcelable array that cannot be cast to DermExpertQuestion[],
      // so the elements are copied into a new typed array; an element of another type makes
      // arraycopy throw ArrayStoreException, while an empty array passes.
      Object[] __array = bundle.getParcelableArray("keyQuestions");
      if (__array != null) {
          keyQuestions = new DermExpertQuestion[__array.length];
          System.arraycopy(__array, 0, keyQuestions, 0, __array.length);
      }
      else {
          keyQuestions = null;
      }
      if (keyQuestions == null) {
        throw new IllegalArgumentException("Argument \"keyQuestions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keyQuestions", keyQuestions);
    } else {
      throw new IllegalArgumentException("Required argument \"keyQuestions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DermExpertQuestion[] getKeyQuestions() {
    return (DermExpertQuestion[]) arguments.get("keyQuestions");
  }

  @SuppressWarnings("unchecked")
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
    BodyDistributionFragmentArgs that = (BodyDistributionFragmentArgs) object;
    if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
      return false;
    }
    if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
    }
    if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
      return false;
    }
    // Arrays.equals compares element by element through each question's equals, so two args
    // holding equal but distinct arrays are equal.
    if (!Arrays.equals(getKeyQuestions(), that.getKeyQuestions())) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
    // Arrays.hashCode matches the Arrays.equals comparison; with both values null the result is 31
    // * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + java.util.Arrays.hashCode(getKeyQuestions());
    return result;
  }

  @Override
  public String toString() {
    // The key questions print as the array's type and identity hash, not its elements.
    return "BodyDistributionFragmentArgs{"
        + "elrono=" + getElrono()
        + ", keyQuestions=" + getKeyQuestions()
        + "}";
  }
}
