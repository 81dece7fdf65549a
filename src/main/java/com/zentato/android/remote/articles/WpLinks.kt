/*
 * Maps a JSON object of link relations, keyed by names such as "self", "author" and
 * "wp:featuredmedia", to typed item lists. Only @Json ties each key to its property, so renaming a
 * property leaves the key unchanged.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every list defaults to empty, so code that constructs one may omit any relation.
 */
@JsonClass(generateAdapter = true)
data class WpLinks(

    @Json(name = "curies")
    val curies: List<CuriesItem>? = emptyList(),

    @Json(name = "replies")
    val replies: List<RepliesItem>? = emptyList(),

    @Json(name = "version-history")
    val versionHistory: List<VersionHistoryItem>? = emptyList(),

    @Json(name = "author")
    val author: List<AuthorItem>? = emptyList(),

    @Json(name = "wp:term")
    val wpTerm: List<WpTermItem>? = emptyList(),

    @Json(name = "about")
    val about: List<AboutItem>? = emptyList(),

    @Json(name = "self")
    val self: List<SelfItem>? = emptyList(),

    @Json(name = "wp:featuredmedia")
    val wpFeaturedmedia: List<WpFeaturedMediaItem>? = emptyList(),

    @Json(name = "collection")
    val collection: List<CollectionItem>? = emptyList(),

    @Json(name = "wp:attachment")
    val wpAttachment: List<WpAttachmentItem>? = emptyList()
)
