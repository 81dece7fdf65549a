/*
 * Shows a dialog for picking the handout image from a grid. It shares PatientHandoutViewModel with
 * its parent fragment, which holds the image list and selection, and uses ElronoViewModel for the
 * skin-of-colour filter. Taps and the No Image button change the shared selection at once; OK then
 * calls releaseSelectedImage, while Cancel only closes. onCreate must run before onCreateDialog
 * because it injects dependencies and resolves the shared view model observed there.
 */
package app.handout

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageSelectDialogBinding
import app.elrono.ElronoViewModel
import com.zentato.android.R
import com.zentato.android.remote.ZentaToApi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

class ImageSelectDialogFragment : DialogFragment() {

  @Inject lateinit var service: ZentaToApi
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var binding: ImageSelectDialogBinding

  /**
   * Scoped to this dialog itself, unlike handoutViewModel, which is scoped to the parent fragment
   * when there is one.
   */
  private val viewModel: ElronoViewModel by viewModels { viewModelFactory }
  private lateinit var recyclerView: RecyclerView
  private lateinit var handoutViewModel: PatientHandoutViewModel
  private lateinit var imageAdapter: ImageSelectAdapter

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = ImageSelectDialogBinding.inflate(layoutInflater)
    val view = binding.root
    val imageColumns = resources.getInteger(R.integer.image_grid_cols)

    recyclerView = binding.imageRecycler
    val lm = GridLayoutManager(activity, imageColumns)
    recyclerView.layoutManager = lm

    // An account with no loaded data yields an empty revision instead of null.
    val cachingRevision = service.accountResource.value?.data?.cachingRevision.orEmpty()
    imageAdapter = ImageSelectAdapter(cachingRevision)
    recyclerView.adapter = imageAdapter
    val skinOfColorRadio = view.findViewById<RadioGroup>(R.id.skin_type_radio_group)

    handoutViewModel.imageSelection.observe(this) { (images, pos) ->
      imageAdapter.submitList(images) {
        // This callback runs after the new list is applied, so the index refers to the updated
        // items; a null index skips it.
        pos?.let { recyclerView.scrollToPosition(it) }
      }
    }

    ClickBinder.attach(recyclerView).setClickListener(object : RegionSelectionListener {
      override fun onItemClick(vh: RecyclerView.ViewHolder) {
        // The as? cast makes taps on any other holder type do nothing.
        val imageVh = vh as? ImageViewHolder
        if (imageVh != null) {
          handoutViewModel.selectImage((imageVh.data as ImageData).id)
        }
      }
    })

    // Each elrono state update re-checks the matching radio button and passes the skin-of-colour
    // flag on to the handout view model.
    viewModel.currentState.observe(this) { requestParams ->
      skinOfColorRadio.check(if (requestParams.skinOfColor) R.id.skinColor else R.id.allSkin)
      handoutViewModel.setSkinOfColor(requestParams.skinOfColor)
    }

    // The user's choice goes only to the elrono view model; the handout view model learns of it
    // through the currentState observer above.
    skinOfColorRadio.setOnCheckedChangeListener { _, checkedId ->
      viewModel.setIncludeFlag(checkedId == R.id.skinColor)
    }

    // The skin filter radio group is visible only while cmePaywallProgress is true.
    handoutViewModel.cmePaywallProgress.observe(this) { visible ->
      skinOfColorRadio.visibility = if (visible) View.VISIBLE else View.GONE
    }

    view.findViewById<Button>(R.id.noImageButton).setOnClickListener {
      handoutViewModel.clearImage()
    }

    // Cancel has no listener, so selections made by earlier taps stay in the shared view model.
    return AlertDialog.Builder(requireContext())
      .setView(view)
      .setTitle(R.string.image_select_dialog_title)
      .setPositiveButton(R.string.okay) { _, _ -> handoutViewModel.releaseSelectedImage() }
      .setNegativeButton(R.string.cancel, null)
      .create()
  }

  override fun onCreate(bundle: Bundle?) {
    // Injection comes before super.onCreate so viewModelFactory is set before the view-model
    // lookup below uses it.
    AndroidSupportInjection.inject(this)
    super.onCreate(bundle)

    // Using the parent as owner makes the dialog and its host share one PatientHandoutViewModel;
    // without a parent, the dialog owns its own instance.
    val parent = parentFragment ?: this
    handoutViewModel = ViewModelProvider(parent, viewModelFactory).get(PatientHandoutViewModel::class.java)
  }

  companion object {

    @JvmStatic
    fun newInstance() = ImageSelectDialogFragment()
  }
}
