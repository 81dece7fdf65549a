/*
 * Derives per-field UI state for a name form from three LiveData inputs. Each field gets a
 * checkmark icon when it is non-empty, the first and last names get an error message when empty,
 * and a flag says whether the form can be submitted. Each derived value is a MediatorLiveData
 * wired up in init, so it only updates while something observes it.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentato.android.R

@Suppress("unused")
class SignupViewModel(context: Context) : ViewModel() {
    val fname = MutableLiveData<String>()
    val fnameIcon = MediatorLiveData<Drawable?>()
    val fnameError = MediatorLiveData<String>()

    fun setFname(fname: String) {
        this.fname.value = fname
    }

    val lName = MutableLiveData<String>()
    val lNameIcon = MediatorLiveData<Drawable?>()
    val lNameError = MediatorLiveData<String>()

    fun setLName(LName: String) {
        this.lName.value = LName
    }

    val mName = MutableLiveData<String>()
    val mNameIcon = MediatorLiveData<Drawable?>()

    fun setMName(mName: String) {
        this.mName.value = mName
    }

    val canSubmit = MediatorLiveData<Boolean>()
    /**
     * Loaded once from the constructor's Context. It is declared before init so the source lambdas
     * see it already set.
     */
    private val checkmark : Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green)

    init {
        fnameIcon.addSource(fname) {
            fnameIcon.value = if (!it.isNullOrEmpty()) checkmark else null
        }
        lNameIcon.addSource(lName) {
            lNameIcon.value = if (!it.isNullOrEmpty()) checkmark else null
        }
        mNameIcon.addSource(mName) {
            mNameIcon.value = if (!it.isNullOrEmpty()) checkmark else null
        }
        fnameError.addSource(fname) {
            // An empty string clears the error, while null or empty input shows the resource
            // message.
            fnameError.value = if (!it.isNullOrEmpty()) "" else context.getString(R.string.please_enter_a_value)
        }
        lNameError.addSource(lName) {
            lNameError.value = if (!it.isNullOrEmpty()) "" else context.getString(R.string.please_enter_a_value)
        }
        canSubmit.addSource(fname) {
            // Example: fname "Ann" with lName unset gives false, and then setting lName to "Lee"
            // gives true. The middle name never affects this flag.
            canSubmit.value = it.isNotBlank() && lName.value != null && lName.value?.isNotBlank() == true
        }
        canSubmit.addSource(lName) {
            canSubmit.value = it.isNotBlank() && fname.value != null && fname.value?.isNotBlank() == true
        }
    }
}
