/*
 * An interface extending y_2 that returns an i_2 and an e_2, and builds a new l_2 from a jf.m1_2
 * transform. It also narrows the return type and type parameters.
 */
package sc2;

import java.util.List;

public abstract interface l_2 extends y_2 {
  public abstract i_2 b();

  public abstract l_2 c(jf.m1_2 transform);

  @Override
  public abstract jf.e0_2 getReturnType();

  @Override
  public abstract List getTypeParameters();

  public abstract boolean x();

  public abstract e_2 y();
}
