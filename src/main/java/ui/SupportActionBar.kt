/*
 * Makes a toolbar the activity's support action bar and configures that action bar.
 */
package ui

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.withSupportActionbar(toolbar: Toolbar, block: ActionBar.() -> Unit) {
    (this as AppCompatActivity).setSupportActionBar(toolbar)
    supportActionBar?.block()
}
