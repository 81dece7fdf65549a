/*
 * Base for an activity-result contract that takes a string and returns a list of URIs. Its helper
 * collects those URIs from a result intent.
 */
package app.reflect

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

abstract class b_2 : ActivityResultContract<String, List<Uri>>() {

	companion object {
		// Collects the intent's data URI and its clip data URIs, without duplicates.
		fun Intent.a(): List<Uri> {
			// mutableSetOf keeps insertion order, so the data URI comes before any clip-data URIs.
			val result = mutableSetOf<Uri>()

			data?.also { result.add(it) }

			val clipData: ClipData? = clipData
			if (clipData == null && result.isEmpty()) {
				return emptyList()
			} else if (clipData != null) {
				for (i in 0 until clipData.itemCount) {
					val uri = clipData.getItemAt(i).uri
					if (uri != null) {
						result.add(uri)
					}
				}
			}
			return ArrayList(result)
		}
	}

}
