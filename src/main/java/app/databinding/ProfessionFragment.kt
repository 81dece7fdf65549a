/*
 * Shows a bottom sheet of profession choices and writes the tapped choice into a FormViewModel
 * shared with the parent fragment. The view model is resolved against the parent, so the sheet
 * must be hosted as a child fragment. Injection runs in onCreate, before any view exists. A tap on
 * a row copies the item's name and id into that model and closes the sheet.
 */
package app.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import javax.inject.Inject

/**
 * @see [ChooseProfessionBinding]
 */
class ProfessionFragment : FullHeightBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so the parent and this sheet share one instance.
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel: FormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ChooseProfessionBinding = ChooseProfessionBinding.inflate(inflater, container, false).apply {
            viewModel = this@ProfessionFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            ClickBinder.attach(recyclerView = recyclerView).setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    // Taps on rows that are not a CountryViewHolder are ignored. A holder with no
                    // bound item writes null into both fields.
                    if (viewHolder is CountryViewHolder) {
                        this@ProfessionFragment.viewModel.label.value = viewHolder.binding.item?.name
                        this@ProfessionFragment.viewModel.count.value = viewHolder.binding.item?.id
                        dismiss()
                    }
                }
            })
        }
        return binding.root
    }
}
