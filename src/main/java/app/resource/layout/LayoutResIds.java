/*
 * Holds three layout resource id constants.
 */
package app.resource.layout;

public abstract class LayoutResIds {
  public static final int firstLayout=2131492866;
  public static final int secondLayout=2131492911;
  public static final int thirdLayout=2131492923;
}
