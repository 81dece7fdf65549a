/*
 * Holds the callbacks for the three kinds of link target, each taking a string.
 */
package app.article

class ArticleLinkNavigator(
  val differentialNavigationAction: (nav: String) -> Unit,
  val diagnosisNavigationAction: (nav: String) -> Unit,
  val browserNavigationAction: (nav: String) -> Unit
)
