/*
 * Delivers each value set through postValue or setValue to at most one observer call. Every wrapped observer is
 * gated behind a shared pending flag, which each set raises and the first delivery clears.
 */
package app.ui

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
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
    override fun postValue(t: T?) {
        pending.set(true)
        super.postValue(t)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
