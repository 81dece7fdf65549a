/*
 * Holds the account's feature flags as a parcelable value, built from JSON by fromJson.
 */
package com.zentato.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Generally we want to default to false HasFeature values.
 * [hasDermExpert] - True if the user has access to Derm Expert.
 */
@Parcelize
data class AccountFeatures(val hasDermExpert: Boolean = false) : Parcelable {

    companion object {
        /**
         * A null object or a missing "hasDxp" key both give false; only a true value sets the
         * flag.
         */
        @JvmStatic
        fun fromJson(value: JSONObject?) = AccountFeatures(
            hasDermExpert = value?.optBoolean("hasDxp") == true
        )
    }
}
