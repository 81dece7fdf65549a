/*
 * An interface extending n_2 that returns a jf.m0_2, a jf.d1_2 and itself narrowed from a().
 */
package sc2;

public abstract interface h_2 extends n_2 {
  public abstract jf.m0_2 q();

  public abstract jf.d1_2 j();

  public abstract h_2 a();
}
