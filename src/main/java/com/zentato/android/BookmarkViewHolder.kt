/*
 * One row of the saved-items list: shows the bookmark's diagnosis and module names. Tapping the
 * row asks the view model to open the saved diagnosis; the more button hands the bookmark to the
 * click listener, which offers to delete it.
 */
package com.zentato.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DiagnosisViewModel
import com.zentato.android.diagnosis.Bookmark

class BookmarkViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  interface BookmarkClickListener {
    fun onBookmarkClick(bookmark: Bookmark)
  }

  private val diagnosisName: TextView = view.findViewById(R.id.diagnosis_name)
  private val moduleName: TextView = view.findViewById(R.id.module_name)
  private val moreButton: View = view.findViewById(R.id.more_button)

  fun bind(viewModel: DiagnosisViewModel, bookmark: Bookmark, clickListener: BookmarkClickListener) {
    diagnosisName.text = bookmark.diagnosisName
    moduleName.text = bookmark.moduleName
    itemView.setOnClickListener { viewModel.startDiagnosisRequest(bookmark) }
    moreButton.setOnClickListener { clickListener.onBookmarkClick(bookmark) }
  }
}
