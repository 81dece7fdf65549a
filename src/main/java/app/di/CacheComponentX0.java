/*
 * Component contract; its nested builder only inherits from ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentX0 extends ComponentGraph {
  interface CacheComponentX0Builder extends ComponentGraph.Builder {
  }
}
