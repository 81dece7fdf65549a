/*
 * MutableLiveData that starts from the constructor argument, accepts only non-null values, and is
 * also exposed as an ObservableValue.
 */
package com.zentato.android.model

import androidx.lifecycle.MutableLiveData

class NonNullMutableLiveData<T : Any> constructor(initial: T) :
    MutableLiveData<T>(initial), ObservableValue<T> {
    /**
     * Throws IllegalArgumentException if the stored value is null, so callers get T rather than
     * T?.
     */
    override fun getValue(): T {
        return super.getValue()
            ?: throw IllegalArgumentException("${NonNullMutableLiveData::class.java.name} doesn't support nullable data")
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }
}
