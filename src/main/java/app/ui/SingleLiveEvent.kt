/*
 * Delivers each value set through l or o to at most one observer call. Every wrapped observer is
 * gated behind a shared pending flag, which each set raises and the first delivery clears.
 */
package app.ui

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.y_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : y_2<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (h()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        super.observe(owner, Observer<T> {
            // compareAndSet lets exactly one wrapper consume a pending value, so with several
            // observers only the first one notified receives it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun l(t: T?) {
        pending.set(true)
        super.l(t)
    }

    @MainThread
    override fun o(value: T?) {
        pending.set(true)
        super.o(value)
    }
}
