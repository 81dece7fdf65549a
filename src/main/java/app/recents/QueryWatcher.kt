/*
 * Watches a search field and hands each new text to onQueryChanged in a coroutine on the given
 * scope and dispatcher. A newer text cancels the call still running for the previous one.
 */
package app.recents

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QueryWatcher(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val onQueryChanged: suspend (CharSequence) -> Unit,
) : TextWatcher {

    private var job: Job? = null

    fun watch(editText: EditText): QueryWatcher {
        editText.addTextChangedListener(this)
        return this
    }

    fun attach(editText: EditText): QueryWatcher = watch(editText)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString().orEmpty()
        job?.cancel()
        job = scope.launch(dispatcher) { onQueryChanged(query) }
    }
}
