/*
 * Lets a fragment inject its own @Inject members through dagger.android (AndroidSupportInjection).
 */
package app.di

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

fun Fragment.inject() = AndroidSupportInjection.inject(this)
