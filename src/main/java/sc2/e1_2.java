/*
 * An interface that narrows the return types of a() and j(). It adds upper bounds, an int from
 * g(), a t1_2 variance and two boolean flags.
 */
package sc2;

import java.util.List;

import jf.t1_2;

public abstract interface e1_2 extends h_2, nf.o_2 {
  public abstract e1_2 a();

  @Override
  public abstract jf.d1_2 j();

  public abstract List getUpperBounds();

  public abstract if_.n_2 Y();

  public abstract int g();

  public abstract boolean d0();

  public abstract t1_2 getVariance();

  public abstract boolean B();
}
