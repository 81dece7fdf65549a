/*
 * Component contract with an empty builder subtype of ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentW2 extends ComponentGraph {
  interface CacheComponentW2Builder extends ComponentGraph.Builder {
  }
}
