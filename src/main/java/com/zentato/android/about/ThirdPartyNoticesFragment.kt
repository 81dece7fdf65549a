/*
 * Shows the bundled list of third-party libraries and opens a library's license page when its link
 * is tapped. The view model hands back LiveData that starts out loading, and the fragment observes
 * it for the life of the view, passing each parsed list to the adapter. Injection has to run
 * before the view model is built, because vmFactory is only set by FragmentInjector.
 */
package com.zentato.android.about

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ui.withSupportActionbar
import app.ui.binding.LibrariesBinding
import com.zentato.android.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import notices.LibrariesAdapter
import notices.LibraryViewHolder
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

class ThirdPartyNoticesFragment : Fragment() {
  @Inject
  lateinit var vmFactory: ViewModelProvider.Factory

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_third_party_notices, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // This must come before the view model is built below, because reading the lateinit vmFactory
    // before injection throws.
    AndroidSupportInjection.inject(this)
    val binding = LibrariesBinding.bind(view)
    activity?.let {
      it.withSupportActionbar(binding.toolbar) {
        setDisplayHomeAsUpEnabled(false)
      }
    }
    val adapter = LibrariesAdapter()
    binding.recyclerView.adapter = adapter
    val model = ViewModelProvider(this, vmFactory)[LibrariesViewModel::class.java]
    val data = model.loadLibraries(requireContext())
    data.observe(viewLifecycleOwner) {
      // A Resource without data leaves the current list untouched.
      it.data?.let(adapter::submitList)
    }
    // Opens the first license link of the tapped library
    ClickBinder.attach(binding.recyclerView)
        .setResolver { view: View -> view.findViewById<View>(R.id.link) }
        .setClickListener(object : RegionSelectionListener {
          override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
            // Taps on other holder types, or on rows with no bound library, are ignored.
            val holder = viewHolder as? LibraryViewHolder ?: return
            val library = holder.binding.library ?: return
            val uri = library.licenses?.mapNotNull { it.licenseUri }?.firstOrNull()
            uri?.let {
              startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
          }
        })
  }
}
