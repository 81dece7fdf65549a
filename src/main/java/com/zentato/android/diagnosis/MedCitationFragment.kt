/*
 * Shows a medication's citation page for a diagnosis in a WebView. newInstance packs the two ids
 * and two names into a parcelable CitationParams argument. onViewCreated reads that argument back,
 * puts the names in the toolbar and asks CitationViewModel for the page. Each result goes to
 * renderCitation, which either loads it as HTML or shows the error in a snackbar and pops the back
 * stack.
 */
package com.zentato.android.diagnosis

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.model.Resource
import databinding.FragmentMedCitationBinding
import app.ui.withArguments
import ui.withSupportActionbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.handout.CitationViewModel

internal class MedCitationFragment : Fragment() {
  @Inject lateinit var vmFactory: ViewModelProvider.Factory

  private lateinit var binding: FragmentMedCitationBinding

  /**
   * Reads the argument stored under the same key that newInstance writes. It is null when the
   * fragment was built without it, and then the view shows no title and fetches nothing.
   */
  private val citationParams: CitationParams?
    get() = arguments?.getParcelable("citationParams")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must run here, before onViewCreated reads vmFactory, because reading a lateinit
    // field that is still unset throws.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentMedCitationBinding.inflate(layoutInflater)
    .also { binding = it }
    .root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState);

    // Sets the encoding for text the WebView decodes later, so it must come before any page is
    // loaded.
    binding.webView.settings.defaultTextEncodingName = "utf-8"

    citationParams?.let { params ->
      activity?.withSupportActionbar(binding.toolbar) {
        setDisplayHomeAsUpEnabled(false)
        // The names may contain HTML markup, so they are parsed into styled text rather than shown
        // raw.
        title = HtmlCompat.fromHtml(params.medName, 0)
        subtitle = HtmlCompat.fromHtml(params.diagnosisName, 0)
      }

      // The view model is scoped to this fragment, but the observer is tied to viewLifecycleOwner,
      // so updates stop when the view is destroyed even while the fragment and its fetch live on.
      ViewModelProvider(this, vmFactory)
        .get(CitationViewModel::class.java)
        .fetchCitationPage(params.diagnosisId, params.medFindingId)
        .observe(viewLifecycleOwner) { renderCitation(this, it) }
    }
  }

  data class CitationParams(
    val medFindingId: Int,
    val medName: String,
    val diagnosisId: Int,
    val diagnosisName: String
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<CitationParams> {
        // Reads the fields in exactly the order writeToParcel writes them: int, string, int,
        // string. The !! throws if a string slot held null, which writeToParcel never writes
        // because both names are non-null.
        override fun createFromParcel(source: Parcel) = CitationParams(
          source.readInt(),
          source.readString()!!,
          source.readInt(),
          source.readString()!!
        )

        override fun newArray(size: Int): Array<CitationParams?> = arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(medFindingId)
      dest.writeString(medName)
      dest.writeInt(diagnosisId)
      dest.writeString(diagnosisName)
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(
      medFindingId: Int,
      medName: String,
      diagnosisId: Int,
      diagnosisName: String
    ) = MedCitationFragment().withArguments(
      "citationParams" to CitationParams(medFindingId, medName, diagnosisId, diagnosisName)
    )

    // Shows the loaded page, or reports the error and leaves the screen.
    private fun renderCitation(container: MedCitationFragment, resource: Resource<String>) {
      // Data wins over error, so any non-null data is loaded even if an error is also set. With no
      // data and the fragment attached, the screen is popped whether or not there is an error
      // message, and the snackbar appears only when there is one. With no data and the fragment
      // detached, nothing happens.
      when {
        resource.data != null -> container.binding.webView
          .loadData(resource.data, "text/html; charset=utf-8", null)
        container.activity != null -> {
          resource.error?.message?.let {
            Snackbar.make(container.binding.root, it, Snackbar.LENGTH_LONG).show()
          }
          container.parentFragmentManager.popBackStack()
        }
      }
    }
  }
}
