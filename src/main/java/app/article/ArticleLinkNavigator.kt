/*
 * Holds the callbacks for the three kinds of link target, each taking a string.
 */
package app.article

import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.ElronoRequestParams

class ArticleLinkNavigator(
  val differentialNavigationAction: (nav: ElronoRequestParams) -> Unit,
  val diagnosisNavigationAction: (nav: DiagnosisRequestParams) -> Unit,
  val browserNavigationAction: (nav: String) -> Unit
)
