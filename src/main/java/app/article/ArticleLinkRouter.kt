/*
 * Turns an article link into a deferred navigation action: diagnosis paths are tested before
 * differential ones, IDs and filters are read from the query text, and the returned closure calls
 * the matching ArticleLinkNavigator method only when invoked; any other URL goes to the browser.
 */
package app.article

import com.zentato.android.model.Age
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Finding
import com.zentato.android.model.Sex
import com.zentato.android.model.ElronoRequestParams

class ArticleLinkRouter {

    /**
     * Parsing runs now, so a bad diagnosis or differential link throws here and not when the
     * lambda runs: a missing moduleId or diagnosisId raises IllegalStateException, and a
     * non-numeric one raises NumberFormatException.
     */
    fun parseLink(url: String, articleLinkNavigator: ArticleLinkNavigator): () -> Unit {
        return when {
            diagnosisPathPattern.containsMatchIn(url) -> {
                // Group 1 keeps all text after the prefix, query included, so
                // /zentato/diagnosis/overview?moduleId=3 gives overview?moduleId=3.
                val section = diagnosisPathWildcardPattern.find(url)?.groups?.get(1)?.value ?: ""
                val moduleId = moduleIdPattern.find(url)?.groups?.get(1)?.value?.toInt() ?: throw IllegalStateException()
                val diagnosisId = diagnosisIdPattern.find(url)?.groups?.get(1)?.value?.toInt() ?: throw IllegalStateException()
                val params = DiagnosisRequestParams(section, diagnosisId, moduleId, 7, null, null, null)
                return {
                    articleLinkNavigator.diagnosisNavigationAction(params)
                }
            }
            differentialPathPattern.containsMatchIn(url) -> {
                val moduleId = moduleIdPattern.find(url)?.groups?.get(1)?.value?.toInt() ?: throw IllegalStateException()
                // findingId=5,9 becomes [Finding(5), Finding(9)]; an absent parameter gives an
                // empty list, but an empty value throws on toInt.
                val req1Ids = findingIdPattern.find(url)?.groups?.get(1)?.value?.split(",")
                        ?.map {
                            Finding(it.toInt(), null)
                        } ?: emptyList()
                val req2Ids = requestFindingIdPattern.find(url)?.groups?.get(1)?.value?.split(",")
                            ?.map {
                                Finding(it.toInt(), null)
                            } ?: emptyList()
                // A missing age falls back to index 7 and a missing sex to F; both patterns need a
                // following &, so a value in the final parameter is not matched.
                val ageIndex = agePattern.find(url)?.groups?.get(1)?.value?.toInt() ?: 7
                val age = Age.fromIndex(ageIndex)
                val sex = Sex.fromChar((sexPattern.find(url)?.groups?.get(1)?.value?.takeIf { it.isNotEmpty() } ?: "F").first())

                // The reqFId findings are passed before the findingId findings.
                val params = ElronoRequestParams(
                        moduleId,
                        req2Ids,
                        req1Ids,
                        age!!,
                        sex!!,
                        emptyList()
                )
                return {
                    articleLinkNavigator.differentialNavigationAction(params)
                }
            }
            else -> {
                // Any other link is opened in the browser
                return {
                    articleLinkNavigator.browserNavigationAction(url)
                }
            }
        }
    }

    companion object {
        private val diagnosisPathPattern = Regex("/zentato/diagnosis/")
        private val differentialPathPattern = Regex("/zentato/differential/")

        private val moduleIdPattern = Regex("moduleId=(\\d+)")
        private val diagnosisIdPattern = Regex("diagnosisId=(\\d+)")
        private val diagnosisPathWildcardPattern = Regex( "/zentato/diagnosis/(.*)?")
        private val agePattern = Regex("age=([^&]*)&")
        private val sexPattern = Regex("sex=([^&]*)&")
        private val findingIdPattern = Regex("findingId=([^&]*)")
        private val requestFindingIdPattern = Regex("reqFId=([^&]*)")
    }
}
