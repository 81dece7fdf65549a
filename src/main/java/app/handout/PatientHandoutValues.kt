/*
 * Bundles handout content, its request parameters and language; the diagnosis name defaults to the
 * content's HTML name rendered as plain text.
 */
package app.handout

import androidx.core.text.HtmlCompat
import com.zentato.android.model.DiagnosisContent
import com.zentato.android.model.DiagnosisRequestParams

data class PatientHandoutValues(
  val patientHandoutData: DiagnosisContent,
  val requestParameters: DiagnosisRequestParams,
  val languageCode: String,
  val diagnosisName: String = HtmlCompat.fromHtml(patientHandoutData.name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
)
