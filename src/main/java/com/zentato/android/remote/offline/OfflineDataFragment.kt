/*
 * Shows the list of offline data packs and lets the user download, activate or delete each one. It
 * also warns about notification permission, low storage and changes to the set of available packs.
 * The view model is built in onCreate, and each onViewCreated binds the layout, re-attaches
 * LiveData observers to the view lifecycle and wires three click binders on the list rows. Data
 * states flow from the view model's LiveData through renderDataStates into the adapter and the
 * cellular switch. Choices from the go-online dialog come back as fragment results under one
 * request key and can end in switchOfflineMode(null).
 */
package com.zentato.android.remote.offline

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.Resource
import com.zentato.android.remote.NetworkMonitor
import app.ui.formatFileSize
import app.ui.PermissionDialogFragment
import app.ui.Resettable
import app.ui.binding.SettingsBinding
import app.ui2.DeleteOfflineDataConfirmationFragment
import app.inference.onMenuItemSelected
import app.inference.setupToolbar
import androidx.work.NetworkType
import dagger.android.support.AndroidSupportInjection
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import javax.inject.Inject
import app.offline.OfflineDataAdapter
import app.offline.OfflineDataViewHolder
import app.offline.OfflineDataViewModel
import app.offline.OnlineSwitchDialogFragment
import app.permissions.PermissionHost
import app.permissions.areNotificationsEnabled
import app.archive.Storage

class OfflineDataFragment : Fragment(), Resettable {
    companion object {
        private const val REQUEST_DECISION = "decision_switch_online"
        private const val FORMAT_PARAMS = HtmlCompat.FROM_HTML_MODE_COMPACT
        /**
         * Threshold in bytes: 3 × 1024³ = 3,221,225,472. The leading 3L keeps the product in Long,
         * because as an Int it would pass 2,147,483,647 and overflow.
         */
        private const val minRequiredSpace = 3L * 1024 * 1024 * 1024 // 3 GB
        /**
         * Binds to the current view on every call, so it needs the view to exist. The activity's
         * progress bar follows isLoading, and the error row shows whenever error is non-null, even
         * when data is also present.
         */
        private fun renderDataStates(fragment: OfflineDataFragment, dataStates: Resource<List<OfflineDataState>>) {
            val binding = SettingsBinding.bind(fragment.requireView())
            fragment.requireActivity().findViewById<View>(R.id.progressBar)?.let { it.isVisible = dataStates.isLoading }
            binding.networkError.isVisible = dataStates.error != null
            // The cellular switch shows when at least one item is installable and its policy does
            // not explicitly forbid cellular. A null progress or null policy gives null != false,
            // which is true. With null data the switch and divider are hidden.
            binding.downloadOverCellular.isVisible = dataStates.data?.any { state ->
                OfflineDataState.notInstalledStates.contains(state.installState) && state.installProgress?.constraints?.requiredNetworkType?.let { it != NetworkType.UNMETERED } != false
            } ?: false
            binding.divider.isVisible = binding.downloadOverCellular.isVisible
            // Null data skips setItems, so a resource without data keeps the last list on screen.
            dataStates.data?.let { fragment.adapter.setItems(it) }
        }

        /**
         * The view passed in by the Snackbar action is unused, and both helpers only dismiss.
         */
        private fun dismissSnackbar(snackbar: Snackbar, view: View) = snackbar.dismiss()

        private fun dismissOnDeviceSnackbar(snackbar: Snackbar, view: View) = snackbar.dismiss()

        /**
         * Only a stored Boolean true counts. A missing key, null or a non-Boolean value reads as
         * false, which leads to switching online.
         */
        private fun isRemainOffline(it: Bundle): Boolean {
            return true == it["remain_offline"]
        }

        /**
         * The request key is not checked, because this handler is registered only under
         * REQUEST_DECISION.
         */
        private fun onDecisionSwitchResult(fragment: OfflineDataFragment, requestKey: String, result: Bundle) {
            if (!isRemainOffline(result)) fragment.vm.switchOfflineMode(null)
        }

        /**
         * Writes straight to the view model, and onViewCreated reads the switch's starting state
         * back from the same property.
         */
        private fun onDownloadOverCellularToggled(fragment: OfflineDataFragment, button: CompoundButton, checked: Boolean) {
            fragment.vm.downloadOverCellular = checked
        }
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileSystem: Storage

    @Inject
    lateinit var connectivityService: NetworkMonitor

    @Inject
    lateinit var permissionsService: PermissionHost

    private lateinit var vm: OfflineDataViewModel

    /**
     * Created with the fragment rather than the view, so it survives view recreation and is
     * attached to each new RecyclerView.
     */
    private val adapter = OfflineDataAdapter()

    /**
     * Kept as a single instance so onViewCreated can remove it before observing again.
     */
    private val dataStatesObserver = Observer<Resource<List<OfflineDataState>>> { dataStates ->
        renderDataStates(this, dataStates)
    }

    /**
     * Shows an indefinite snackbar only while notifications are disabled, and does nothing
     * otherwise.
     */
    override fun reset() {
        if (!permissionsService.areNotificationsEnabled()) {
            Snackbar.make(
                requireView(),
                getString(R.string.post_notification_permissions_ignored_msg),
                Snackbar.LENGTH_INDEFINITE
            ).apply { setAction(R.string.okay) { dismissSnackbar(this, it) } }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel(savedInstanceState)
    }

    /**
     * Order matters: injection must fill vmFactory before ViewModelProvider uses it. The store is
     * cleared only on a fresh start, so a fragment recreated from saved state (after rotation, for
     * example) gets back the OfflineDataViewModel it retained.
     */
    private fun initViewModel(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) viewModelStore.clear()
        AndroidSupportInjection.inject(this)
        vm = ViewModelProvider(this, vmFactory)[OfflineDataViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offline_data, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return onMenuItemSelected(item)
    }

    /**
     * Runs after the request made by the download click. If notifications are still disabled, an
     * explanatory dialog appears. A grant does not start the install, so the user has to tap
     * download again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (!permissionsService.areNotificationsEnabled()) {
            PermissionDialogFragment.newInstance(R.string.post_notification_permissions_required).show(
                childFragmentManager,
                "permissionsDialogFragment"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SettingsBinding.bind(view)
        setupToolbar(R.string.nav_offline_mode)
        binding.dataList.adapter = adapter
        // Zero out the item animator's duration
        binding.dataList.itemAnimator?.changeDuration = 0L
        // One observer instance cannot be observed with two different owners, so it is detached
        // from the previous view lifecycle before observing with the new one.
        vm.offlineDataItems.removeObserver(dataStatesObserver)
        vm.offlineDataItems.observe(viewLifecycleOwner, dataStatesObserver)
        vm.storageLiveData.removeObservers(viewLifecycleOwner)
        // An empty change set is ignored. A non-empty one shows a notice and asks the view model
        // to resync.
        vm.storageLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                Snackbar.make(
                    requireView(),
                    getString(R.string.the_set_of_data_packs_available_to_you_has_changed),
                    Snackbar.LENGTH_INDEFINITE
                ).apply { setAction(R.string.okay) { dismissSnackbar(this, it) } }.show()
                vm.syncOfflineData()
            }
        }
        ClickBinder
            .attach(binding.dataList)
            .setResolver { it.findViewById(R.id.download) }
            .setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    val holder = viewHolder as? OfflineDataViewHolder ?: return
                    // On Android 13 and later without notification permission, the click only
                    // requests POST_NOTIFICATIONS. On older versions the install starts whether or
                    // not notifications are enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !permissionsService.areNotificationsEnabled()
                    ) {
                        permissionsService.requestPermissions(
                            this@OfflineDataFragment,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0
                        )
                    } else {
                        // Rows with no bound state or no offlineData ignore the click.
                        holder.binding.viewModel?.offlineData?.let { vm.startInstall(it) }
                    }
                }
            })

        // Handles a go-online result from this key until a use_data click registers its own
        // listener under REQUEST_DECISION, which replaces this one.
        parentFragmentManager.setFragmentResultListener(REQUEST_DECISION, viewLifecycleOwner) { requestKey, result ->
            onDecisionSwitchResult(this, requestKey, result)
        }
        ClickBinder
            .attach(binding.dataList)
            .setResolver { it.findViewById(R.id.use_data) }
            .setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    val holder = viewHolder as? OfflineDataViewHolder ?: return
                    // An id is sent only when the row's switch reads checked after the tap. An
                    // unchecked switch yields null, the same value passed when the user chooses to
                    // go online.
                    val item = if (holder.binding.viewModel != null &&
                        holder.binding.selectedToggle.isChecked
                    ) {
                        holder.binding.viewModel!!.id
                    } else {
                        null
                    }

                    // Offline with nothing selected: ask whether to go online first
                    if (!connectivityService.isNetworkAvailable() && item == null) {
                        OnlineSwitchDialogFragment().apply {
                            show(this@OfflineDataFragment.parentFragmentManager, null)
                        }
                        // Captures this row so its switch can follow the choice. Remaining offline
                        // leaves it enabled and checked. Going online unchecks and disables it and
                        // calls switchOfflineMode(null).
                        parentFragmentManager.setFragmentResultListener(
                            REQUEST_DECISION,
                            viewLifecycleOwner
                        ) { _, result ->
                            holder.binding.selectedToggle.isEnabled = isRemainOffline(result)
                            holder.binding.selectedToggle.isChecked = isRemainOffline(result)
                            if (!isRemainOffline(result)) vm.switchOfflineMode(null)
                        }
                    } else {
                        // Disables this row's switch before asking the view model to switch to the
                        // selected id or to null.
                        holder.binding.selectedToggle.isEnabled = false
                        vm.switchOfflineMode(item)
                    }
                }
            })
        ClickBinder
            .attach(binding.dataList)
            .setResolver { it.findViewById(R.id.delete) }
            .setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    val holder = viewHolder as? OfflineDataViewHolder ?: return
                    // The confirmation goes through the child fragment manager, so its lifetime is
                    // tied to this fragment.
                    holder.binding.viewModel?.offlineData?.let {
                        DeleteOfflineDataConfirmationFragment.newInstance(it).show(childFragmentManager, null)
                    }
                }
            })

        // The label resource is parsed as HTML in compact mode so that its markup renders.
        binding.downloadOverCellular.text = HtmlCompat.fromHtml(
            getString(R.string.switch_download_over_cellular),
            FORMAT_PARAMS
        )
        // Set before the listener is attached, so restoring the state does not write it back to
        // the view model.
        binding.downloadOverCellular.isChecked = vm.downloadOverCellular
        binding.downloadOverCellular.setOnCheckedChangeListener { button, checked ->
            onDownloadOverCellularToggled(this, button, checked)
        }

        // Checked on every view creation, so the warning reappears while space stays under the
        // threshold. For example, 2 GB free is 2,147,483,648 bytes, which is below 3,221,225,472,
        // so the message shows that amount formatted.
        val freeSpace = fileSystem.freeSpace()
        if (freeSpace < minRequiredSpace) {
            Snackbar.make(
                requireView(),
                getString(
                    R.string.left_on_device,
                    formatFileSize(
                        freeSpace,
                        requireContext()
                    )
                ),
                Snackbar.LENGTH_INDEFINITE
            ).apply { setAction(R.string.okay) { dismissOnDeviceSnackbar(this, it) } }.show()
        }
    }
}
