/*
 * Shows one image full-screen from the URI passed as a navigation argument, and returns to the
 * previous screen when the primary action is tapped.
 */
package com.zentato.android.dermexpert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.binding.ViewImageBinding
import app.image.ImageLoader
import app.inference.ViewImageFragmentArgs

class ViewImageFragment : Fragment() {

    private lateinit var binding: ViewImageBinding

    val args: ViewImageFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewImageBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (args.imageUri) {
            // thumbnail(0.1f) first shows a copy at a tenth of the full size, then cross-fades to
            // the full image once it has loaded.
            ImageLoader.with(this@ViewImageFragment)
                .load(this)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.photo)
        }

        // navigateUp pops this destination and goes back to whatever screen opened the image.
        binding.primaryAction.setOnClickListener { findNavController().navigateUp() }
    }

    companion object
}
