/*
 * Holds one string resource id constant.
 */
package app.resource.layout;

public abstract class StringResIds {
  public static final int layoutRes=2131951618;
}
