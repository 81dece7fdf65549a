/*
 * Lists the four activity kinds that a Recent item's activityType value can take.
 */
package com.zentato.android.remote.recentItems

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Activity type of a [Recent] item.
 */
@Keep
enum class RecentsType {
    @Json
    DXVIEW,
    @Json
    DDX_VIEW,
    @Json
    CUSTOM_DDX,
    @Json
    DERMEXPERT_DDX,
}
