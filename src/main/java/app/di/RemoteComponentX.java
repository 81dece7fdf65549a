/*
 * Component contract whose builder declares nothing of its own.
 */
package app.di;

import app.component.ComponentGraph;

public interface RemoteComponentX extends ComponentGraph {
  interface RemoteComponentXBuilder extends ComponentGraph.Builder {
  }
}
