/*
 * An interface extending h1_2 with isConst, two further boolean flags and an xe.g_2 accessor.
 */
package sc2;

public abstract interface j1_2 extends h1_2 {
  public abstract boolean isConst();

  public abstract boolean h0();

  public abstract boolean Z();

  public abstract xe.g_2 Q();
}
