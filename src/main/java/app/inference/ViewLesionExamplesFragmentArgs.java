/*
 * Navigation arguments for the lesion examples screen, rebuilt from a Bundle and kept in a raw
 * HashMap keyed by argument name. fromBundle throws IllegalArgumentException on a missing or null
 * examples array and on a missing name. The getters cast the stored values back. equals, hashCode
 * and toString all read through those getters.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.zentato.android.dermexpert.LesionExampleImage;

import java.util.Arrays;
import java.util.HashMap;

public class ViewLesionExamplesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ViewLesionExamplesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ViewLesionExamplesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewLesionExamplesFragmentArgs __result = new ViewLesionExamplesFragmentArgs();
    // The class loader is needed for getParcelableArray to unparcel LesionExampleImage objects.
    bundle.setClassLoader(ViewLesionExamplesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("examples")) {
      LesionExampleImage[] examples;
      Parcelable[] __array = bundle.getParcelableArray("examples");
      if (__array != null) {
        // A Parcelable[] cannot be cast to the element type, so elements are copied into a typed
        // array; arraycopy throws ArrayStoreException if an element is not a LesionExampleImage.
        examples = new LesionExampleImage[__array.length];
        System.arraycopy(__array, 0, examples, 0, __array.length);
      } else {
        examples = null;
      }
      if (examples == null) {
        throw new IllegalArgumentException("Argument \"examples\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("examples", examples);
    } else {
      throw new IllegalArgumentException("Required argument \"examples\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      int name;
      // The key check proves only that the key exists; getInt returns 0 if the stored value is not
      // an int.
      name = bundle.getInt("name");
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","ThrowFromFinallyBlock"})
  @NonNull
  public LesionExampleImage[] getExamples() {
    return (LesionExampleImage[]) arguments.get("examples");
  }

  @SuppressWarnings({"unchecked","ThrowFromFinallyBlock"})
  public int getName() {
    // Unboxes the stored Integer; the key is always present because the private constructor leaves
    // fromBundle as the only way to build an instance.
    return (int) arguments.get("name");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ViewLesionExamplesFragmentArgs that = (ViewLesionExamplesFragmentArgs) object;
    if (arguments.containsKey("examples") != that.arguments.containsKey("examples")) {
      return false;
    }
    // Array equals is reference identity, so only args sharing the same array instance pass this
    // check.
    if (getExamples() != null ? !getExamples().equals(that.getExamples()) : that.getExamples() != null) {
      return false;
    }
    if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
      return false;
    }
    if (getName() != that.getName()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the elements; with one element of hash h and name 5 the result is 31
    // * (62 + h) + 5.
    result = 31 * result + (Arrays.hashCode(getExamples()));
    result = 31 * result + getName();
    return result;
  }

  @Override
  public String toString() {
    // The array prints as its default identity string, not as its elements.
    return "ViewLesionExamplesFragmentArgs{"
        + "examples=" + getExamples()
        + ", name=" + getName()
        + "}";
  }
}
