/*
 * An interface whose v builds another i1_2 from an owner, a re.f_2 value and an int index. It adds
 * boolean flags, an int from g() and a jf.e0_2 from a0.
 */
package sc2;

import java.util.Collection;

public abstract interface i1_2 extends q0_2, j1_2 {
  public abstract i1_2 v(a_2 owner, re.f_2 value, int index);

  public abstract boolean R();

  public abstract boolean T();

  public abstract a_2 b_6();

  public abstract i1_2 a();

  @Override
  public abstract Collection e();

  public abstract boolean j0();

  public abstract jf.e0_2 a0();

  public abstract int g();
}
