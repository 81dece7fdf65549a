/*
 * An interface extending g_2 that returns a re.c_2, a g0_2 owner and a cf.h_2.
 */
package sc2;

public abstract interface k0_2 extends g_2 {
  public abstract re.c_2 d();

  public abstract g0_2 b_6();

  public abstract cf.h_2 n();
}
