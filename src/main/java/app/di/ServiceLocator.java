/*
 * What DaggerAppComponent.Builder.build() returns: the application component, kept by the
 * Application as its service locator.
 */
package app.di;

import app.component.AppComponent;

public interface ServiceLocator extends AppComponent {
}
