/*
 * Holds four attribute resource id constants with consecutive values.
 */
package app.resource.layout;

public abstract class AttrResIds {
  public static final int firstAttr=2130771997;
  public static final int secondAttr=2130771998;
  public static final int thirdAttr=2130771999;
  public static final int fourthAttr=2130772000;
}
