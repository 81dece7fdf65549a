/*
 * Two dismissal targets; @Keep stops code shrinking from removing or renaming the constants.
 */
package com.zentato.android.subscription

import androidx.annotation.Keep

@Keep
enum class DismissalNavigation {
    STARTUP,

    MINIMIZE
}
