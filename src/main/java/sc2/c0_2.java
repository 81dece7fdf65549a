/*
 * An interface adding a k accessor, a narrowed visibility and three boolean queries, one of them
 * isExternal.
 */
package sc2;

public abstract interface c0_2 extends n_2, q_2 {
  public abstract d0_2 k();

  @Override
  public abstract u_2 getVisibility();

  public abstract boolean G();

  public abstract boolean y0();

  public abstract boolean isExternal();
}
