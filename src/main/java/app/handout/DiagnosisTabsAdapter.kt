/*
 * Supplies ViewPager2 with one fragment per diagnosis page, choosing the summary, images or
 * patient handout fragment from the position's page code. The handout tab can be shown or hidden
 * at runtime, and the item count and the insert or remove notification both follow the single
 * patientHandoutVisible flag.
 */
package app.handout

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.diagnosis2.DiagnosisFragment
import com.zentato.android.model.DiagnosisRequestParams

class DiagnosisTabsAdapter(
  private val params: DiagnosisRequestParams,
  private val lang: String,
  fragment: Fragment
) : FragmentStateAdapter(fragment) {

  private var patientHandoutVisible = true

  override fun createFragment(position: Int): Fragment =
    when (position) {
      DiagnosisPage.SUMMARY.code -> DiagnosisFragment.newInstance(params)
      DiagnosisPage.IMAGES.code -> ImagesFragment.newInstance(params)
      DiagnosisPage.PATIENT_HANDOUT.code -> PatientHandoutPageFragment.newInstance(params, lang)
      else -> error("DiagnosisDetailsFragment creating too many tabs")
    }

  override fun getItemCount(): Int =
    if (patientHandoutVisible) DiagnosisPage.entries.size else DiagnosisPage.entries.size - 1

  fun setPatientHandoutVisible(visible: Boolean) {
    // Only a real change notifies, so repeated calls with the same value never post extra insert
    // or remove events.
    if (patientHandoutVisible != visible) {
      patientHandoutVisible = visible

      if (visible) {
        notifyItemInserted(DiagnosisPage.PATIENT_HANDOUT.code)
      } else {
        notifyItemRemoved(DiagnosisPage.PATIENT_HANDOUT.code)
      }
    }
  }
}
