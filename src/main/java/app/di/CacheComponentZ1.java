package app.di;

import injection.ComponentGraph;

public interface CacheComponentZ1 extends ComponentGraph {
  interface CacheComponentZ1Builder extends ComponentGraph.Builder {
  }
}
