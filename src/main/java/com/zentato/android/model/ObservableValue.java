/*
 * Exposes a current value and an observe hook taking an owner and an observer.
 */
package com.zentato.android.model;

public interface ObservableValue<T> {
    T getValue();

    void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer);
}
