/*
 * Shows a list of Bookmark items in a RecyclerView and swaps in a new list each time the view
 * model's diagnosis result emits a non-null value. The init block registers an observer bound to
 * the lifecycle owner. Each emission launches a coroutine in the given scope, which replaces the
 * list and redraws every row. Binding hands the view model, the bookmark and clickListener to each
 * holder, so clickListener must be assigned before the first row binds; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.zentato.android

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.BookmarkViewHolder.BookmarkClickListener
import com.zentato.android.diagnosis.Bookmark
import kotlinx.coroutines.launch
import app.ui2.DiagnosisViewModel

/**
 * Adapter backing the saved-items [RecyclerView] bookmark list. Observes the diagnosis result
 * via the provided [DiagnosisViewModel] and refreshes the whole list whenever a new result arrives.
 *
 * @param itemList List of saved bookmark items to display.
 * @param savedItemsViewModel the ViewModel holding the diagnosis result, handed to each bound
 *   bookmark.
 * @param lifecycleCoroutineScope the lifecycle coroutine scope in which list updates are run.
 * @param lifecycleOwner the lifecycle owner to observe the diagnosis result against.
 */
class SavedItemsAdapter(
  itemList: MutableList<Bookmark>?,
  private val savedItemsViewModel: DiagnosisViewModel,
  lifecycleCoroutineScope: LifecycleCoroutineScope,
  lifecycleOwner: LifecycleOwner,
): RecyclerView.Adapter<BookmarkViewHolder>() {
  var itemList: MutableList<Bookmark>? = itemList
    private set

  init {
    savedItemsViewModel.diagnosisResult.observe(lifecycleOwner) {
      lifecycleCoroutineScope.launch {
        if (it != null) {
          // Clears the old list object in place before replacing the reference, so a list the
          // caller passed to the constructor is emptied as well.
          itemList?.clear()
          this@SavedItemsAdapter.itemList = it.data?.toMutableList()
          notifyDataSetChanged()
        }
      }
    }
  }

  /**
   * A null list counts as zero rows, so no binding is attempted.
   */
  override fun getItemCount(): Int = itemList?.size ?: 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.list_item_saved_item, parent, false)
    return BookmarkViewHolder(view)
  }

  override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
    // With a null list or a null element, bind is skipped and the holder keeps whatever it showed
    // before.
    itemList?.get(position)?.let { bookmark ->
      holder.bind(savedItemsViewModel, bookmark, clickListener)
    }
  }

  /**
   * The listener handed to each bound view holder for item clicks.
   */
  lateinit var clickListener: BookmarkClickListener
}
