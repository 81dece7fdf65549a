/*
 * Robolectric uses this in place of Application (its Test<name> convention). Robolectric does not
 * run the androidx.startup provider that initializes WorkManager on a device, so the test
 * WorkManager is set up here before the app's own onCreate asks for it.
 */
package com.zentato.android;

import androidx.work.testing.WorkManagerTestInitHelper;

public class TestApplication extends Application {
    @Override
    public void onCreate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(this); // replaces the previous test's instance
        super.onCreate();
    }
}
