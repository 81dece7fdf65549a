/*
 * Component contract whose builder declares nothing of its own.
 */
package app.di;

import injection.ComponentGraph;

public interface RemoteComponentX extends ComponentGraph {
  interface RemoteComponentXBuilder extends ComponentGraph.Builder {
  }
}
