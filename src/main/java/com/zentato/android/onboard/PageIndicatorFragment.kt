/*
 * Shows a page indicator whose binding reads a CountViewModel shared with the host activity.
 * FragmentInjector.inject in onCreate must run before the viewModel delegate is first read,
 * because the delegate's factory lambda uses the lateinit viewModelFactory.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.CountViewModel
import app.databinding.CreateAccountPageIndicatorBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PageIndicatorFragment: Fragment() {
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: CountViewModel by activityViewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return CreateAccountPageIndicatorBinding.inflate(inflater, container, false).apply {
      setViewModel(this@PageIndicatorFragment.viewModel)
      // Using the view's lifecycle rather than the fragment's stops LiveData-driven binding
      // updates once the view is destroyed.
      lifecycleOwner = viewLifecycleOwner
    }.root
  }
}
