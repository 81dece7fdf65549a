/*
 * Component interface; its builder declares nothing beyond ComponentGraph.Builder.
 */
package app.di;

import app.component.ComponentGraph;

public interface CacheComponentW1 extends ComponentGraph {
  interface CacheComponentW1Builder extends ComponentGraph.Builder {
  }
}
