/*
 * Helpers for view focus, the soft keyboard and click debouncing. Showing the keyboard needs both
 * input focus and window focus, so requestFocusAndShowKeyboard either posts the show at once or
 * waits for a window-focus listener. The debounced click listener keeps its own Job, so taps
 * launch nothing while earlier work is still running.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Requests focus for the view and shows the soft keyboard once the view's window has focus.
 */
fun View.requestFocusAndShowKeyboard() {
	requestFocus()
	if (hasWindowFocus()) {
		postShowKeyboardIfFocused()
	} else {
		// Wait until the view's window is focused before showing the keyboard
		viewTreeObserver.addOnWindowFocusChangeListener(object: ViewTreeObserver.OnWindowFocusChangeListener {
			override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
				if (hasWindowFocus) {
					postShowKeyboardIfFocused()
					// The listener is removed after the first gain of window focus, so the
					// keyboard is shown once and not on every later refocus.
					viewTreeObserver.removeOnWindowFocusChangeListener(this)
				}
			}
		})
	}
}

/**
 * Shows the soft keyboard on the view, if the view has focus.
 */
private fun View.postShowKeyboardIfFocused() {
	if (isFocused) {
		// Posting runs the show call after the current message finishes. SHOW_IMPLICIT marks the
		// request as not explicitly made by the user.
		post {
			val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
		}
	}
}

/**
 * @return the result of [InputMethodManager.hideSoftInputFromWindow].
 */
fun View.hideKeyboard(): Boolean {
	val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	return imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Adds a click listener that debounces consecutive clicks.
 * Clicks are ignored while the previous [exec] is running and for the specified time span
 * (default is 1000ms) after it finished.
 *
 * Example:
 * ```
 * alligatorFeedButton.setDebouncedClickListener(MainScope()) {
 *     Toast.makeText(context, "Feeding alligator...", Toast.LENGTH_LONG).show()
 *     delay(500)
 *     Toast.makeText(context, "The alligator has been fed.", Toast.LENGTH_LONG).show()
 * }
 * ```
 * @param cscope the coroutine scope on which the job is launched
 * @param debounceMillis Debounce period in Milliseconds
 * @param exec Callable to be run on click
 */
fun View.setDebouncedClickListener(cscope: CoroutineScope, debounceMillis: Long = 1000L, exec: suspend () -> Unit){
	var job : Job? = null
	// job lives in this closure, so each call of setDebouncedClickListener starts its own debounce
	// state.
	val function: () -> Unit = {
		val currentJob = job
		if(currentJob == null || currentJob.isCompleted) {
			job = cscope.launch{
				exec()
				// The delay runs inside the job, so isCompleted stays false for debounceMillis
				// after exec returns. With the default 1000 ms, a tap 300 ms after exec finishes
				// is ignored.
				delay(debounceMillis)
			}
		}
	}
	setOnClickListener { function() }
}
