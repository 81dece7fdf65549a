/*
 * Formats a byte count using the largest binary unit that the count strictly exceeds.
 */
package app.ui

import android.content.Context
import com.zentato.android.R

fun formatFileSize(size: Long, context: Context): String {
    // The comparisons are strict, so exactly 1024 shows as bytes, while 1,572,864 exceeds
    // 1,048,576 and is passed to the megabytes string as 1.5.
    return when {
        size > 1_073_741_824L -> context.getString(
            R.string.gigabytes,
            size / 1_073_741_824.0
        )
        size > 1_048_576L -> context.getString(
            R.string.megabytes,
            size / 1_048_576.0
        )
        size > 1024L -> {
            context.getString(R.string.kilobytes, size / 1024.0)
        }
        else -> {
            context.getString(R.string.bytes, size)
        }
    }
}
