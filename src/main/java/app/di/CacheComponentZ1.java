package app.di;

import app.component.ComponentGraph;

public interface CacheComponentZ1 extends ComponentGraph {
  interface CacheComponentZ1Builder extends ComponentGraph.Builder {
  }
}
