/*
 * Exposes the activity's content root view, found by the platform id android.R.id.content.
 */
package app.ui

import android.app.Activity
import android.view.View

val Activity.rootContentView: View get() = findViewById(android.R.id.content)
