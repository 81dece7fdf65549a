/*
 * An interface extending m_2 with isEmpty, a re.c_2 key, a g0_2, a list from E and a cf.h_2.
 */
package sc2;

import java.util.List;

public abstract interface p0_2 extends m_2 {
  public abstract boolean isEmpty();

  public abstract re.c_2 d();

  public abstract g0_2 l0();

  public abstract List E();

  public abstract cf.h_2 n();
}
