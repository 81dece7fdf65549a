/*
 * Component interface with an empty builder extending ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentX1 extends ComponentGraph {
  interface CacheComponentX1Builder extends ComponentGraph.Builder {
  }
}
