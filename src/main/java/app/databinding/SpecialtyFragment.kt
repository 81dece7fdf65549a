/*
 * Shows a bottom sheet of specialty choices and writes the tapped choice's name into a
 * FormViewModel shared with the parent fragment. Unlike the profession sheet, only the label
 * reaches the model and the item id is not stored. Injection runs in onCreate, and the view model
 * lookup requires the sheet to be a child fragment.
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
 * @see [ChooseSpecialtyBinding]
 */
class SpecialtyFragment : FullHeightBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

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
        val binding: ChooseSpecialtyBinding = ChooseSpecialtyBinding.inflate(inflater, container, false).apply {
            viewModel = this@SpecialtyFragment.viewModel
            // Binding to the view lifecycle lets LiveData expressions in the layout stop observing
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            ClickBinder.attach(recyclerView = recyclerView).setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder is CountryViewHolder) {
                        // A holder without a bound item sets the text to null, and the sheet still
                        // closes.
                        this@SpecialtyFragment.viewModel.text.value = viewHolder.binding.item?.name
                        dismiss()
                    }
                }
            })
        }
        return binding.root
    }
}
