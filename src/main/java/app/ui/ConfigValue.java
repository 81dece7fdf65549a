/*
 * Immutable holder of an int version and a boolean flag; the constructor takes the int first.
 */
package app.ui;

public final class ConfigValue {

  private final boolean enabled;

  private final int version;

  public ConfigValue(int i, boolean enabled) {
    super();
    this.version = i;
    this.enabled = enabled;
  }

  public final int getVersion() {
    return version;
  }

  public final boolean isEnabled() {
    return enabled;
  }
}
