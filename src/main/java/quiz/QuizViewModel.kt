/*
 * Runs a quiz screen: it builds a new quiz from random questions fetched from the remote service,
 * stores the quiz, its questions and their answers through the content resolver, reloads an
 * unfinished quiz, scores correct answers by response time and reports each answer to the service.
 * Public methods launch their work on networkDispatcher inside viewModelScope and publish the quiz
 * with the current question index through quizState, while quiz load failures go to errorMessage.
 * The quiz, questionIndex and pending fields are shared by all methods: answerQuestion sets
 * pending and records the answer, and dismissQuestion must follow it to clear pending and move to
 * the next question.
 */
package quiz

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.util.Log
import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.core.util.Pair
import com.zentato.android.model.Quiz
import com.zentato.android.model.QuizAnswer
import com.zentato.android.model.QuizQuestion
import com.zentato.android.remote.Event
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.google.firebase.installations.time.Clock
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.ContentAuthority
import data.DatabaseHelper
import tasks.AddFindingTask

class QuizViewModel(private val mContentResolver: ContentResolver, private val mService: ZentaToApi,
                    private val mTimeProvider: Clock,
                    private val networkDispatcher: CoroutineDispatcher, context: Context): ViewModel() {

    companion object {

        private const val TAG = "QuizViewModel"

        private const val QUIZ_DATA_TAG = "QuizDataFragment"

        private const val POINTS_FOR_QUICK_ANSWER = 50

        private const val LOWER_THRESHOLD_IN_MILLIS = 500L

        private const val UPPER_THRESHOLD_MIN_IN_MILLIS = 2500L

        private const val UPPER_THRESHOLD_MAX_IN_MILLIS = 32500L

        private const val MIN_POINTS_FOR_SLOW_ANSWER = 10

        /**
         * Milliseconds over the quick threshold during which the score drops fast: 2500 - 500 =
         * 2000.
         */
        private const val TIME_SCORE_RANGE_IN_MILLIS = UPPER_THRESHOLD_MIN_IN_MILLIS -
                LOWER_THRESHOLD_IN_MILLIS

        /**
         * Milliseconds in the slow band: 32500 - (500 + 2000) = 30000, compared in pointsForTime
         * against time minus 500, so the floor applies from 30500 ms.
         */
        private const val MILLIS_OVER_MIN_THRESHOLD = UPPER_THRESHOLD_MAX_IN_MILLIS -
                (LOWER_THRESHOLD_IN_MILLIS + TIME_SCORE_RANGE_IN_MILLIS)

        /**
         * Points between the quick and slow scores: 50 - 10 = 40.
         */
        private const val TIME_SCORE_RANGE_IN_POINTS = (POINTS_FOR_QUICK_ANSWER -
                MIN_POINTS_FOR_SLOW_ANSWER)

        /**
         * Points lost across the fast-drop band: 40 / 2 = 20, so an answer at 2500 ms earns 30.
         */
        private const val POINTS_FOR_SLOW_ANSWER = TIME_SCORE_RANGE_IN_POINTS / 2

        /**
         * Points lost across the slow band: 40 - 20 = 20, taking the score from 30 down toward 10.
         */
        private const val SLOW_ANSWER_SCORE_RANGE_IN_POINTS = TIME_SCORE_RANGE_IN_POINTS -
                POINTS_FOR_SLOW_ANSWER
    }

    /**
     * Columns read for the quiz row in queryQuiz, with id exposed under the name _id.
     */
    private val quizColumns = arrayOf("id as _id", "user", "seq", "date_time", "total_points",
        "total_duration", "answer_count", "correct_count", "training_level", "mode",
        "review_set", "commonality", "is_completed")

    /**
     * Columns read for each question row; seq orders the rows and must match each answer's
     * question index.
     */
    private val questionColumns = arrayOf("id", "quiz_id",
        "seq", "duration", "points",
        "image_id", "correct_index", "selected_index")

    private val answerColumns = arrayOf("id", "quiz_id", "qseq",
        "seq", "module_id", "diagnosis_id", "diagnosis_name")

    // The signed-in user's name: quizzes are stored under it, and history and review look them up by it
    private val username get() = mService.account?.userName ?: ""

    /**
     * Number of questions fetchQuestions collects for every new quiz.
     */
    private val questionCount = Quiz.getQuestionsPerQuiz(context.resources)

    private var quiz: Quiz? = null

    /**
     * Id of the loaded quiz, or -1 when there is none.
     */
    val currentQuizId: Long
        get() = quiz?.id ?: -1L

    /**
     * Read once at construction, when quiz is still null, so it starts at -1 and initHomeView
     * takes its first branch on that value.
     */
    private var quizId = currentQuizId

    private val dbHelper = DatabaseHelper(context)

    /**
     * Each post carries the quiz together with questionIndex, so observers always get both at
     * once.
     */
    private val mutableQuizState = MutableLiveData<Pair<Quiz?, Int>>()

    private val mutableErrorMessage = MutableLiveData<String?>()

    val quizState: LiveData<Pair<Quiz?, Int>> = mutableQuizState

    val errorMessage: LiveData<String?>
        get() = mutableErrorMessage

    /**
     * True from the moment answerQuestion accepts an answer until dismissQuestion runs; while
     * true, further answers are ignored.
     */
    private var pending = false

    /**
     * Index of the question to show; Int.MAX_VALUE means every question has been dismissed.
     */
    private var questionIndex = 0

    /**
     * Loading starts as soon as the model is created, so observers get a first state without
     * calling anything.
     */
    init {
        initHomeView()
    }

    fun clearError() {
        mutableErrorMessage.postValue(null)
    }

    /**
     * Sets an empty state at once, which must happen on the main thread because it uses setValue,
     * then posts the loaded quiz positioned at its first unanswered question; it throws if no quiz
     * is loaded.
     */
    fun continueQuiz() {
        mutableQuizState.value = Pair(null,
            0)
        val answerCount = quiz!!.answerCount
        questionIndex = answerCount
        pending = false
        mutableQuizState.postValue(Pair(quiz, questionIndex))
        Log.d(TAG, "continueQuizInProgress() <async> mQuiz=$quiz")
    }

    /**
     * Fills in the quiz fields, fetches its questions and inserts everything; if any step throws,
     * the exception is passed on to the caller and no quiz is returned.
     */
    private fun buildQuizRecord(mode: Quiz.QuizMode, reviewSet: Quiz.ReviewSet, commonality: Quiz.Commonality): Quiz {
        val quiz = Quiz()
        try {
            quiz.username = username
            quiz.seq = queryNextQuizId()
            quiz.dateTime = Date(mTimeProvider.currentTimeMillis())
            quiz.mode = mode
            quiz.reviewSet = reviewSet
            quiz.commonality = commonality
            quiz.level = Quiz.TrainingLevel.STUDENT

            val questions: List<QuizQuestion> = fetchQuestions(reviewSet, commonality)
            quiz.questions.addAll(questions)

            insertQuiz(quiz)
        } catch (re: Exception) {
            throw re
        }
        return quiz
    }

    /**
     * @return the ID of the next quiz in the series
     */
    private fun queryNextQuizId(): Long {
        // Asks the provider for the next sequence number of this user's quizzes.
        val uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(ContentAuthority.AUTHORITY)
            .path("/quiz/next")
            .appendQueryParameter("username", username)
            .build()
        // Stays 1 when the cursor is null, has no row, or its first column is null.
        var seq: Long = 1L
        val nextIdCursor = mContentResolver.query(uri, null, null, null, null)
        if (nextIdCursor != null) {
            if (nextIdCursor.moveToNext() && !nextIdCursor.isNull(0)) {
                seq = nextIdCursor.getLong(0)
            }
            nextIdCursor.close()
        }
        return seq
    }

    /**
     * Removes a quiz in child-to-parent order, answers first, then questions, then the quiz row,
     * all matched on the quiz id.
     */
    private fun deleteQuizById(id: Long) {
        val builder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY)
        // Uri.Builder.path replaces the path, so one builder serves all three URIs.
        val answerUri: Uri = builder.path("/answer")
            .build()
        mContentResolver.delete(answerUri, "quiz_id = ?", arrayOf(id.toString()))
        val questionUri: Uri = builder.path("/question")
            .build()
        mContentResolver.delete(questionUri, "quiz_id = ?", arrayOf(id.toString()))
        val quizUri: Uri = builder.path("/quiz")
            .build()
        mContentResolver.delete(quizUri, "id = ?", arrayOf(id.toString()))
    }

    @Throws(RemoteException::class)
    private fun fetchQuestions(reviewSet: Quiz.ReviewSet?, commonality: Quiz.Commonality?): List<QuizQuestion> {
        // Collects questions one at a time until questionCount are kept, numbering the kept ones
        // 0, 1, 2 and so on in order.
        val questions: MutableList<QuizQuestion> = ArrayList(questionCount)
        var uniqueDiagnosisIds: MutableList<Int> = ArrayList()
        var question: QuizQuestion
        // Counts remote failures over the whole loop and is never reset, so the third failure in
        // total ends the fetch by rethrowing.
        var failures = 0
        var qseq = 0
        while (questions.size < questionCount) {
            question = try {
                mService.fetchRandomQuizQuestion(reviewSet, commonality)
            } catch (re: RemoteException) {
                Log.e(QUIZ_DATA_TAG, "retrieveQuestions", re)
                if (++failures == 3) {
                    throw re
                }
                continue
            }
            val id: Int = question.getCorrectAnswer().diagnosisId
            // A question is dropped when its correct diagnosis already appeared or it has no
            // images; the loop then just asks for another.
            if (!uniqueDiagnosisIds.contains(id) && question.getImageIds().size != 0) {
                uniqueDiagnosisIds.add(id)
                question.setImageId(
                    pickLeastUsedImage(
                        question.getImageIds()
                    )
                )
                question.setIndex(qseq++)
                questions.add(question)
            }
        }
        return questions
    }

    /**
     * Picks the image that appears least often in stored questions; a random image is chosen
     * first, but the minimum scan below replaces it whenever imageIds is not empty.
     */
    private fun pickLeastUsedImage(imageIds: IntArray): Int {
        var selectedImageId = imageIds.get(Math.floor(Math.random() * imageIds.size).toInt())
        var cursor: Cursor? = null
        val db = dbHelper.getReadableDatabase()
        try {
            val queryBuilder = SQLiteQueryBuilder()
            queryBuilder.setTables("quiz_question")
            val fields = arrayOf("image_id", "COUNT(image_id) AS cnt")
            val selection = StringBuilder()
            // Builds an IN list from the integer ids, e.g. ids 7, 9, 4 give "image_id IN (7, 9,
            // 4)".
            for (imageId in imageIds) {
                if (selection.length == 0) {
                    selection.append("image_id IN (")
                } else {
                    selection.append(", ")
                }
                selection.append(imageId)
            }
            // Groups stored questions by image and counts each; images never used return no row at
            // all.
            cursor = queryBuilder.query(db, fields, selection.append(")").toString(), arrayOf(), "image_id",
                null, "cnt ASC")
            val usageCount = SparseIntArray()
            // Preset every id to 0 so images with no stored row count as unused.
            for (imageId in imageIds) {
                usageCount.put(imageId, 0)
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val idColumn = cursor.getColumnIndex("image_id")
                    val countColumn = cursor.getColumnIndex("cnt")
                    if (idColumn >= 0 && countColumn >= 0) {
                        usageCount.put(cursor.getInt(idColumn), cursor.getInt(countColumn))
                    }
                }
            }
            var minCount = Int.MAX_VALUE
            // Strict less-than keeps the earliest id on ties; with counts 7 to 1, 9 to 2 and 4 to
            // 0 the result is 4.
            for (imageId in imageIds) {
                val count = usageCount.get(imageId)
                if (count < minCount) {
                    minCount = count
                    selectedImageId = imageId
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
            // The database from dbHelper is closed here even when the query throws.
            db.close()
        }
        return selectedImageId
    }

    /**
     * Loads a saved quiz and publishes it, even when none is found, so the screen can choose
     * between resuming and starting.
     */
    fun initHomeView() {
        viewModelScope.launch {
            withContext(networkDispatcher) {
                if (quizId == -1L) {
                    Log.d(TAG, "initHomeView() <async> no saved quiz id")
                    // Takes the newest unfinished quiz of this user and resumes at its first
                    // unanswered question.
                    quiz = queryQuiz("is_completed = ? AND user = ?",
                        arrayOf("0", username), "date_time DESC")
                    if (quiz != null) {
                        questionIndex = quiz!!.answerCount
                        pending = false
                        Log.d(TAG, "initHomeView() <async> mQuestionIndex=$questionIndex")
                    }
                    mutableQuizState.postValue(Pair(quiz, questionIndex))
                    Log.d(TAG, "initHomeView() <async> INIT mQuiz=$quiz")
                } else {
                    Log.d(TAG, "initHomeView() <async> saved quiz id = $quizId")
                    quiz = queryQuiz("id = ? AND user = ?",
                        arrayOf(quizId.toString(), username), null
                    )
                    if (quiz != null) {
                        val answerCount: Int = quiz!!.answerCount
                        // A pending answer was recorded without being dismissed, so it steps back
                        // one to show that question again; e.g. 4 answers with pending gives index
                        // 3.
                        questionIndex = answerCount - if (pending) 1 else 0
                        if (questionIndex < 0) {
                            questionIndex = 0
                        }
                    }
                    mutableQuizState.postValue(Pair(quiz, questionIndex))
                    Log.d(TAG, "initHomeView() <async> RESTORE mQuiz=$quiz")
                }
            }
        }
    }

    /**
     * Inserts the question, stores its new row id, then inserts each answer tagged with the quiz
     * id and the question's index, which queryQuiz later uses to reattach answers to their
     * question.
     */
    private fun insertQuestion(quizId: Long, question: QuizQuestion) {
        val builder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY)
        val questionUri: Uri = builder.path("/question")
            .build()
        question.quizId = quizId
        val questionUriWithId = mContentResolver.insert(questionUri, question.toContentValues())
        // The provider must return a URI that ends in the new id; a null URI throws here.
        question.setId(ContentUris.parseId(questionUriWithId!!))
        val answerUri: Uri = builder.path("/answer")
            .build()
        for (answer in question.getAnswers()) {
            answer.quizId = quizId
            answer.questionIndex = question.getIndex()
            val answerUriWithId = mContentResolver.insert(answerUri, answer.toContentValues())
            answer.setId(ContentUris.parseId(answerUriWithId!!))
        }
    }

    /**
     * Inserts the quiz object
     */
    private fun insertQuiz(quiz: Quiz) {
        val quizUri: Uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY).path("/quiz")
            .build()
        val quizUriWithId = mContentResolver.insert(quizUri, quiz.toContentValues())
        quiz.setId(ContentUris.parseId(quizUriWithId!!))
        for (question in quiz.questions!!) {
            insertQuestion(quiz.id, question)
        }
    }

    /**
     * Queries for a quiz together with its questions and answers.
     * @return the quiz (if it exists)
     */
    private fun queryQuiz(selection: String, selectionArgs: Array<String>, sort: String?): Quiz? {
        val quizUri: Uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY).path("/quiz")
            .build()
        var quiz: Quiz? = null
        val quizCursor = mContentResolver.query(quizUri, quizColumns, selection, selectionArgs, sort, null)
        if (quizCursor != null) {
            if (quizCursor.moveToNext()) {
                quiz = Quiz.fromCursor(quizCursor)
            }
            quizCursor.close()
        }
        // No matching quiz row means no question or answer lookups are made.
        if (quiz == null) {
            return null
        }
        val questionUri: Uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY).path("/question")
            .build()
        // Questions are appended in seq order, so each question's list position equals its seq
        // only if seq runs 0, 1, 2 without gaps.
        val questionCursor = mContentResolver.query(questionUri, questionColumns, "quiz_id = " + quiz.id,
            arrayOf(), "seq ASC")
        if (questionCursor != null) {
            while (questionCursor.moveToNext()) {
                val question: QuizQuestion = QuizQuestion.fromCursor(questionCursor)
                quiz.getQuestions().add(question)
            }
            questionCursor.close()
        }
        val answerUri: Uri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(ContentAuthority.AUTHORITY).path("/answer")
            .build()
        val answerCursor = mContentResolver.query(answerUri, answerColumns, "quiz_id = " + quiz.id,
            arrayOf(), "qseq ASC, seq ASC")
        if (answerCursor != null) {
            var question: QuizQuestion
            while (answerCursor.moveToNext()) {
                val answer: QuizAnswer = QuizAnswer.fromCursor(answerCursor)
                // Each answer's question index is used as a list position, so an index beyond the
                // loaded questions throws.
                question = quiz.getQuestions().get(answer.questionIndex)
                question.getAnswers().add(answer)
                // The correct and selected answers are matched by index against the stored
                // correct_index and selected_index.
                if (answer.getIndex() == question.getCorrectIndex()) {
                    question.setCorrectAnswer(answer)
                }
                if (answer.getIndex() == question.getSelectedIndex()) {
                    question.setSelectedAnswer(answer)
                }
            }
            answerCursor.close()
        }
        return quiz
    }

    /**
     * Receive answer update
     */
    fun answerQuestion(
        index: Int, answerIndex: Int, duration: Long,
        isComplete: Boolean
    ) {
        viewModelScope.launch {
            withContext(networkDispatcher) {
                // Accepts only one answer per question: pending stays set until dismissQuestion
                // clears it.
                if (pending) return@withContext
                pending = true
                if (quiz == null) return@withContext
                val d = quiz!!
                val q = d.getQuestions().get(index)
                q.setSelectedAnswer(q.getAnswers().get(answerIndex))
                val correctIndex: Int = q.getCorrectAnswer().index
                q.setDuration(duration)
                // Only a correct answer is given time-based points; for a wrong one the question's
                // points are left unchanged.
                if (answerIndex == correctIndex) {
                    q.setPoints(pointsForTime(duration))
                }
                // Answer count is taken from the question position, e.g. answering question 4 sets
                // it to 5.
                d.setAnswerCount(index + 1)
                d.addTotalDuration(q.getDuration())
                d.addTotalPoints(q.getPoints())
                if (q.isCorrect()) {
                    d.incrementCorrectAnswerCount()
                }
                Log.d(TAG, "questionAnswered() <async> question=$q")
                d.setCompleted(isComplete)
                // State is published before the database writes, so the screen updates without
                // waiting for them.
                mutableQuizState.postValue(Pair(quiz, questionIndex))
                val builder = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(ContentAuthority.AUTHORITY)

                val questionUri: Uri = builder.path("/question")
                    .build()
                mContentResolver.update(
                    questionUri, q.toContentValues(), "id = ?",
                    arrayOf(q.getId().toString())
                )
                val quizUri: Uri = builder.path("/quiz")
                    .build()
                mContentResolver.update(
                    quizUri, d.toContentValues(), "id = ?",
                    arrayOf(d.id.toString())
                )
                // Reporting comes after both rows are updated, using the quiz's new totals when
                // the quiz is complete.
                logAnswerEvents(q, q.isCorrect(), isComplete)
            }
        }
    }

    /**
     * Maps response time to points: 500 ms or less gives 50; under 2500 ms it loses 1 point per
     * 100 ms, so 1500 ms gives 40; from 2500 ms it starts at 30 and loses 20 points over 30000 ms,
     * so 17500 ms gives 20; from 30500 ms it gives 10. Results are truncated toward zero.
     */
    private fun pointsForTime(timeInMillis: Long): Int {
        if (timeInMillis <= LOWER_THRESHOLD_IN_MILLIS) {
            return POINTS_FOR_QUICK_ANSWER
        }
        val x = timeInMillis - LOWER_THRESHOLD_IN_MILLIS
        if (x < TIME_SCORE_RANGE_IN_MILLIS) {
            return (POINTS_FOR_QUICK_ANSWER - x * POINTS_FOR_SLOW_ANSWER.toFloat() /
                    TIME_SCORE_RANGE_IN_MILLIS).toInt()
        }
        if (x >= MILLIS_OVER_MIN_THRESHOLD) {
            return MIN_POINTS_FOR_SLOW_ANSWER
        }
        // The slow band measures time from 2500 ms and adds the 20 points already lost in the fast
        // band.
        return (POINTS_FOR_QUICK_ANSWER - ((timeInMillis - UPPER_THRESHOLD_MIN_IN_MILLIS) *
                SLOW_ANSWER_SCORE_RANGE_IN_POINTS.toFloat() / MILLIS_OVER_MIN_THRESHOLD +
                POINTS_FOR_SLOW_ANSWER)).toInt()
    }

    // Logs the answer and, once the quiz is complete, its results
    private fun logAnswerEvents(question: QuizQuestion, correct: Boolean, completed: Boolean) {
        // Requires a loaded quiz, since its start time is read with a non-null assertion.
        val eventData = Event(180)
        eventData.putString("viewId", "180")
        eventData.putString("authenticatedUser", username)
        eventData.putDate("quizStartDateTime", quiz!!.dateTime)
        eventData.putInt("diagnosisId", question.getCorrectAnswer().diagnosisId)
        eventData.putInt("moduleId", question.getCorrectAnswer().moduleId)
        eventData.putInt("imageId", question.getImageId())
        eventData.putBoolean("isCorrect", correct)
        // A wrong answer also reports the chosen diagnosis and module, taken from the selected
        // answer.
        if (!correct) {
            eventData.putInt("incorrectDiagnosisId",
                question.getSelectedAnswer().diagnosisId)
            eventData.putInt("incorrectModuleId",
                question.getSelectedAnswer().moduleId)
        }
        AddFindingTask(mService).execute(eventData)
        // A second event carries the quiz summary and total score, sent only with the final
        // answer.
        if (completed) {
            val resultsEvent = Event(181)
            resultsEvent.putString("viewId", "180")
            resultsEvent.putString("authenticatedUser", username)
            resultsEvent.putDate("quizStartDateTime", quiz!!.dateTime)
            resultsEvent.putInt("commonality",
                quiz!!.commonality.ordinal)
            resultsEvent.putBoolean("competitionPlay", false)
            resultsEvent.putString("levelOfTraining", "")
            resultsEvent.putInt("reviewSetId",
                quiz!!.reviewSet.ordinal)
            resultsEvent.putString("school", "")
            resultsEvent.putInt("score", quiz!!.totalPoints)
            AddFindingTask(mService).execute(resultsEvent)
        }
    }

    /**
     * Clears pending so the next answer is accepted and moves to the next question; past the last
     * one it becomes Int.MAX_VALUE, e.g. with 10 questions index 9 moves to MAX_VALUE.
     */
    fun dismissQuestion() {
        pending = false
        ++questionIndex
        val count: Int = quiz!!.questions.size
        if (questionIndex == count) {
            questionIndex = Int.MAX_VALUE
        }
        mutableQuizState.postValue(Pair(quiz, questionIndex))
        Log.d(TAG, "questionDismissed() <sync> questionIndex=$questionIndex")
    }

    /**
     * Like startNewQuiz, but first deletes the current quiz from storage if it was never
     * completed; completed quizzes are kept.
     */
    fun resetQuiz(mode: Quiz.QuizMode, reviewSet: Quiz.ReviewSet, commonality: Quiz.Commonality) {
        mutableQuizState.value = Pair(null,
            0)
        viewModelScope.launch {
            withContext(networkDispatcher) {
                try {
                    if (quiz != null) {
                        val d: Quiz = quiz!!
                        if (!d.isCompleted) {
                            deleteQuizById(d.id)
                        }
                    }
                    // Index and pending are reset before building so a new quiz never inherits the
                    // old question position.
                    questionIndex = 0
                    pending = false
                    quiz = buildQuizRecord(mode, reviewSet, commonality)
                    mutableQuizState.postValue(Pair(quiz, questionIndex))
                    Log.d(TAG, "resetQuizInProgress() <async> mQuiz=$quiz")
                } catch (re: Exception) {
                    // Failures are reported through errorMessage, and the empty state set above
                    // remains.
                    mutableErrorMessage.postValue("Error loading quiz")
                }
            }
        }
    }

    /**
     * Sets an empty state at once on the main thread, then builds and stores a fresh quiz in the
     * background and publishes it at question 0.
     */
    fun startNewQuiz(mode: Quiz.QuizMode, reviewSet: Quiz.ReviewSet, commonality: Quiz.Commonality) {
        mutableQuizState.value = Pair(null,
            0)
        viewModelScope.launch {
            withContext(networkDispatcher) {
                try {
                    questionIndex = 0
                    pending = false
                    quiz = buildQuizRecord(mode, reviewSet, commonality)
                    mutableQuizState.postValue(Pair(quiz, questionIndex))
                    Log.d(TAG, "startNewQuiz() <async> mQuiz=$quiz")
                } catch (re: Exception) {
                    mutableErrorMessage.postValue("Error loading quiz")
                }
            }
        }
    }

}
