/*
 * Base for list adapters of untyped items: the differ compares items with ItemDiffCallback,
 * subclasses make holders through createHolder, and binding passes the item at a position to
 * DataViewHolder.bind. onCreateViewHolder is final, so every holder comes from createHolder.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor

abstract class BaseListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    constructor() : super(ItemDiffCallback())
    /**
     * Passes the executor to the config builder through b.
     */
    constructor(executor: Executor) : super(AsyncDifferConfig.Builder(ItemDiffCallback()).setBackgroundThreadExecutor(executor).build())

    private var inflater: LayoutInflater? = null

    open fun bindHolder(holder: DataViewHolder, position: Int) {
        // getItem reads the differ's current list, so position must be within its size.
        val item = getItem(position)
        holder.bind(item)
    }

    abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): DataViewHolder

    // The inflater is created from the first parent's context and reused afterwards.
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return createHolder(inflater ?: (LayoutInflater.from(parent.context).also { inflater = it }), parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is created by createHolder, so it is always a DataViewHolder.
        bindHolder(holder as DataViewHolder, position)
    }
}
