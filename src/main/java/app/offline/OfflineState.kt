/*
 * Picks the OfflineAction whose value tags the work; throws if none matches.
 */
package app.offline

import androidx.work.WorkInfo

fun WorkInfo.findStateByTag(): OfflineAction {
    return OfflineAction.values().first { this.tags.contains(it.value) }
}
