/*
 * An interface that extends m_2 and adds one accessor, i(), returning a z0_2.
 */
package sc2;

public abstract interface p_2 extends m_2 {
  public abstract z0_2 i();
}
