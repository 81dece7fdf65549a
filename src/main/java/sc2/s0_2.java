/*
 * An interface extending y_2 with a boolean query O and an accessor returning a t0_2.
 */
package sc2;

public abstract interface s0_2 extends y_2 {
  public abstract boolean O();

  public abstract t0_2 v0();
}
