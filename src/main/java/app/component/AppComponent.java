/*
 * The application-wide component: injects the Application and, as a ComponentGraph, any other
 * object of the graph.
 */
package app.component;

import com.zentato.android.Application;

public interface AppComponent extends ComponentGraph {
  void inject(Application application);
}
