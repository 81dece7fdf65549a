/*
 * Component interface whose nested builder only inherits ComponentGraph.Builder's contract.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentW0 extends ComponentGraph {
  interface CacheComponentW0Builder extends ComponentGraph.Builder {
  }
}
