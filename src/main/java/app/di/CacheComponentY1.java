/*
 * Component contract with a builder declaring no methods of its own.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentY1 extends ComponentGraph {
  interface CacheComponentY1Builder extends ComponentGraph.Builder {
  }
}
