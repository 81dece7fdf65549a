/*
 * Holds form input in LiveData and uses MediatorLiveData to derive checkmark drawables and an
 * overall validity flag from it. Updates to count or text re-run the matching addSource lambdas,
 * which pass their results to o. validity listens to both inputs, so a change to either one
 * recomputes it from the other's current value.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentato.android.R

/**
 * Holds the form's input state and derives its checkmark and validity indicators from it.
 */
class FormViewModel(context: Context) : ViewModel() {

    val label = MutableLiveData<String?>()
    val count = MutableLiveData<Int?>()
    val messages = MediatorLiveData<Drawable?>()

    val textCache = ProfessionAdapter(context)
    val text = MutableLiveData<String?>()
    val filtered = MediatorLiveData<Drawable?>()

    val suggestions = SpecialtyAdapter(context)
    val validity = MediatorLiveData<Boolean>()

    private val checkmark = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green)

    init {
        // A non-null count shows the checkmark, so after setState this always shows it, because
        // setState takes a non-null Int.
        messages.addSource(count) { count ->
            messages.setValue(
                if (count != null) checkmark else null
            )
        }
        // Blank text such as "  " clears the checkmark, just as null does.
        filtered.addSource(text){
            text ->
            filtered.setValue(
                if (text != null && !text.isBlank()) checkmark else null
            )
        }
        // Each lambda pairs its fresh value with the other input's current value. For example,
        // count 3 with text "  " gives false, and count 3 with text "a" gives true.
        validity.addSource(count) { count ->
            validity.setValue(count != null && text.value?.isBlank() == false)
        }
        validity.addSource(text) { text ->
            validity.setValue(text?.isBlank() == false && count.value != null)
        }
    }

    fun setText(text: String?) = this.text.setValue(text)

    fun setState(label: String?, count: Int) {
        this.label.setValue(label)
        this.count.setValue(count)
    }

    companion object

}
