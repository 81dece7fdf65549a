/*
 * Inflates the quiz navigation layout and, on every resume, asks MainActivity to show the quiz
 * home when no fragment tagged quiz.MainFragment exists in the parent manager.
 */
package com.zentato.android.quiz

import androidx.fragment.app.Fragment

import com.zentato.android.MainActivity
import com.zentato.android.R

class QuizNavContainerFragment : Fragment(R.layout.fragment_quiz_nav_container) {
    override fun onResume() {
        // Without the quiz main fragment, hand control back to the activity.
        if (parentFragmentManager.findFragmentByTag("quiz.MainFragment") == null) {
            (activity as MainActivity).showQuizHome()
        }
        super.onResume()
    }
}
