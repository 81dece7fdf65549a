/*
 * Binding adapter of the account menus: loads the account's sponsor image (by its sponsor image
 * tag, through the app's Glide registry) into the avatar, or clears it when there is none.
 */
package com.zentato.android

import android.widget.ImageView
import androidx.lifecycle.LiveData
import app.image.ImageLoader
import app.image.SponsorImageRequest
import com.zentato.android.model.Account

object AccountImageBinder {
    @JvmStatic
    fun loadAccountImage(view: ImageView, account: LiveData<Account?>?) {
        val tag = account?.value?.sponsorImageTag
        if (tag.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            ImageLoader.with(view).load(SponsorImageRequest(tag)).into(view)
        }
    }
}
