/*
 * Kept as a view tag (R.id.context_link_navigator) on the text that holds the context links;
 * DiagnosisViewModel.LinkSpan hands it the module id of the clicked link.
 */
package app.diagnosis2

fun interface ContextLinkNavigator {
    fun navigate(moduleId: Int)
}
