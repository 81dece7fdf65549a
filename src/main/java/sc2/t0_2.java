/*
 * An interface combining b_2 and k1_2 that returns a getter and a setter, two w_2 values and a
 * list. It can build a new t0_2 from a jf.m1_2 transform.
 */
package sc2;

import java.util.Collection;
import java.util.List;

public abstract interface t0_2 extends b_2, k1_2 {
  public abstract List t();

  public abstract t0_2 c_5(jf.m1_2 transform);

  public abstract t0_2 a();

  public abstract w_2 f0();

  public abstract w_2 c0();

  @Override
  public abstract Collection e();

  public abstract u0_2 getGetter();

  public abstract v0_2 getSetter();
}
