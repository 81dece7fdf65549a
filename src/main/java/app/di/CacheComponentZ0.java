package app.di;

import app.component.ComponentGraph;

public interface CacheComponentZ0 extends ComponentGraph {
  interface CacheComponentZ0Builder extends ComponentGraph.Builder {
  }
}
