/*
 * Fragment extensions that read and write argument bundles and return the fragment, so calls can
 * be chained.
 */
package app.ui

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zentato.android.dermexpert.DermExpertQuestion

/**
 * Returns the derm expert questions stored in this fragment's arguments.
 */
fun Fragment.getDermExpertQuestions(): Array<DermExpertQuestion> {
    // If there are no arguments or no array under the key, the cast to a non-null array throws.
    return (arguments?.getParcelableArray("keyQuestions") as Array<*>).map { it as DermExpertQuestion }.toTypedArray()
}

/**
 * Sets the given fragment's arguments with the given values.
 *
 * @receiver fragment to update
 * @param args argument values
 * @return given fragment
 */
fun Fragment.withArguments(vararg args: Pair<String, Any?>): Fragment {
    // A bundle is created only when there is none, so existing arguments are kept and merged into.
    arguments = arguments ?: bundleOf()
    // Keys already present are overwritten by the new pairs; the others stay.
    arguments?.putAll(bundleOf(*args))
    return this
}



/**
 * Sets the given fragment's arguments with the given data.
 *
 * @receiver fragment to update
 * @param data to attach
 * @return given fragment
 */
fun Fragment.withData(data: Uri): Fragment {
    return withArguments("data" to data)
}
