/*
 * Lets Java callers reach withActionBar through a ValueConsumer; a null activity does nothing.
 */
package app.ui

import android.app.Activity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Consumer as ValueConsumer

object ActionBarSetup {

    @JvmStatic
    fun setupActionBar(activity: Activity?, toolbar: Toolbar, action: ValueConsumer<ActionBar>) {
        activity?.let {
            activity.withActionBar(toolbar) {
                action.accept(it)
            }
        }
    }
}
