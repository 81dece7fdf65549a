/*
 * Hosts the home carousel of content cards. It puts its own layout's recycler and refresh views in
 * place of the base fragment's, and it installs handlers that filter the cards and build short
 * news views. It also keeps a page indicator in step with the list. The indicator count follows
 * adapter changes through a data observer that is registered in onViewStateRestored and removed in
 * onDestroyView, while scrolling updates both the count and the selected page. The fragment itself
 * is the callback that short news cards use to report taps, which it forwards to analytics.
 */
package com.zentato.android.braze

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.PagerSnapHelper
import binding.HomeCarouselBinding
import callback.FactoryHolderFragment
import com.braze.ui.contentcards.ContentCardsFragment
import dagger.android.support.AndroidSupportInjection

class BrazeCarouselFragment: ContentCardsFragment(), FactoryHolderFragment {

    var analytics: AnalyticsTracker? = null
    /**
     * Every kind of adapter change (insert, remove, move or change) leads to the same recount, so
     * the indicator never keeps a stale total.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateCount()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateCount()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            updateCount()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateCount()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateCount()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateCount()
        }

        // Rebinds the current view on each call instead of using the binding field, and returns
        // without work once the view is gone; an adapter with no items, or no adapter at all,
        // gives a count of 0.
        private fun updateCount() {
            val binding = HomeCarouselBinding.bind(view ?: return)
            val recycler = binding.recyclerView
            val pageIndicatorView = binding.pageIndicator
            if (recycler == null || pageIndicatorView == null) {
                return
            }
            pageIndicatorView.setCount(recycler.adapter?.itemCount ?: 0)
        }
    }

    /**
     * Unlike the observer, a missing adapter here gives a count of 1; the selected page is taken
     * from the layout manager's first visible item.
     */
    private fun onScrollChanged(
        fragment: BrazeCarouselFragment,
        view: View,
        scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int,
    ) {
        val adapter = fragment.binding.recyclerView.adapter
        Log.i(
            "Check position",
            "---setOnScrollChangeListener---" + adapter?.itemCount
        )
        fragment.binding.pageIndicator.setCount(
            fragment.binding.recyclerView.adapter?.itemCount ?: 1
        )
        val manager = fragment.contentCardsRecyclerView?.layoutManager as LinearLayoutManager
        fragment.binding.pageIndicator.setSelection(manager.findFirstVisibleItemPosition())
    }

    lateinit var binding: HomeCarouselBinding

    /**
     * pageNumber is zero-based, so one is added: a tap at adapter position 0 is logged with
     * carousel_position 1. Nothing is logged while analytics is null.
     */
    override fun onCarouselItemSelected(url: String, pageNumber: Int) {
        analytics?.logEvent("Home Carousel Item Selected", hashMapOf("url" to url, "carousel_position" to pageNumber+1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AndroidSupportInjection.inject(this)
        binding = HomeCarouselBinding.inflate(layoutInflater)
        // Pointing the base fragment's recycler and swipe layout fields at this layout's views
        // makes its card loading and pull-to-refresh work on them; this fragment answers the
        // refresh requests.
        contentCardsRecyclerView = binding.recyclerView
        contentCardsSwipeLayout = binding.swipeRefreshLayout
        contentCardsSwipeLayout?.setOnRefreshListener(this)
        return binding.root
    }


    override fun onDestroyView() {
        try {
            // Removing the observer before the view is torn down stops adapter changes from
            // calling updateCount; the IllegalStateException thrown when the observer was never
            // registered is ignored.
            contentCardsRecyclerView?.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        } catch (e: IllegalStateException) {
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers are set after super.onViewCreated; the binding handler then gets this
        // fragment as its callback, which has to happen before it creates its first short news
        // view.
        customContentCardUpdateHandler = CustomHandlingForContentCards()
        customContentCardsViewBindingHandler = CustomIContentCardsViewBindingHandler()

        if (customContentCardsViewBindingHandler is CustomIContentCardsViewBindingHandler) {
            (customContentCardsViewBindingHandler as CustomIContentCardsViewBindingHandler).setCallback(this)
        }

        PagerSnapHelper().attachToRecyclerView(contentCardsRecyclerView)

        contentCardsRecyclerView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (contentCardsRecyclerView?.layoutManager as? LinearLayoutManager)?.setOrientation(RecyclerView.HORIZONTAL)

        // Item decorations are removed from index 0 until none are left, and then exactly one new
        // decoration is added, so restoring state again does not stack extra decorations.
        while ((contentCardsRecyclerView?.getItemDecorationCount() ?: 0) > 0) {
            contentCardsRecyclerView?.removeItemDecorationAt(0)
        }
        contentCardsRecyclerView?.addItemDecoration(DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL))

        // Registering twice throws IllegalStateException, which is ignored, so the observer stays
        // registered only once even if state is restored more than once.
        try {
            contentCardsRecyclerView?.adapter?.registerAdapterDataObserver(adapterDataObserver)
        } catch (e: IllegalStateException) {
        }
    }

}
