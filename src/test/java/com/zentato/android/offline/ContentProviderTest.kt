/*
 * Drives the app's content provider through a ContentResolver with the URIs, selections and
 * orderings the quiz model uses, after registering the provider before every test. One test takes
 * a quiz through its whole life: numbering through /quiz/next, inserting a quiz, a question and
 * its answers, recording the chosen answer, reading rows back in order, then deleting children
 * before the parent. The other test checks which requests are refused and which exception type
 * each one raises.
 */
package com.zentato.android.offline

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import com.zentato.android.content.ContentProvider
import data.ContentAuthority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local quiz/findings provider, used the way QuizViewModel uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentProviderTest {
    private val resolver: ContentResolver = RuntimeEnvironment.getApplication().contentResolver

    /**
     * Only the path is set here; query parameters are added afterwards with buildUpon, as nextSeq
     * does.
     */
    private fun uri(path: String) = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(ContentAuthority.AUTHORITY).path(path).build()

    private fun values(vararg pairs: Pair<String, Any>) = ContentValues().apply {
        // Strings are kept as strings and every other value is widened to Long, so an Int such as
        // seq to 1 and a Long such as quizId are stored the same way.
        pairs.forEach { (k, v) -> if (v is String) put(k, v) else put(k, (v as Number).toLong()) }
    }

    /** QuizViewModel.queryNextQuizId */
    private fun nextSeq(user: String): Long =
        resolver.query(uri("/quiz/next").buildUpon().appendQueryParameter("username", user).build(), null, null, null, null)!!.use {
            // An empty cursor or a NULL first column maps to 1, which is why a user with no
            // quizzes gets 1.
            if (it.moveToNext() && !it.isNull(0)) it.getLong(0) else 1L
        }

    @Before
    fun register() {
        // Runs before each test so the resolver can route the authority to this provider class.
        Robolectric.setupContentProvider(ContentProvider::class.java, ContentAuthority.AUTHORITY)
    }

    @Test
    fun quizIsStoredAnsweredAndDeleted() {
        assertEquals(1L, nextSeq("ann"))
        // parseId reads the trailing numeric segment of the returned URI, which the test takes as
        // the new quiz row's id.
        val quizId = ContentUris.parseId(resolver.insert(uri("/quiz"), values("user" to "ann", "seq" to 1))!!)
        // Once this user has a quiz with seq 1 the next number is 2, while another user's
        // numbering is separate and still starts at 1.
        assertEquals(2L, nextSeq("ann"))
        assertEquals(1L, nextSeq("bob"))
        val questionId = ContentUris.parseId(resolver.insert(uri("/question"), values("quiz_id" to quizId, "seq" to 0, "correct_index" to 1))!!)
        // Seq 1 is inserted before seq 0, so the ordered read later proves that ORDER BY, not
        // insertion order, decides the result.
        for ((seq, name) in listOf(1 to "Folliculitis", 0 to "Acne")) {
            resolver.insert(uri("/answer"), values("quiz_id" to quizId, "qseq" to 0, "seq" to seq, "diagnosis_name" to name))
        }
        // QuizViewModel.questionAnswered, then queryQuiz
        assertEquals(1, resolver.update(uri("/question"), values("selected_index" to 1), "id = ?", arrayOf("$questionId")))
        // This selection puts quizId straight into the text with an empty argument array, while
        // the deletes below bind it through a ? placeholder.
        resolver.query(uri("/question"), arrayOf("selected_index"), "quiz_id = $quizId", arrayOf(), "seq ASC")!!.use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        val names = resolver.query(uri("/answer"), arrayOf("diagnosis_name"), "quiz_id = $quizId", arrayOf(), "qseq ASC, seq ASC")!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        // Both answers have qseq 0, with Acne at seq 0 and Folliculitis at seq 1, so ordering by
        // qseq then seq puts Acne first.
        assertEquals(listOf("Acne", "Folliculitis"), names)
        // QuizViewModel.deleteQuizById: answers, questions, then the quiz
        assertEquals(2, resolver.delete(uri("/answer"), "quiz_id = ?", arrayOf("$quizId")))
        assertEquals(1, resolver.delete(uri("/question"), "quiz_id = ?", arrayOf("$quizId")))
        assertEquals(1, resolver.delete(uri("/quiz"), "id = ?", arrayOf("$quizId")))
        // With the quiz row deleted, this user's numbering falls back to 1.
        assertEquals(1L, nextSeq("ann"))
    }

    @Test
    fun unsupportedRequestsAreRefused() {
        // Finding inserts and answer updates must throw UnsupportedOperationException rather than
        // return a null URI or a count of zero.
        assertThrows(UnsupportedOperationException::class.java) { resolver.insert(uri("/finding"), values("name" to "Papule")) }
        assertThrows(UnsupportedOperationException::class.java) { resolver.update(uri("/answer"), values("seq" to 2), null, null) }
        // /quiz/next without the username parameter must raise IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { resolver.query(uri("/quiz/next"), null, null, null, null) }
    }
}
