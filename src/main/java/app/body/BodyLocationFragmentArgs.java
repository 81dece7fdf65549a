/*
 * Holds the navigation arguments for the body location screen: fromBundle requires a non-null
 * elrono and a non-null keyQuestions array, throws IllegalArgumentException when either is missing
 * or null, and stores both in a map for the typed getters. equals and hashCode treat the question
 * array by its elements.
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

public class BodyLocationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BodyLocationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BodyLocationFragmentArgs fromBundle(Bundle bundle) {
    BodyLocationFragmentArgs __result = new BodyLocationFragmentArgs();
    // The bundle needs the app's class loader to rebuild ElronoRequestParams and question objects
    // when they are read.
    bundle.setClassLoader(BodyLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("elrono")) {
      // If ElronoRequestParams implements neither Parcelable nor Serializable, reading fails with
      // UnsupportedOperationException rather than a cast error.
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
      // The returned Parcelable[] cannot be cast to the element type directly, so it is copied
      // into a DermExpertQuestion array; a wrong element type raises ArrayStoreException, and a
      // zero-length array is stored as it is.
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
    BodyLocationFragmentArgs that = (BodyLocationFragmentArgs) object;
    if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
      return false;
    }
    if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
    }
    if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
      return false;
    }
    // The comparison is element-wise, so distinct arrays holding equal questions compare equal.
    if (!Arrays.equals(getKeyQuestions(), that.getKeyQuestions())) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1 and multiplying by 31 per field, a null elrono contributes 0, and
    // Arrays.hashCode of the question array keeps hashCode consistent with equals.
    result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
    result = 31 * result + java.util.Arrays.hashCode(getKeyQuestions());
    return result;
  }

  @Override
  public String toString() {
    // The array is appended through its default toString, so the output shows its identity rather
    // than the questions.
    return "BodyLocationFragmentArgs{"
        + "elrono=" + getElrono()
        + ", keyQuestions=" + getKeyQuestions()
        + "}";
  }
}
