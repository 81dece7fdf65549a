/*
 * The application's object graph as the rest of the app sees it: it fills the injected members of
 * an object that the graph knows how to inject.
 */
package app.component;

public interface ComponentGraph {
  void inject(Object instance);

  /** Base of the component builders. */
  interface Builder {
  }
}
