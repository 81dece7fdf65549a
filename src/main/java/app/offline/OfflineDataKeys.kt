/*
 * Builds and parses WorkManager tags of the form offline.download.<license id>.<version epoch
 * millis>, linking download work to an offline data key.
 */
package app.offline

import androidx.work.WorkInfo
import com.zentato.android.model.OfflineData
import com.zentato.android.model.OfflineDataKey
import java.util.Date

private val patternHolder = lazy { Regex("^offline\\.download\\.(\\d+)\\.(\\d+)$") }
private val TagPattern by patternHolder

fun WorkInfo.getOfflineDataKeyFromTags(): OfflineDataKey? {
    // Uses the first matching tag. For example, offline.download.12.1600000000000 gives license 12
    // and that Date. A license id too large for Int throws NumberFormatException.
    return tags.mapNotNull{tag ->
        TagPattern.matchEntire(tag)?.run {
            OfflineDataKey(
                groupValues[1].toInt(),
                Date(groupValues[2].toLong())
            )
        }
    }.firstOrNull()
}

fun OfflineData.tagFor(): String {
    return "offline.download.${addonLicenseId}.${version.time}"
}
