/*
 * An interface extending g_2 and i_2 with many abstract queries: boolean flags including isValue
 * and isInline, and collections or lists from l, B0, s and F. Several methods return cf.h_2, and
 * t0 takes a jf.k1_2 argument. It also overrides b_6, q, k and getVisibility to narrower return
 * types.
 */
package sc2;

import java.util.Collection;
import java.util.List;

public abstract interface e_2 extends g_2, i_2 {
  public abstract boolean u();

  public abstract boolean z();

  public abstract boolean isValue();

  public abstract boolean isInline();

  public abstract Collection l();

  @Override
  public abstract m_2 b_6();

  public abstract f_2 f();

  public abstract e_2 N();

  @Override
  public abstract jf.m0_2 q();

  @Override
  public abstract d0_2 k();

  public abstract List B0();

  @Override
  public abstract List s();

  public abstract Collection F();

  @Override
  public abstract u_2 getVisibility();

  public abstract e_2 a();

  public abstract d_2 K();

  public abstract cf.h_2 r0();

  public abstract cf.h_2 L();

  public abstract cf.h_2 x0();

  public abstract boolean D0();

  public abstract g1_2 s0();

  public abstract cf.h_2 t0(jf.k1_2 projection);

  public abstract w0_2 E0();
}
