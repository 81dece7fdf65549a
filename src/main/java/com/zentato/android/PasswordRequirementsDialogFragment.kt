/*
 * Shows password requirements in a fragment: the view model factory is injected in onCreate, then
 * onCreateView binds the lazily created view model to the layout, starts loading and wires the
 * dismiss button to navigation.
 */
package com.zentato.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.PasswordRequirementsDialogBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui2.PasswordRequirementsViewModel

class PasswordRequirementsDialogFragment : Fragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Built lazily on first read, so the factory must be injected before onCreateView touches it.
   */
  private val viewModel: PasswordRequirementsViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val binding = PasswordRequirementsDialogBinding.inflate(inflater, container, false).apply {
      setViewModel(this@PasswordRequirementsDialogFragment.viewModel)
      // Ties binding observers to the view's lifecycle rather than the fragment's.
      lifecycleOwner = viewLifecycleOwner
      dismissButton.setOnClickListener {
        navigateBack()
      }
    }
    // Runs on every view creation, including each return from the back stack.
    viewModel.loadRequirements()
    return binding.root
  }

  /**
   * Reached only from the dismiss button's listener.
   */
  private fun navigateBack() {
    findNavController().popBackStack()
  }
}
