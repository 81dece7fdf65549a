/*
 * The images and sympticons of one diagnosis that pass an image filter (Diagnosis.filterImages).
 */
package filter

import com.zentato.android.model.Diagnosis

data class ImageFilterResult(
    val images: List<Diagnosis.Image>,
    val sympticons: List<Diagnosis.Sympticon>
)
