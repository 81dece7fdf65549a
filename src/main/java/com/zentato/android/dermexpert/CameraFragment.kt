/*
 * Lets the user supply a skin image, either by taking a photo with the camera or by picking one
 * from the gallery, then logs events and moves to the image analysis screen. A camera capture
 * writes to a fresh temp file shared through a FileProvider URI. That URI is kept in camUri so the
 * TakePicture result can hand it on. The gallery picker returns its own URI directly. Both paths
 * meet in onImageSelected with a source tag, "camera" or "fromRoll". Camera permission is
 * requested when the view is created and checked again before each capture. Back and toolbar-up
 * both run FragmentHelpers.cancelAndClean before leaving.
 */
package com.zentato.android.dermexpert

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import analytics.AnalyticsTracker
import app.inference.cancelAndClean
import app.permissions.PermissionHost
import app.permissions.isCameraPermissionGranted
import tasks.AddFindingTask
import app.ui.PermissionDialogFragment
import app.ui.Resettable
import app.ui.binding.CameraBinding
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class CameraFragment : Fragment(), app.ui.Resettable {

    @Inject
    lateinit var permissionsService: PermissionHost

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var service: ZentaToApi

    /**
     * Executor on which every AddFindingTask event submission is run.
     */
    @Inject
    lateinit var asyncExecutor: Executor

    /**
     * Set by onCaptureClicked just before the camera is launched and read by onCameraResult;
     * reading it before any capture throws UninitializedPropertyAccessException.
     */
    private lateinit var camUri: Uri

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    lateinit var binding: CameraBinding

    /**
     * Starts the camera with the TakePicture contract, which writes the photo to the given URI and
     * reports true on success; it is registered as a field initializer so registration happens
     * before the fragment starts, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
        this.onCameraResult(result)
    }

    private fun navigateUp() {
        // Cleanup runs before the nav host's back stack is popped, matching what the back-press
        // callback does.
        cancelAndClean(segmentAnalytics)
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    }

    /**
     * Create the camera URI
     */
    private fun createImageUri(): Uri {
        // createTempFile adds a unique part between prefix and suffix inside the app's private
        // files directory; FileProvider then wraps the file in a content URI under an authority
        // that must match the provider declared in the manifest, so the camera app can write to
        // it.
        val image = File.createTempFile(
            "tmp_image_file",  /* prefix */
            ".jpg",  /* suffix */
            requireActivity().filesDir /* directory */
        )
        image.createNewFile()
        return FileProvider.getUriForFile(
            requireActivity().applicationContext,
            "com.zentato.android.provider",
            image
        )
    }

    /**
     * A null URI does nothing; skinOfColor defaults to false when arguments are absent or lack the
     * key; if ImageAnalysisFragment.newInstance returns null, no event is logged and no navigation
     * happens, since its result only gates the block.
     */
    private fun onImageSelected(imageUri: Uri?, photoSource: String) {
        imageUri?.let { uri ->
            val isSkinOfColor = arguments?.getBoolean("skinOfColor") ?: false
            ImageAnalysisFragment.newInstance(uri, photoSource, isSkinOfColor)?.let {
                val creationEvent = Event(220).apply {
                    putString("viewId", "200")
                    putString("photoSource", photoSource)
                }
                // Each event gets its own AddFindingTask; the method moves on to navigation
                // without reading any result from either task.
                AddFindingTask(service).executeOnExecutor(asyncExecutor, creationEvent)

                val moduleStart = Event(220).apply {
                    putString(
                        "viewId",
                        "201"
                    )
                    putString("photoSource", photoSource)
                    putInt("newModuleId", 100)
                }
                AddFindingTask(service).executeOnExecutor(asyncExecutor, moduleStart)

                // The comparison ignores case; only the gallery source also tracks the segment
                // event, and every other source, including "camera", is logged as a taken picture.
                if (photoSource.equals("fromRoll", true)) {
                    analytics.logEvent(Analytics.AnalyticsEvent.DeSelectPictureFromLibraryEvent)
                    segmentAnalytics.track("DE Image Selected")
                } else {
                    analytics.logEvent(Analytics.AnalyticsEvent.DeTakePictureEvent)
                }
                findNavController()
                    .navigate(CameraFragmentDirections.actionToImageAnalysisFragment(uri, photoSource, isSkinOfColor))
                (activity as? MainActivity)?.hideBottomNav()
            }
        }
    }

    private fun onCaptureClicked(view: View) {
        // When permission is missing a dialog is shown and the method returns before any temp file
        // is created.
        if (!permissionsService.isCameraPermissionGranted()) {
            PermissionDialogFragment.newInstance(R.string.error_permissions_required)
                .show(childFragmentManager, "permissionsDialogFragment")
                .let {
                    return
                }
        }

        // Every capture gets a new temp file and URI, so a later capture never overwrites an
        // earlier image.
        camUri = createImageUri()
        permissionLauncher.launch(camUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before any injected field is used in this
        // lifecycle.
        AndroidSupportInjection.inject(this)
        savedInstanceState?.getParcelable<Uri>("camUri")?.let { camUri = it }
        (activity as? MainActivity)?.hideBottomNav()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::camUri.isInitialized) {
            outState.putParcelable("camUri", camUri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = CameraBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestCode is ignored; after any permission answer the camera grant is checked again
        // and the dialog appears if it is still missing.
        if (!permissionsService.isCameraPermissionGranted()) {
            PermissionDialogFragment.newInstance(R.string.error_permissions_required)
                .show(childFragmentManager, "permissionsDialogFragment")
        }
    }

    private fun onPhotoPicked(uri: Uri?): Unit {
        // A null URI means the user closed the picker without choosing anything.
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: $uri")
            onImageSelected(uri, "fromRoll")
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar needs the nav controller's graph, and permission is requested up front so
        // the capture button usually finds it already granted.
        setupToolbar()
        requestCameraPermission()

        // Setup the open camera button
        binding.openCameraButton.setOnClickListener { onCaptureClicked(it) }

        // Registers a photo picker activity launcher in single-select mode.
        val pickMedia = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? -> onPhotoPicked(uri) }

        binding.openGalleryButton.setOnClickListener { openGallery(pickMedia, it) }

        binding.deSecondMessageText.movementMethod = ScrollingMovementMethod()

        segmentAnalytics.track("DE Photo Capture")

        // Back button callback
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            // After cleanup the callback removes itself before re-dispatching back; without
            // remove() the dispatcher would call this same callback again instead of the default
            // back handling.
            override fun handleOnBackPressed() {
                // Handle the back button event
                this@CameraFragment.cancelAndClean(segmentAnalytics)
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
        }
        // Tying the callback to viewLifecycleOwner drops it automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    // Launch photo picker and let the user choose only images.
    private fun openGallery(
        pickMedia: ActivityResultLauncher<PickVisualMediaRequest>,
        view: View
    ) {
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Only asks when the camera grant is missing, so revisiting the screen with permission granted
     * shows no prompt.
     */
    private fun requestCameraPermission() {
        if (!permissionsService.isCameraPermissionGranted()) {
            permissionsService.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), 0
            )
        }
    }

    /**
     * No openable layout is set, so no drawer icon appears, and the fallback listener returns
     * false when there is nothing to navigate up to.
     */
    private fun setupToolbar() {
        // Top app bar (without hamburger menu)
        val appBarConfiguration: AppBarConfiguration =
            AppBarConfiguration.Builder(findNavController().graph).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        binding.toolbar.setupWithNavController(
            findNavController(),
            appBarConfiguration
        )

        // This must come after setupWithNavController, which installs its own navigation click
        // listener; replacing it routes up-clicks through navigateUp so cleanup runs first.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        navigateUp()
    }

    private fun onCameraResult(result: Boolean) {
        // A false result, meaning the capture was cancelled or failed, leaves the user on this
        // screen.
        if (result) {
            onImageSelected(camUri, "camera")
        }
    }

    override fun reset() {
        // Sends the user home only while camera permission is still missing; with permission
        // granted, reset does nothing.
        if (!permissionsService.isCameraPermissionGranted()) {
            val navController = findNavController()
            val action = CameraFragmentDirections.emptyAction()
            navController.navigate(action)
        }
    }

    companion object
}
