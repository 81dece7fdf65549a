/*
 * Shows the user's current subscription and sends them elsewhere when the view model asks. The
 * view model drives both data-bound adapters and emits two events: one opens the upgrade screen,
 * the other opens a URL in an outside viewer.
 */
package com.zentato.android.subscription.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.CurrentSubscriptionBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.subscription2.SubscriptionAdapter
import app.subscription2.SubscriptionAdapter2
import app.subscription2.SubscriptionViewModel

class CurrentSubscriptionFragment : Fragment() {

    /**
     * The factory is read lazily on first access, so the injection in onCreate must run before the
     * view model is first used in onCreateView.
     */
    private val viewModel by viewModels<SubscriptionViewModel> { viewModelFactory }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory. Without it, the first viewModel access throws because the
        // lateinit field was never set.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CurrentSubscriptionBinding.inflateDefault(inflater)
        Log.d("CurrentSubscriptionFragment", "update data bindings")
        // Ties the binding to the view's lifecycle, so bound LiveData stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPresenter(viewModel)
        binding.setDataSource(SubscriptionAdapter2(viewModel, viewLifecycleOwner))
        binding.setClickListener(SubscriptionAdapter(viewModel, viewLifecycleOwner))
        binding.toolbar.setupWithNavController(findNavController())
        // Applies the bindings now instead of on the next frame, so the toolbar and adapters start
        // out populated.
        binding.executePendingBindings()

        viewModel.dialogEvent.observe(viewLifecycleOwner) {
            // An empty array means the upgrade screen gets no required entitlements.
            findNavController().navigate(
                UiSubscriptionFragmentDirections.actionToUpgradeFragment(emptyArray()))
        }
        viewModel.openUrlEvent.observe(viewLifecycleOwner) { url ->
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        return binding.root
    }

    companion object
}
