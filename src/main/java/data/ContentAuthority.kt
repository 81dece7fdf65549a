/*
 * The authority under which com.zentato.android.content.ContentProvider serves findings and quizzes.
 */
package data

object ContentAuthority {
    const val AUTHORITY = "com.zentato.android.content"
}
