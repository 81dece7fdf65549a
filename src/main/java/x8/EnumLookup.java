/*
 * Finds the constant of an enum class whose extracted key equals a given value.
 */
package x8;

import java.util.Objects;
import java.util.function.Function;

public final class EnumLookup {

  private EnumLookup() {
  }

  /** Returns the first constant of enumClass for which key gives value, or null when none does. */
  public static Object find(Class<?> enumClass, Function<Object, ?> key, Object value) {
    for (Object constant : enumClass.getEnumConstants()) {
      if (Objects.equals(key.apply(constant), value)) {
        return constant;
      }
    }
    return null;
  }
}
