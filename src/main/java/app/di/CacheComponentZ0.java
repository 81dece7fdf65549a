package app.di;

import injection.ComponentGraph;

public interface CacheComponentZ0 extends ComponentGraph {
  interface CacheComponentZ0Builder extends ComponentGraph.Builder {
  }
}
