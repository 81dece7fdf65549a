/*
 * Loads a CME certificate as HTML into a WebView and sends it to the Android print framework.
 * onCreate injects the API service and view-model factory, onCreateView sets up a hidden WebView,
 * and onViewCreated observes the view model's html and error streams. onStart asks the view model
 * to load the certificate whose id is in the arguments. When the page finishes, PageFinishedClient
 * swaps the progress bar for the WebView, and the print button turns the WebView's content into a
 * landscape Letter print job.
 */
package com.zentato.android.cme

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.cme.CmeCertificateViewModel
import app.ui.binding.PrintCertificateBinding
import app.ui2.LocalizedActivity
import com.zentato.android.MainActivity
import com.zentato.android.remote.ZentaToApi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PrintCertificateFragment : Fragment() {
    @Inject
    lateinit var service: ZentaToApi

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<CmeCertificateViewModel> { viewModelFactory }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so service and viewModelFactory are already set
        // when the viewModels delegate or later lifecycle calls read them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PrintCertificateBinding.inflate(inflater, container, false)

        // hide bottom nav if MainActivity
        val activity = activity
        if (activity is MainActivity) {
            activity.hideBottomNav()
        }

        // The WebView stays invisible while the progress bar shows, until PageFinishedClient
        // reveals it after a page load completes.
        binding.webView.visibility = View.INVISIBLE
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.userAgentString = service.userAgent
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.webViewClient = PageFinishedClient(binding)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again, so the certificate is
        // requested again each time. requireArguments throws if no bundle was set, and getInt
        // gives 0 when "certId" is absent.
        val id = requireArguments().getInt("certId")
        viewModel.loadCertificate(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PrintCertificateBinding.bind(view)
        // Each HTML string is loaded with the service's "/zentato/" URL as its base, so relative
        // links and images in the certificate resolve against that server.
        viewModel.html.observe(viewLifecycleOwner) { html ->
            binding.webView.loadDataWithBaseURL(
                service.getServiceUrl("/zentato/").toString(), html, "text/html", "UTF-8", null
            )
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        }

        binding.printCertButton.setOnClickListener {
            printCertificate(binding.webView, requireArguments().getInt("certId"))
        }
        binding.progressBar.visibility = View.VISIBLE
    }

    // Shows the web view and hides the progress bar once the certificate page has loaded.
    private class PageFinishedClient(private val binding: PrintCertificateBinding) : WebViewClient() {
        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            Log.d("Certificate.Print", "page finished: $url")
            // post queues the visibility swap on the WebView's message queue instead of changing
            // the views inside the callback itself.
            webView.post {
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    fun printCertificate(webView: WebView, certId: Int) {
        // The host activity must be a LocalizedActivity, because its localizedContext supplies the
        // PrintManager.
        val activity = requireActivity() as LocalizedActivity

        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = "CME Certificate $certId"

        // The adapter renders whatever the WebView holds when the button is pressed, under a job
        // name such as "CME Certificate 42".
        val printAdapter = webView.createPrintDocumentAdapter(jobName)

        // Only the media size is preset, to US Letter in landscape, and the other print attributes
        // are left to the print dialog.
        val attrs = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.NA_LETTER.asLandscape())
            .build()

        printManager.print(jobName, printAdapter, attrs)
    }
}
