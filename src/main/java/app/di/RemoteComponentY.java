/*
 * Component interface whose builder adds nothing to ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface RemoteComponentY extends ComponentGraph {
  interface RemoteComponentYBuilder extends ComponentGraph.Builder {
  }
}
