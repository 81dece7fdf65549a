/*
 * Lets any analytics instance log a message, at debug level unless told otherwise.
 */
package app.analytics.logging

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind
import com.segment.analytics.kotlin.core.platform.plugins.logger.segmentLog

fun Analytics.log(message: String, kind: LogKind = LogKind.DEBUG) =
    Analytics.segmentLog(message, kind)
