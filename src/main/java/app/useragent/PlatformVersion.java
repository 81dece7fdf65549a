/*
 * Returns the string form of KotlinVersion.CURRENT, or null when KotlinVersion cannot be loaded, because the
 * NoClassDefFoundError is caught instead of propagating.
 */
package app.useragent;

import kotlin.KotlinVersion;

/** Reads the version string of a runtime library that may be missing. */
public abstract class PlatformVersion {
  /**
   * @return the runtime library's version string, or null where that library is not available.
   */
  public static String getVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError err) {
      // The runtime library is not on the class path here.
      return null;
    }
  }
}
