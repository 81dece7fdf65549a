/*
 * Debounces actions. Each execute cancels the action still pending and schedules the new one
 * delayMillis later on the given looper, so only the last action in a burst runs.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayedActionHandler(
    val delayMillis: Long = 250L,
    looper: Looper = Looper.getMainLooper()
) : Handler(looper), TaskDispatcher {

    override fun execute(action: Runnable) {
        // With the default 250 ms, action A at 0 ms and B at 100 ms means A is dropped and B runs
        // at 350 ms.
        removeMessages(what)
        sendMessageDelayed(obtainMessage(what).apply {
            obj = action
        }, delayMillis)
    }

    override fun handleMessage(msg: Message) {
        (msg.obj as? Runnable)?.run()
    }

    companion object {
        private const val what = 538510359
    }
}
