/*
 * Each time a new filter result arrives, passes its images and sympticons, together with the
 * fragment's params, to the thumbnail adapter.
 */
package app.diagnosis2

import filter.ImageFilterResult
import app.handout.ThumbnailAdapter

internal class SelectionBinder(private val thumbnailAdapter: ThumbnailAdapter,
                               private val fragment: DiagnosisFragment) : (ImageFilterResult) -> Unit {
    override fun invoke(data: ImageFilterResult) = thumbnailAdapter.setData(fragment.params, data.images, data.sympticons)
}
