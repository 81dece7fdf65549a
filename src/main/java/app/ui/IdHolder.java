/*
 * Immutable wrapper around one int set in the constructor.
 */
package app.ui;

public final class IdHolder {
  private final int value;

  public IdHolder(int i) {
    super();
    this.value = i;
  }

  public final int getValue() {
    return value;
  }
}
