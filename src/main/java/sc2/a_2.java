/*
 * An interface declaring list and collection accessors, a return type, type parameters and two
 * w0_2 accessors. A0 looks up an Object by a key of the empty nested interface a_3.
 */
package sc2;

import java.util.Collection;
import java.util.List;

public abstract interface a_2 extends n_2, q_2, b1_2 {
  public abstract a_2 a();

  public abstract List h();

  public abstract Collection e();

  public abstract boolean C();

  public abstract jf.e0_2 getReturnType();

  public abstract List getTypeParameters();

  public abstract List g0();

  public abstract w0_2 W();

  public abstract w0_2 b0();

  public abstract Object A0(a_3 key);

  public static abstract interface a_3 {
  }
}
