/*
 * A clickable span that opens an image link's URL in a viewing activity, then reports the opening
 * to the fragment with the link's width, height and URL.
 */
package app.diagnosis2

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.ImageLink

class LinkSpan(private val fragment: DiagnosisFragment, private val link: ImageLink): ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
        fragment.trackDynamicLinkOpened(link.width, link.height, link.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, the span draws with neither an underline nor the default
        // link colour.
        ds.isUnderlineText = false
    }
}
