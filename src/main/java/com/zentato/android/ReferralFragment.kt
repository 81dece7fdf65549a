/*
 * Shows a referral screen whose share button sends the referral link from the navigation arguments
 * as plain text through the system chooser, then records which app the user picked as an analytics
 * event. Injection runs in onCreate, the view is built in onCreateView, and the toolbar is tied to
 * navigation in onViewCreated; each resume hides the host's bottom navigation. A click builds the
 * send intent and registers a non-exported receiver for a package-scoped broadcast. It then hands
 * the chooser a pending intent for that broadcast. The receiver unregisters itself on the first
 * matching broadcast and reports the chosen component.
 */
package com.zentato.android

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ui.ReferralFragmentArgs
import app.ui.binding.ReferralBinding

/**
 * The broadcast intent, the receiver's filter and the receiver's check all use this string, so all
 * three must stay equal.
 */
private const val SHARE_ACTION = "com.zentato.android.ReferralFragment.SHARE_ACTION"

class ReferralFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker
    private lateinit var binding: ReferralBinding

    private val args by navArgs<ReferralFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, so it must run before anything reads viewModelFactory or
        // segmentAnalytics.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReferralBinding.inflate(layoutInflater)
        // Lets links inside the validity text respond to taps.
        binding.validityText.movementMethod = LinkMovementMethod.getInstance()
        binding.shareButton.setOnClickListener { shareReferralLink(it) }
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Only MainActivity offers hideBottomNav, so other hosts keep their navigation unchanged.
        if (activity is MainActivity) {
            (activity as MainActivity).hideBottomNav()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        binding.toolbar.setupWithNavController(navController)
    }

    private fun shareReferralLink(view: View) {
        val referralLink = args.link
        var sendIntent: Intent? = null
        sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The link from the navigation arguments is formatted into the referral message resource.
        sendIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.referral_msg, referralLink))
        sendIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            resources.getString(R.string.referral_email_subject)
        )
        sendIntent.type = "text/plain"
        // The chooser reports the picked target back through this broadcast
        val share2Intent = Intent(SHARE_ACTION)
        // Limiting the broadcast to this app's package means only a receiver inside the app gets
        // it.
        share2Intent.setPackage(requireContext().packageName)
        share2Intent.putExtra("VDx", "Referral Share")
        // The pending intent is mutable so the chooser can add EXTRA_CHOSEN_COMPONENT before
        // sending it. Request code 0 with an equal intent gives back the same pending intent on
        // every click.
        val share2PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            share2Intent,
            PendingIntent.FLAG_MUTABLE
        )
        val chooserIntent = Intent.createChooser(sendIntent, "ZentaTo Share", share2PendingIntent.intentSender)
        // Registration happens just before the chooser opens, so the callback has a listener, and
        // the receiver removes itself once it fires.
        requireContext().registerReceiver(shareReceiver, IntentFilter(SHARE_ACTION),
            Context.RECEIVER_NOT_EXPORTED)
        shareReceiverRegistered = true
        startActivity(chooserIntent)
    }

    private val shareReceiver = ShareResultReceiver()

    private var shareReceiverRegistered = false

    override fun onDestroy() {
        if (shareReceiverRegistered) {
            context?.unregisterReceiver(shareReceiver)
            shareReceiverRegistered = false
        }
        super.onDestroy()
    }

    private inner class ShareResultReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Broadcasts without the share action are ignored.
            if (intent != null && action != null && action == SHARE_ACTION) {
                // Unregisters through the fragment's context; if the fragment is detached that
                // context is null and the call is skipped.
                this@ReferralFragment.context?.let {
                    it.unregisterReceiver(shareReceiver)
                    shareReceiverRegistered = false
                }
                // API 33 and above use the typed getParcelableExtra, while older releases fall
                // back to the deprecated untyped form.
                val src = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                }
                trackShare(src)
            }
        }
    }

    private fun trackShare(src: ComponentName?) {
        val properties = HashMap<String, String>()
        // When no component comes back, the event is still sent, with empty properties.
        if (src != null) {
            properties.put("share_activity", src.packageName)
        }
        segmentAnalytics.trackEvent("Referral Program Share", properties)
    }
}
