/*
 * Extension helpers for showing the soft keyboard, for installing a Toolbar as the support
 * action bar and for reaching the activity's content root view.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * Displays the soft keyboard.
 */
fun Activity.showSoftKeyboard(view: View) =
        getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            (it as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

/**
 * Sets the given toolbar as this activity's support action bar and passes that action bar to [action].
 * Does nothing if this activity is not an [AppCompatActivity].
 *
 * @param toolbar compatibility library toolbar
 * @param action what to do with the action bar
 */
fun Activity.withActionBar(
        toolbar: Toolbar,
        action: (ActionBar) -> Unit
) {
    (this as? AppCompatActivity)?.apply {
        // This must run first, because supportActionBar reflects the toolbar only after it is
        // installed.
        setSupportActionBar(toolbar)
        // If supportActionBar is still null, the action is skipped.
        supportActionBar?.let(action)
    }
}

/**
 * Exposes the activity's content root view, found by the platform id android.R.id.content.
 */
val Activity.rootContentView: View get() = findViewById(android.R.id.content)
