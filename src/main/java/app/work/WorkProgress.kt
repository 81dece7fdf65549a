/*
 * Reads a download's progress Data (the "downloaded" and "total" doubles DownloadWorker publishes)
 * as a whole percent; 0 while the total is not known.
 */
package app.work

import androidx.work.Data

fun Data.toInt(): Int {
    val total = getDouble("total", 0.0)
    return if (total > 0) (getDouble("downloaded", 0.0) / total * 100).toInt() else 0
}
