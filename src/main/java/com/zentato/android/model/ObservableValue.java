/*
 * Exposes a current value and an observe hook taking an owner and an observer.
 */
package com.zentato.android.model;

public interface ObservableValue {
    Object getValue();

    void observe(androidx.lifecycle.r_2 owner, androidx.lifecycle.z_2 observer);
}
