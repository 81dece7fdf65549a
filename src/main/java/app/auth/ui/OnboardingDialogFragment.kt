/*
 * Shows a four-item chooser dialog that shares the hosting activity's SignInViewModel, so choosing
 * the trial posts the onboarding event to that activity-scoped instance. The institution and
 * product-code choices open their own activities. The first entry, or any other index, only
 * dismisses the dialog. The view model factory is injected in onCreate, before the delegate first
 * reads it when an option is chosen.
 */
package app.auth.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import com.zentato.android.R
import com.zentato.android.onboard.InstitutionInfoActivity
import com.zentato.android.onboard.ProductKeyPromoCodeActivity
import javax.inject.Inject

class OnboardingDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, not the fragment, so this is the same instance
     * that other activity-scoped users receive.
     */
    private val viewModel: SignInViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogOptions = arrayOf(
            getString(R.string.unicode_cancel_symbol),
            getString(R.string.start_your_free_trial),
            getString(R.string.i_get_zentato_from_institution),
            getString(R.string.redeem_a_product_code)
        )
        // activity is null only when the fragment is not attached, and then the dialog cannot be
        // built, so an exception is thrown.
        return activity?.let {
            val builder = AlertDialog.Builder(
                it,
                R.style.Widget_ZentaTo_Dialog_Light
            )
            builder.setItems(dialogOptions) { dialog, option -> onOptionSelected(dialog, option) }
            builder.create()?.apply {
                // The default window background is replaced with a transparent one, so only the
                // dialog style's own drawing shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    // Option indexes follow the order of dialogOptions; index 0 is the cancel entry.
    private fun onOptionSelected(dialog: DialogInterface, option: Int) {
        when (option) {
            // This does not dismiss the dialog itself; the event reaches whoever observes
            // signUpEvents on the shared view model.
            1 -> viewModel.requestOnboarding()
            2 -> startActivity(Intent(requireActivity(), InstitutionInfoActivity::class.java))
            3 -> startActivity(Intent(requireActivity(), ProductKeyPromoCodeActivity::class.java))
            else -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel delegate is first read, because the factoryProducer
        // returns the injected lateinit factory.
        AndroidSupportInjection.inject(this)
    }
}
