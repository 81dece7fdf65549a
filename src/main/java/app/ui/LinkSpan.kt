/*
 * A clickable text span that hands its stored href string to the navigator callback when clicked.
 */
package app.ui

import android.text.style.ClickableSpan
import android.view.View

/**
 * Represents an a href in text. Passes the href to the link navigator when clicked.
 */
class LinkSpan(private val href:String, private val linkNavigator:(String)->Unit):ClickableSpan() {

	override fun onClick(widget:View) {
		linkNavigator(href)
	}
}
