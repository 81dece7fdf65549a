/*
 * Declares the analytics operations: registering one event listener per origin that yields a
 * Registration handle, logging named events with a Bundle of parameters, and reading or setting
 * user properties.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Map;

/** Interface for Firebase Analytics integration. */
public interface AnalyticsBridge {

  Registration registerListener(String origin, EventListener listener);

  /** Handle returned by registerListener. */
  interface Registration {}

  /** Listener passed to registerListener. */
  interface EventListener {

    void onEvent(int origin, Bundle params);
  }

  void logEvent(String origin, String name, Bundle params);

  Map<String, Object> getUserProperties(boolean includeBuffered);

  void setUserProperty(String origin, String name, Object value);
}
