/*
 * An interface that extends j1_2 and adds one boolean query, I.
 */
package sc2;

public abstract interface k1_2 extends j1_2 {
  public abstract boolean I();
}
