/*
 * An interface extending i0_2 and td.a_2 that returns two m_2 values and accepts an o_2 visitor
 * with extra data.
 */
package sc2;

public abstract interface m_2 extends i0_2, td.a_2 {
  public abstract m_2 b_6();

  public abstract m_2 a();

  public abstract Object q0(o_2 visitor, Object data);
}
