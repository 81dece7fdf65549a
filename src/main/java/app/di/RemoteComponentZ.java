/*
 * Component contract with an empty builder subtype.
 */
package app.di;

import app.component.ComponentGraph;

public interface RemoteComponentZ extends ComponentGraph {
  interface RemoteComponentZBuilder extends ComponentGraph.Builder {
  }
}
