/*
 * The forced EULA dialog that MainFragment shows when the account's forceEULA attribute is set and
 * the EULA flag is not stored yet. It cannot be cancelled; Continue is enabled once the agree box
 * is ticked, stores the flag (AppPreferences.setEulaAccepted writes "zentato.eula_accepted",
 * which isEulaAccepted reads) and closes the dialog.
 */
package com.zentato.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.AppPreferences
import app.ui.binding.EulaDialogBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PreferenceDialogFragment : DialogFragment() {

    @Inject
    lateinit var preferences: AppPreferences

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = EulaDialogBinding.inflateWithParent(inflater, container, false)
        binding.continueButton.isEnabled = binding.agreeCheckBox.isChecked
        binding.agreeCheckBox.setOnCheckedChangeListener { _, checked -> binding.continueButton.isEnabled = checked }
        binding.continueButton.setOnClickListener {
            preferences.setEulaAccepted(true)
            dismiss()
        }
        return binding.rootView
    }

    companion object {
        @JvmStatic
        fun newInstance() = PreferenceDialogFragment()
    }
}
