/*
 * Holds three color resource id constants.
 */
package app.resource.color;

public abstract class ColorResIds {
  public static final int firstColor=2131099761;
  public static final int secondColor=2131099766;
  public static final int thirdColor=2131099771;
}
