/*
 * The images tab of a diagnosis: a grid of the images and sympticons that pass the current image
 * filter, and the filter panel (ImageFilterFragment) shown while the view model's panel state is
 * true. It shares DiagnosisViewModel with the summary tab through the parent fragment, so filter
 * changes reach both tabs. A thumbnail tap opens the zoom viewer in the activity.
 */
package app.handout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diagnosis2.DiagnosisViewModel
import app.ui.EventRecorder
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.accountNameOf
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ImagesFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var service: ZentaToApi
    @Inject lateinit var imageEventReporter: EventRecorder
    private val viewModel: DiagnosisViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    private val imageListener = object : ThumbnailListener {
        override fun onMediumImageShown(diagnosisId: Int, moduleId: Int, imageId: Int, size: String) =
                imageEventReporter.recordImageView("150", diagnosisId, moduleId, imageId, size)
        override fun onSympticonShown(diagnosisId: Int, moduleId: Int, imageId: Int, size: String) =
                imageEventReporter.recordSympticonView("150", diagnosisId, moduleId, imageId, size)
        override fun onItemClick(params: DiagnosisRequestParams, images: List<*>, sympticons: List<*>, imageId: Int, isSympticon: Boolean, position: Int) =
                (requireActivity() as MainActivity).openZoomImage(params, images, sympticons, isSympticon, imageId, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_diagnosis_images, container, false)
        val params = requireArguments().getParcelable<DiagnosisRequestParams>(PARAMS)!!
        val imageAdapter = ThumbnailAdapter(imageListener, R.layout.list_item_diagnosis_image, service.accountNameOf())
        view.findViewById<RecyclerView>(R.id.image_grid).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = imageAdapter
        }
        viewModel.filteredImages.observe(viewLifecycleOwner) { imageAdapter.setData(params, it.images, it.sympticons) }

        // The filter panel's done button sets the state false through the view model.
        val filterContainer = view.findViewById<View>(R.id.filter_container)
        view.findViewById<View>(R.id.filter_button).setOnClickListener { viewModel.setSavedState(true) }
        viewModel.bookmarkState.observe(viewLifecycleOwner) { filterContainer.visibility = if (it) View.VISIBLE else View.GONE }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.filter_container, ImageFilterFragment()).commit()
        }
        return view
    }

    companion object {
        private const val PARAMS = "params"

        fun newInstance(params: DiagnosisRequestParams) = ImagesFragment().apply {
            arguments = Bundle().apply { putParcelable(PARAMS, params) }
        }
    }
}
