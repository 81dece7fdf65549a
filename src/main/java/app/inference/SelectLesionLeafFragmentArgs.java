/*
 * Reads the required int "parentId" from a navigation bundle into a holder that only fromBundle
 * can create. The value is boxed into a map, and getParentId, equals, hashCode and toString all
 * read it back from there.
 */
package app.inference;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectLesionLeafFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectLesionLeafFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SelectLesionLeafFragmentArgs fromBundle(Bundle bundle) {
      SelectLesionLeafFragmentArgs __result = new SelectLesionLeafFragmentArgs();
      bundle.setClassLoader(SelectLesionLeafFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("parentId")) {
          int parentId;
          // The key is known to exist here. Bundle.getInt still returns 0 if the stored value is
          // not an int, so a wrongly typed value is read as 0 and is not rejected.
          parentId = bundle.getInt("parentId");
          __result.arguments.put("parentId", parentId);
      } else {
          throw new IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue");
      }
    return __result;
  }

  public int getParentId() {
    // This unboxes the Integer that fromBundle stored. Every instance built there holds the key,
    // so the cast never sees null.
    return (int) arguments.get("parentId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectLesionLeafFragmentArgs that = (SelectLesionLeafFragmentArgs) object;
    if (arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
        return false;
    }
    if (getParentId() != that.getParentId()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a parentId of 5 gives 31 * 1 + 5 = 36. A negative id yields a smaller hash,
    // which is valid.
    result = 31 * result + getParentId();
    return result;
  }

  @Override
  public String toString() {
    return "SelectLesionLeafFragmentArgs{"
        + "parentId=" + getParentId()
        + "}";
  }
}
