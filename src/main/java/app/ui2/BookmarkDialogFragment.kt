/*
 * Bottom sheet that shows one bookmark's diagnosis and module names and lets the user delete it.
 * Dependencies are injected in onCreate, the binding is built in onCreateView, and click listeners
 * are attached in onViewCreated once the binding exists. The remove and delete buttons both ask
 * the activity-scoped DiagnosisViewModel to delete the bookmark by id, record an analytics event
 * and then call dismiss(). Outside touches, root clicks and cancel call dismiss() as well.
 */
package app.ui2

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FullHeightBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zentato.android.R
import com.zentato.android.diagnosis.Bookmark
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BookmarkDialogFragment() : FullHeightBottomSheetFragment() {
    // The bookmark goes in the arguments, so the framework can make the sheet again with the
    // no-argument constructor after a rotation or a process restore.
    constructor(bookmark: Bookmark) : this() {
        arguments = Bundle().apply { putSerializable("bookmark", bookmark) }
    }
    private val bookmark get() = requireArguments().getSerializable("bookmark") as Bookmark
    private lateinit var binding: FragmentDeleteSavedItemBinding

    /**
     * activityViewModels returns the same instance that other fragments in the host activity
     * obtain, and reading it requires viewModelFactory to have been injected already.
     */
    private val viewModel: DiagnosisViewModel by activityViewModels { viewModelFactory }
    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker;
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory;
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView or any click handler touches viewModel or segmentAnalytics,
        // otherwise the lateinit fields throw.
        AndroidSupportInjection.inject(this);
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the framework attaches the returned
        // root. Setting lifecycleOwner ties bound data to the view's lifecycle.
        binding = FragmentDeleteSavedItemBinding.inflate(inflater, container, false)
        binding.headerText.text = bookmark.diagnosisName
        binding.moduleName.text = bookmark.moduleName
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Styling is done in onStart, and when getDialog() or its window is null nothing is changed.
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val bottomSheet = dialog.window
            // The background is black with alpha 100 out of 255, roughly 39 percent opaque.
            bottomSheet?.let { window ->
                window.setBackgroundDrawable(
                    ColorDrawable(Color.argb(100, 0, 0, 0))
                )
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The behavior is taken from the design_bottom_sheet view inside the window and
                // ends in STATE_EXPANDED, so the sheet opens fully.
                val behavior = BottomSheetBehavior.from(window.findViewById<View>(R.id.design_bottom_sheet))
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // A dim amount of 0.9 darkens the content behind the window to 90 percent of full
                // black.
                window.setDimAmount(0.9f)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog: Dialog? = this.getDialog()
        // If the dialog, window or touch_outside view is missing, no outside listener is set.
        val touchOutside: View? = dialog?.window?.decorView?.findViewById(R.id.touch_outside)
        touchOutside?.setOnClickListener { view ->
            onOutsideTouch(view)
        }
        binding.deleteIcon.setOnClickListener { onRemoveClick(it) }
        binding.deleteText.setOnClickListener { onDeleteClick(it) }

        // Clicks on the root that no button consumes also call dismiss().
        binding.root.setOnClickListener { onCloseClick(it) }
    }

    private fun onOutsideTouch(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Performs the same steps as onRemoveClick: delete by bookmarkId, track the event, then call
     * dismiss().
     */
    private fun onDeleteClick(view: View) {
        viewModel.deleteBookmark(bookmark.bookmarkId)
        trackRemovedBookmark()
        dismiss()
    }

    private fun onRemoveClick(view: View) {
        viewModel.deleteBookmark(bookmark.bookmarkId)
        trackRemovedBookmark()
        dismiss()
    }

    private fun trackRemovedBookmark() {
        // Records the removal under this event name with the diagnosis name and id.
        val properties = HashMap<String, String>()
        properties["diagnosis_name"] = bookmark.diagnosisName
        // diagnosisId is converted to text because the map holds only String values.
        properties["diagnosis_id"] = bookmark.diagnosisId.toString()
        segmentAnalytics.track("Saved Dx Removed", properties)
    }
}
