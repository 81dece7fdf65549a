/*
 * Holds two index constants and two three-element arrays of attribute ids.
 */
package app.resource.color;

public abstract class StyleableResIds {
  public static final int firstIndex = 0;
  public static final int secondIndex = 1;
  public static final int[] firstAttrSet = new int[] {2130968803, 2130969191, 2130969192};
  public static final int[] secondAttrSet = new int[] {2130968738, 2130968880, 2130969636};
}
