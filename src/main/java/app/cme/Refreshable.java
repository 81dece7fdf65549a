/*
 * Declares a single method, refresh, with no arguments or result.
 */
package app.cme;

public interface Refreshable {
  void refresh();
}
