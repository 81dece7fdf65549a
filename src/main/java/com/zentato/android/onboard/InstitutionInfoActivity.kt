/*
 * Hosts the institutional-access information screen by inflating its layout after
 * LocalizedActivity's own onCreate has run.
 */
package com.zentato.android.onboard

import android.os.Bundle
import com.zentato.android.R
import app.ui2.LocalizedActivity

class InstitutionInfoActivity : LocalizedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_institutional_info)
    }
}
