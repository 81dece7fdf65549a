/*
 * Implemented by the Application: hands out the object graph it built at start-up.
 */
package app.component;

public interface ComponentProvider {
  ComponentGraph getComponentGraph();
}
