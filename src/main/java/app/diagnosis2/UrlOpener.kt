/*
 * Opens a URL string by starting an ACTION_VIEW intent from the fragment.
 */
package app.diagnosis2

import android.content.Intent
import android.net.Uri

internal class UrlOpener(private val fragment: DiagnosisFragment) : (String) -> Unit {
    override fun invoke(data: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
}
