/*
 * Component contract with an empty builder, adding nothing to ComponentGraph's own.
 */
package app.di;

import app.component.ComponentGraph;

public interface RemoteComponentV extends ComponentGraph {
  interface RemoteComponentVBuilder extends ComponentGraph.Builder {
  }
}
