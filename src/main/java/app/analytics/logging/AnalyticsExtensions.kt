/*
 * Lets any analytics instance log a message, at debug level unless told otherwise.
 */
package app.analytics.logging

import com.segment.analytics.kotlin.core.Analytics

fun Analytics.log(message: String, kind: LogKind = LogKind.DEBUG) =
    Analytics.dispatch(message, kind)
