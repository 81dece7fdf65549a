/*
 * An interface combining h_2, q_2, c0_2 and b1_2, adding a list accessor and isInner.
 */
package sc2;

import java.util.List;

public abstract interface i_2 extends h_2, q_2, c0_2, b1_2 {
  public abstract List s();

  public abstract boolean isInner();
}
