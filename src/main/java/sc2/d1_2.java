/*
 * An interface extending i_2 with one e_2 accessor and two jf.m0_2 accessors.
 */
package sc2;

public abstract interface d1_2 extends i_2 {
  public abstract e_2 o();

  public abstract jf.m0_2 P();

  public abstract jf.m0_2 X();
}
