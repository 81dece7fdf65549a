/*
 * An abstract class whose three static methods pass their arguments straight to the same-named
 * static methods of c_2 and return the result, adding no logic.
 */
package sc;

import java.util.Comparator;

public abstract class a_2 extends e_2 {
  public static int b(Comparable comparable, Comparable comparable1) {
    return c_2.b(comparable, comparable1);
  }

  public static Comparator c() {
    return c_2.c();
  }

  public static Comparator d(Comparator comparator, Comparator comparator1) {
    return c_2.d(comparator, comparator1);
  }
}
