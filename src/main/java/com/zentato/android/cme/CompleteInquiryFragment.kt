/*
 * Shows one inquiry so the user can complete it. The screen lists its date, category, title, and
 * its finding and diagnosis names, and offers two radio groups for choosing an application and an
 * outcome. The inquiry comes from the fragment arguments, or from saved state after recreation.
 * Each radio change replaces it with a copy carrying the new choice and refreshes the submit
 * button. Submitting locks the form and hands the inquiry, month and year to the shared
 * CmeViewModel. The screen then goes back once the month's list no longer holds the inquiry, or
 * unlocks with a snackbar if the view model reports an error.
 */
package com.zentato.android.cme

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cme.CmeViewModel
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.Inquiry
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CompleteInquiryFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

	companion object {}

	@Inject
	lateinit var mViewModelFactory: ViewModelProvider.Factory

	/**
	 * Scoped to the host activity, so other fragments of that activity share this model;
	 * factoryProducer reads the injected factory, so injection must happen before the first
	 * access.
	 */
	private val viewModel by activityViewModels<CmeViewModel> (
			factoryProducer = {mViewModelFactory}
	)

	/**
	 * Locale.US keeps day and month names in English whatever the device locale; three spaces
	 * separate the date from the time.
	 */
	private val dateFormat = SimpleDateFormat("EEEE, MMMM d, yyyy   h:mm a", Locale.US)
	/**
	 * Null only before onCreate; everything later dereferences it with !!, so the arguments must
	 * hold an "inquiry" parcelable.
	 */
	private var inquiry: Inquiry? = null
	/**
	 * Together with year, passed both to the month query being observed and to completeInquiry.
	 */
	private var month = 0
	private var year = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before anything touches viewModel, because its factory comes from the injected
		// field.
		AndroidSupportInjection.inject(this)

		// API 33 and later use the typed getParcelable overload; older versions fall back to the
		// untyped one.
		inquiry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			requireArguments().getParcelable("inquiry", Inquiry::class.java)
		} else {
			@Suppress("DEPRECATION")
			requireArguments().getParcelable<Inquiry>("inquiry")
		}
		month = requireArguments().getInt("month")
		year = requireArguments().getInt("year")

		// After recreation the saved copy, which holds the user's radio choices, replaces the
		// argument value.
		if (savedInstanceState != null) {
			inquiry = savedInstanceState.getParcelable("inquiry")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_cme_complete_inquiry, container, false)

		val dateTextView = view.findViewById<TextView>(R.id.cmeInquiryDateTextView)
		dateTextView.text = dateFormat.format(inquiry!!.firstTime)
		// These fixed, unlocalized strings act as identifiers for the views rather than spoken
		// text.
		dateTextView.contentDescription = "InquiryDate"
		val categoryTextView = view.findViewById<TextView>(R.id.cmeInquiryCategoryTextView)
		categoryTextView.text = inquiry!!.inquiryTypeLabelCategory
		categoryTextView.contentDescription = "InquiryCategory"
		val inquiryTitleTextView = view.findViewById<TextView>(R.id.cmeInquiryValueTextView)
		inquiryTitleTextView.text = inquiry!!.inquiryTypeLabelValue
		inquiryTitleTextView.contentDescription = "InquiryTitle"

		val enteredFindingsLabelTextView = view.findViewById<TextView>(R.id.cmeEnteredFindingsLabelTextView)
		val enteredFindingsTextView = view.findViewById<TextView>(R.id.cmeEnteredFindingsTextView)
		enteredFindingsTextView.contentDescription = "EnteredFindings"
		// The label and the value are shown or hidden together; an empty list hides both.
		if (inquiry!!.findingNames.isNotEmpty()) {
			enteredFindingsLabelTextView.visibility = View.VISIBLE
			enteredFindingsTextView.visibility = View.VISIBLE
			val findingsBuilder = StringBuilder()
			for (finding in inquiry!!.findingNames) {
				// Puts a separator before every name except the first, so names a, b, c become "a,
				// b, c".
				findingsBuilder.append(if (findingsBuilder.isEmpty()) "" else ", ").append(finding)
			}
			enteredFindingsTextView.text = findingsBuilder.toString()
		} else {
			enteredFindingsLabelTextView.visibility = View.GONE
			enteredFindingsTextView.visibility = View.GONE
		}

		val examinedDiagnosisLabelTextView = view.findViewById<TextView>(R.id.cmeExaminedDiagnosisLabelTextView)
		val examinedDiagnosisTextView = view.findViewById<TextView>(R.id.cmeExaminedDiagnosisTextView)
		examinedDiagnosisTextView.contentDescription = "ExaminedDiagnosis"
		// Same rule as the findings: both views hidden when there are no diagnosis names.
		if (inquiry!!.diagnosisNames.isNotEmpty()) {
			examinedDiagnosisLabelTextView.visibility = View.VISIBLE
			examinedDiagnosisTextView.visibility = View.VISIBLE
			val diagnosesBuilder = StringBuilder()
			for (diagnosis in inquiry!!.diagnosisNames) {
				diagnosesBuilder.append(if (diagnosesBuilder.isEmpty()) "" else ", ").append(diagnosis)
			}
			examinedDiagnosisTextView.text = diagnosesBuilder.toString()
		} else {
			examinedDiagnosisLabelTextView.visibility = View.GONE
			examinedDiagnosisTextView.visibility = View.GONE
		}

		val applicationRadioGroup = view.findViewById<RadioGroup>(R.id.applicationRadioGroup)
		(applicationRadioGroup.findViewById<RadioButton>(R.id.diagnosisRadioButton)).contentDescription = "DiagnosisOption"
		(applicationRadioGroup.findViewById<RadioButton>(R.id.managementIssueRadioButton)).contentDescription = "ManagementIssuesOption"
		(applicationRadioGroup.findViewById<RadioButton>(R.id.clinicalManifestationsRadioButton)).contentDescription = "ClinicalManifestationsOption"
		(applicationRadioGroup.findViewById<RadioButton>(R.id.causeRadioButton)).contentDescription = "CauseOption"
		(applicationRadioGroup.findViewById<RadioButton>(R.id.backgroundPatientQuestionRadioButton)).contentDescription = "BackgroundPatientInfoOption"
		(applicationRadioGroup.findViewById<RadioButton>(R.id.otherRadioButton)).contentDescription = "OtherOption"
		val outcomeRadioGroup = view.findViewById<RadioGroup>(R.id.outcomeRadioGroup)
		(outcomeRadioGroup.findViewById<RadioButton>(R.id.modifiedPlanRadioButton)).contentDescription = "ModifiedPlanOption"
		(outcomeRadioGroup.findViewById<RadioButton>(R.id.reinforcedPlanRadioButton)).contentDescription = "ReinforcedPlanOption"
		(outcomeRadioGroup.findViewById<RadioButton>(R.id.increasedKnowledgeRadioButton)).contentDescription = "IncreasedKnowledgeOption"
		(outcomeRadioGroup.findViewById<RadioButton>(R.id.improvedCompetencyRadioButton)).contentDescription = "ImprovedCompetencyOption"
		(outcomeRadioGroup.findViewById<RadioButton>(R.id.noImpactRadioButton)).contentDescription = "NoImpactOption"
		// The listener is detached while the stored choice is restored, so check() and
		// clearCheck() do not run onCheckedChanged and rebuild the inquiry.
		applicationRadioGroup.setOnCheckedChangeListener(null)
		// A null application clears the group; an application value not listed leaves the group
		// untouched.
		if (inquiry!!.application != null) {
			when (inquiry!!.application) {
				Inquiry.Application.DIAGNOSIS -> {
					applicationRadioGroup.check(R.id.diagnosisRadioButton)
				}
				Inquiry.Application.MANAGEMENT_ISSUE -> {
					applicationRadioGroup.check(R.id.managementIssueRadioButton)
				}
				Inquiry.Application.CLINICAL_MANIFESTATIONS -> {
					applicationRadioGroup.check(R.id.clinicalManifestationsRadioButton)
				}
				Inquiry.Application.CAUSE -> {
					applicationRadioGroup.check(R.id.causeRadioButton)
				}
				Inquiry.Application.BACKGROUND_PATIENT_QUESTION -> {
					applicationRadioGroup.check(R.id.backgroundPatientQuestionRadioButton)
				}
				Inquiry.Application.OTHER -> {
					applicationRadioGroup.check(R.id.otherRadioButton)
				}
				else -> {}
			}
		} else {
			applicationRadioGroup.clearCheck()
		}
		// Reattached only after restoring, so from now on only user changes reach
		// onCheckedChanged.
		applicationRadioGroup.setOnCheckedChangeListener(this)
		outcomeRadioGroup.setOnCheckedChangeListener(null)
		// Null, or any outcome not listed, clears the group.
		when (inquiry?.outcome) {
			Inquiry.Outcome.MODIFIED_PLAN -> {
				outcomeRadioGroup.check(R.id.modifiedPlanRadioButton)
			}
			Inquiry.Outcome.REINFORCED_PLAN -> {
				outcomeRadioGroup.check(R.id.reinforcedPlanRadioButton)
			}
			Inquiry.Outcome.INCREASED_KNOWLEDGE -> {
				outcomeRadioGroup.check(R.id.increasedKnowledgeRadioButton)
			}
			Inquiry.Outcome.IMPROVED_COMPETENCY -> {
				outcomeRadioGroup.check(R.id.improvedCompetencyRadioButton)
			}
			Inquiry.Outcome.NO_IMPACT -> {
				outcomeRadioGroup.check(R.id.noImpactRadioButton)
			}
			else -> {
				outcomeRadioGroup.clearCheck()
			}
		}
		val submitButton = view.findViewById<Button?>(R.id.cmeAnswerSubmitButton)
		// Called after both groups are restored, so the button reflects the saved choices before
		// the outcome listener goes back on.
		updateSubmitButton(submitButton)
		submitButton.setOnClickListener(View.OnClickListener { onSubmitClick(it) })
		outcomeRadioGroup.setOnCheckedChangeListener(this)

		// Tied to viewLifecycleOwner, so it stops with the view. The observer returns as soon as
		// any id equals this inquiry's id. Only when none match, including an empty list, does it
		// go back. With ids [4, 7] and this id 7 it stays; once the list becomes [4] it leaves.
		viewModel.getInquiriesForMonth(month, year).observe(viewLifecycleOwner, Observer { inquiries ->
			if (fragmentManager != null && inquiries != null) {
				// Go back once this inquiry is no longer among the month's inquiries
				for (inquiry in inquiries) {
					if (!(inquiry.id != this@CompleteInquiryFragment.inquiry!!.id)) return@Observer
				}
				activity?.onBackPressed()
			}
		})
		// Null values are ignored. Otherwise the error is cleared in the view model before the
		// form is unlocked and the message shown.
		viewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
			if (errorMessage != null) {
				if (activity == null) return@Observer
				viewModel.clearError()
				// view is null once the fragment's view is gone; then only the snackbar is shown.
				if (view != null) {
					requireView().findViewById<View>(R.id.cmeAnswerSubmitButton).isEnabled = true
					requireView().findViewById<View>(R.id.inquiryViewGroup).isEnabled = true
					requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
				}
				activity?.let {
					// The snackbar is anchored to the activity's main_layout, not to this
					// fragment's view.
					Snackbar.make(it.findViewById(R.id.main_layout), errorMessage, Snackbar.LENGTH_SHORT).show()
				}
			}
		})
		return view
	}

	/**
	 * Both radio groups share this listener. Their button ids are distinct, so checkedId alone
	 * picks the field to set. A cleared group reports -1 from either group, so group.id decides
	 * whether application or outcome becomes null.
	 */
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		when (checkedId) {
			R.id.diagnosisRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.DIAGNOSIS)
			}
			R.id.managementIssueRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.MANAGEMENT_ISSUE)
			}
			R.id.clinicalManifestationsRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.CLINICAL_MANIFESTATIONS)
			}
			R.id.causeRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.CAUSE)
			}
			R.id.backgroundPatientQuestionRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.BACKGROUND_PATIENT_QUESTION)
			}
			R.id.otherRadioButton -> {
				inquiry = inquiry!!.withApplication(Inquiry.Application.OTHER)
			}
			R.id.modifiedPlanRadioButton -> {
				inquiry = inquiry!!.withOutcome(Inquiry.Outcome.MODIFIED_PLAN)
			}
			R.id.reinforcedPlanRadioButton -> {
				inquiry = inquiry!!.withOutcome(Inquiry.Outcome.REINFORCED_PLAN)
			}
			R.id.increasedKnowledgeRadioButton -> {
				inquiry = inquiry!!.withOutcome(Inquiry.Outcome.INCREASED_KNOWLEDGE)
			}
			R.id.improvedCompetencyRadioButton -> {
				inquiry = inquiry!!.withOutcome(Inquiry.Outcome.IMPROVED_COMPETENCY)
			}
			R.id.noImpactRadioButton -> {
				inquiry = inquiry!!.withOutcome(Inquiry.Outcome.NO_IMPACT)
			}
			-1 -> {
				if (group.id == R.id.applicationRadioGroup) {
					inquiry = inquiry!!.withApplication(null)
				} else if (group.id == R.id.outcomeRadioGroup) {
					inquiry = inquiry!!.withOutcome(null)
				}
			}
		}
		// The button is refreshed only while a view exists.
		if (view != null) {
			updateSubmitButton(requireView().findViewById<Button?>(R.id.cmeAnswerSubmitButton))
		}
	}

	/**
	 * Disabling the button and form stops a second submit while the request runs. Only the error
	 * observer re-enables them; success leaves through the inquiries observer.
	 */
	private fun onSubmitClick(v: View) {
		if (view != null) {
			requireView().findViewById<View>(R.id.cmeAnswerSubmitButton).isEnabled = false
			requireView().findViewById<View>(R.id.inquiryViewGroup).isEnabled = false
			requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
		}
		viewModel.completeInquiry(inquiry!!, month, year)
	}

	/**
	 * Needs both choices, except that NO_IMPACT alone also enables the button. With no application
	 * and NO_IMPACT, the button is enabled with the remove label and cancel icon. With both set
	 * and another outcome, it is enabled with the complete label and check icon. With a choice
	 * missing, it is disabled and drawable 0 shows no icon.
	 */
	private fun updateSubmitButton(button: Button?) {
		val ready = inquiry!!.application != null && inquiry!!.outcome != null
		val noImpact = inquiry!!.outcome == Inquiry.Outcome.NO_IMPACT
		button!!.isEnabled = ready || noImpact
		button.setText(if (noImpact) R.string.cme_remove_this_imquiry else R.string.cme_complete_this_inquiry)
		button.setCompoundDrawablesWithIntrinsicBounds(if (noImpact) R.drawable.ic_cancel_white_24dp else if (ready) R.drawable.ic_check_white_24dp else 0, 0, 0, 0)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Logs the bundle size before and after adding the inquiry, so the two lines show how much
		// the inquiry adds.
		Log.i("CompleteInquiryFragment", "onSaveInstanceState, before save inquiry, size = ${MainActivity.bundleSize(outState)}" )
		// Holds the current copy with the user's choices; onCreate reads it back when
		// savedInstanceState is not null.
		outState.putParcelable("inquiry", inquiry)
		Log.i("CompleteInquiryFragment", "onSaveInstanceState, after save inquiry, size = ${MainActivity.bundleSize(outState)}" )
		super.onSaveInstanceState(outState)
	}

}
