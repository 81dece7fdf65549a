/*
 * Debug screen that shows DebugBillingFlowFragment in the subscribe layout and forwards the
 * skuDetailsJson intent extra to it as a fragment argument.
 */
package com.zentato.android.subscription

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import app.subscription.DebugBillingFlowFragment
import com.zentato.android.R
import app.ui2.LocalizedActivity

class DebugBillingClientActivity : LocalizedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe)

        // If the launching intent has no such extra, the bundle holds null under that key.
        val fragmentBundle = bundleOf(
            "skuDetailsJson" to intent.getStringExtra("skuDetailsJson")
        )
        supportFragmentManager.commit {
            replace<DebugBillingFlowFragment>(R.id.nav_host_fragment, "DebugBillingFlowFragment", fragmentBundle)
        }
    }
}
