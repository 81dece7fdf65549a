/*
 * Lists the entitlement codes, and @Json binds each constant to the hyphenated string used in
 * JSON. @Keep stops code shrinking from removing the enum.
 */
package com.zentato.android.remote.subscriptions

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class Entitlement {
    @Json(name = "vdx-platform-web") VDX_PLATFORM_WEB,
    @Json(name = "vdx-platform-mobile") VDX_PLATFORM_MOBILE,
    @Json(name = "vdx-content-clinical-all") VDX_CONTENT_CLINICAL_ALL,
    @Json(name = "vdx-feature-patient-handout") VDX_FEATURE_PATIENT_HANDOUT,
    @Json(name = "vdx-feature-quiz") VDX_FEATURE_QUIZ,
    @Json(name = "vdx-feature-cme") VDX_FEATURE_CME,
    @Json(name = "vdx-feature-dermexpert") VDX_FEATURE_DERMEXPERT,
    @Json(name = "unknown") UNKNOWN,
}
