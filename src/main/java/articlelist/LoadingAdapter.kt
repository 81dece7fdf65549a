/*
 * Header row of the article list that shows a progress indicator while its load state is
 * LoadState.Loading (paging's LoadStateAdapter shows no row otherwise).
 */
package articlelist

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * LoadStateAdapter shows at most one row, and that row exists only while displayLoadStateAsItem
 * returns true.
 */
class LoadingAdapter : LoadStateAdapter<LoadingAdapter.LoadingHolder>() {

    class LoadingHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingHolder {
        val frame = FrameLayout(parent.context)
        /**
         * RecyclerView.LayoutParams are used because the frame is the list's item view itself. It
         * takes full width, and its height wraps the spinner.
         */
        frame.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        /**
         * The spinner keeps its own size and sits centred in the row.
         */
        frame.addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        return LoadingHolder(frame)
    }

    /**
     * The row looks the same for every state it shows, so binding has nothing to update.
     */
    override fun onBindViewHolder(holder: LoadingHolder, loadState: LoadState) {
    }

    /**
     * For NotLoading and Error the result is false, so an error gets no row from this adapter.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading
}
