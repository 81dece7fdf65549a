/*
 * Gives each child view an ItemClickListener as it is attached to the window and removes it as the
 * view is detached, through the RecyclerView child attach callbacks. A binder comes from attach
 * and is then configured with the chained setters; until setClickListener runs, binding is null
 * and both callbacks do nothing.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClickBinder private constructor(
    private val recyclerView: RecyclerView
) : RecyclerView.OnChildAttachStateChangeListener {
    private var binding: ItemClickListener? = null
    /**
     * Maps each child to the view that receives the listener; by default it is the child itself.
     */
    private var resolver: (View) -> View = IdentityResolver

    fun setClickListener(clickListener: RegionSelectionListener): ClickBinder {
        binding = ItemClickListener(recyclerView, clickListener)
        return this
    }

    fun setResolver(resolver: (View) -> View): ClickBinder {
        this.resolver = resolver
        return this
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        binding?.detach(resolver(view))
    }

    override fun onChildViewAttachedToWindow(view: View) {
        binding?.attach(resolver(view))
    }

    companion object {
        @JvmStatic
        fun attach(recyclerView: RecyclerView): ClickBinder {
            val binder = ClickBinder(recyclerView)
            recyclerView.addOnChildAttachStateChangeListener(binder)
            return binder
        }

        private object IdentityResolver : (View) -> View {
            override fun invoke(view: View) = view
        }
    }
}
