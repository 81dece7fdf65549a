/*
 * Fragment extensions for this flow's screens: toolbar setup, handling of the up and cancel menu
 * items, and deleting temporary image files from filesDir.
 */
package app.inference

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zentato.android.HomeNavDirections
import com.zentato.android.R
import analytics.AnalyticsTracker
import java.io.File

/**
 * If no toolbar is passed, the fragment's view must already exist and contain R.id.toolbar, or
 * requireNotNull throws. A host that is not an AppCompatActivity makes this call do nothing.
 */
internal fun Fragment.setupToolbar(
    title: Int,
    toolbar: Toolbar = requireNotNull(view?.findViewById(R.id.toolbar)) {
        "Toolbar must be provided or IDed by R.id.toolbar"
    },
    homeEnabled: Boolean = false
) {
    (activity as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(homeEnabled)
        toolbar.setTitle(title)
    }
}

internal fun Fragment.onMenuItemSelected(item: MenuItem, analytics: AnalyticsTracker? = null): Boolean = when (item.itemId) {
    android.R.id.home -> {
        parentFragmentManager.popBackStack()
        true
    }
    // Temp images are removed before navigating home. Ids other than home and cancel return false.
    R.id.cancel -> {
        cancelAndClean(analytics)
        findNavController().navigate(HomeNavDirections.navigateHome())
        true
    }
    else -> false
}

internal fun Fragment.cancelAndClean(analytics: AnalyticsTracker?) {
    analytics?.logEvent("DE Cancelled")

    deleteTempImages()
}

internal fun Fragment.deleteTempImages() {
    val dir = File(requireActivity().filesDir.toString() + "/")
    if (dir.isDirectory)
        dir.list()!!.forEach {
            // Matches by substring, only directly inside filesDir; for example
            // "tmp_image_file_2.jpg" is deleted, and subfolders are not searched.
            if (it.contains("tmp_image_file"))
                File(dir, it).delete()
        }
}
