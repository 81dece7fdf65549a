/*
 * Component interface; its builder only extends ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentY0 extends ComponentGraph {
  interface CacheComponentY0Builder extends ComponentGraph.Builder {
  }
}
