/*
 * Shows the product key and promo code screen and closes it when the done button is tapped; with
 * ?. on the lookup, a layout lacking done_button simply gets no listener.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.ui2.LocalizedActivity
import com.zentato.android.R

class ProductKeyPromoCodeActivity : LocalizedActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_product_key_promo_code)
    findViewById<Button>(R.id.done_button)?.setOnClickListener {
      onDoneClicked(it)
    }
  }

  private fun onDoneClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    finish()
  }
}
