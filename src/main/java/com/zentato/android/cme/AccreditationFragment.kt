/*
 * Shows the accreditation page in a WebView, loaded from the API's service base URL with a fixed
 * path appended. A progress panel is shown before loading starts and hidden once a page finishes.
 * The injected API must be ready before onViewCreated reads its base URL.
 */
package com.zentato.android.cme

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.ui.binding.CmeAccreditationBinding
import com.zentato.android.remote.ZentaToApi
import dagger.android.support.AndroidSupportInjection
import java.net.MalformedURLException
import javax.inject.Inject

class AccreditationFragment : Fragment() {

    companion object {
        private const val TAG = "AccreditationFragment"
    }

    @Inject
    lateinit var mService: ZentaToApi

    private lateinit var binding: CmeAccreditationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before inflation so mService is set by the time onViewCreated builds the
        // address.
        AndroidSupportInjection.inject(this)
        binding = CmeAccreditationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls skip the panel when the layout has none.
        binding.progressPanel?.frame?.visibility = View.VISIBLE

        binding.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for every finished page, including links followed inside the view.
                binding.progressPanel?.frame?.visibility = View.GONE
            }
        }

        try {
            binding.webView.loadUrl(mService.serviceBaseUrl.toString() + "zentato/accreditation.jsp")
        } catch (e: MalformedURLException) {
            // If the address can't be built, the page stays blank and the panel stays visible.
            Log.e(TAG, "internal error",e)
        }
    }
}
