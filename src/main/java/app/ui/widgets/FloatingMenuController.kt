/*
 * Drives a floating button that opens and closes a menu panel with scale, slide and fade
 * animations. attach builds the controller, registers it as the button's click listener and puts
 * views that are not visible into their collapsed pose, so later show animations start from there.
 * A click toggles the menu based on its current visibility, and hiding the button first collapses
 * the menu. The menu's collapsed pose is half its width scale, fully transparent and shifted down
 * by half its height, and the button icon switches between R.drawable.ic_edit and
 * R.drawable.ic_close as the menu closes and opens.
 */
package app.ui.widgets

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.annotation.DrawableRes

import app.image.ImageLoader

import com.bumptech.glide.request.target.ViewTarget

import com.zentato.android.R

import imageoptions.ImageOptions

class FloatingMenuController private constructor(
        private val button: ImageButton,
        private val menu: View)
    : View.OnClickListener {

    private val hiddenScale = 0.5f
    private val animDuration = button.context
            .resources
            .getInteger(android.R.integer.config_shortAnimTime)
            .toLong()

    private val collapsedIcon = R.drawable.ic_edit
    private val expandedIcon = R.drawable.ic_close

    companion object Factory {

        fun attach(button: ImageButton, menu: View): FloatingMenuController {
            val controller = FloatingMenuController(button, menu)
            button.setOnClickListener(controller)
            controller.applyInitialState()
            return controller
        }

        fun ImageView.loadIcon(@DrawableRes iconRes: Int): ViewTarget<ImageView, Drawable> {
            return ImageLoader.with(this)
                    .load(iconRes)
                    .transition(ImageOptions.defaultTransition())
                    .into(this)
        }
    }

    val scale: Float
        get() = hiddenScale

    /**
     * A hidden button is shrunk to zero so animateButton(true) grows it from nothing; a hidden
     * menu needs its height for the offset, so its pose waits for layout when it is not yet
     * measured.
     */
    private fun applyInitialState() {
        button.takeIf { it.visibility != View.VISIBLE }?.let {
            it.scaleX = 0f
            it.scaleY = 0f
        }
        menu.takeIf { it.visibility != View.VISIBLE }?.apply {
            if (isLaidOut && !isLayoutRequested) {
                // For example, a menu 200 px tall rests 100 px below its open position.
                translationY = height * scale
                scaleX = scale
                alpha = 0f
            } else {
                // Not laid out yet: apply the hidden state once the first layout pass is done
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // Removed first so the collapsed pose is applied on the first layout only,
                        // not on later layouts after the menu is shown.
                        view.removeOnLayoutChangeListener(this)
                        view.translationY = view.height * scale
                        view.scaleX = scale
                        view.alpha = 0f
                    }
                })
            }
        }
    }

    fun animateButton(show: Boolean) {
        if (show) {
            button.visibility = View.VISIBLE
            button.animate()
                    .setDuration(animDuration)
                    .scaleX(1f)
                    .scaleY(1f)
        } else {
            // The menu collapses along with the button, so it is never left open without its
            // toggle.
            animateMenu(show = false)
            button.animate()
                    .setDuration(animDuration)
                    .scaleX(0f)
                    .scaleY(0f)
                    .withEndAction { button.visibility = View.INVISIBLE }
        }
    }

    fun animateMenu(show: Boolean) {
        if (show) {
            menu.visibility = View.VISIBLE
            menu.animate()
                    .setDuration(animDuration)
                    .alpha(1f)
                    .scaleX(1f)
                    .translationY(0f)
            button.loadIcon(expandedIcon)
        } else {
            menu.animate()
                    .setDuration(animDuration)
                    .alpha(0f)
                    .scaleX(hiddenScale)
                    .translationY(menu.height * hiddenScale)
                    .withEndAction { menu.visibility = View.INVISIBLE }
            button.loadIcon(collapsedIcon)
        }
    }

    /**
     * Visibility serves as the open state; during a hide animation the menu is still VISIBLE, so a
     * click then starts another hide.
     */
    override fun onClick(view: View) {
        animateMenu(menu.visibility != View.VISIBLE)
    }
}
