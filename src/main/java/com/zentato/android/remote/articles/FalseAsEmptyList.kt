package com.zentato.android.remote.articles

import com.squareup.moshi.JsonQualifier

/**
 * In some Post cases the image_carousel sometime turns out to be a List, sometimes it turns out to be boolean false.
 * In the event it is false, we want that to convert to an empty list
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@JsonQualifier
annotation class FalseAsEmptyList
