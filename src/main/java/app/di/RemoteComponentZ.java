/*
 * Component contract with an empty builder subtype.
 */
package app.di;

import injection.ComponentGraph;

public interface RemoteComponentZ extends ComponentGraph {
  interface RemoteComponentZBuilder extends ComponentGraph.Builder {
  }
}
