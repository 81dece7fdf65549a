/*
 * Lets web content shown while a data pack is active load its diagnosis images from the pack: a
 * request for the online image address (getImage.do with imageId and imageSize) is answered
 * through the offline service; every other request goes to the network as usual.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.image.ImageRequest
import app.image.ImageSize
import com.zentato.android.remote.SQLiteService

class OfflineWebViewClient(private val service: SQLiteService) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (url.path?.endsWith("getImage.do") != true) return null
        val imageId = url.getQueryParameter("imageId")?.toIntOrNull() ?: return null
        val size = ImageSize.values().firstOrNull { it.code == url.getQueryParameter("imageSize") } ?: ImageSize.MEDIUM
        // The pack stores its images as webp
        return WebResourceResponse("image/webp", null, service.openImageConnection(ImageRequest(imageId, size)))
    }
}
