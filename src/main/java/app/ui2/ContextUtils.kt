/*
 * Injects an object from the application's component graph and returns it for chaining.
 */
package app.ui2

import android.content.Context
import com.zentato.android.Application
import app.component.ComponentProvider

/**
 * Fails with an error when the application context is not a ComponentProvider or its graph is
 * null.
 */
fun <T> notifyApplication(t: T, context: Context): T {
    (context.applicationContext as? ComponentProvider)
        ?.componentGraph
        ?.inject(t)
        ?: error("${Application::class.simpleName} must implement ${ComponentProvider::class.simpleName}")
    return t
}
