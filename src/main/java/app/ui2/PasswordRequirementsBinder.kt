/*
 * Fills a ViewGroup with one inflated TextView per requirement string, in list order.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.zentato.android.R

fun ViewGroup.renderRequirements(content: List<String>) {
    // Clearing first means a repeated call replaces the rows instead of appending.
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    content.forEach {
        val requirementView = inflater.inflate(R.layout.item_password_requirement, this, false) as TextView
        requirementView.text = it
        addView(requirementView)
    }
}
