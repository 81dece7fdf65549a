/*
 * An interface extending sd.a_2 and c0_2 that narrows a() and e(), accepts a collection through p0
 * and copies itself through n0 with a new owner, mode, visibility, kind and flag.
 */
package sc2;

import java.util.Collection;

public abstract interface b_2 extends sd.a_2, c0_2 {
  public abstract b_2 a();

  public abstract a_2 f();

  public abstract void p0(Collection collection);

  @Override
  public abstract Collection e();

  public abstract b_2 n0(m_2 owner, d0_2 mode, u_2 visibility, a_2 kind, boolean flag);

  public static enum a_2 {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED;

    /**
     * Returns true for every constant except FAKE_OVERRIDE, so DECLARATION, DELEGATION and
     * SYNTHESIZED all return true.
     */
    public boolean a() {
      return this != FAKE_OVERRIDE;
    }
  }
}
