/*
 * Component interface whose builder adds no methods to ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface RemoteComponentW extends ComponentGraph {
  interface RemoteComponentWBuilder extends ComponentGraph.Builder {
  }
}
