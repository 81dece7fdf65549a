/*
 * Robolectric uses this in place of Application (its Test<name> convention). It does here what the
 * device does before the app's own onCreate and Robolectric does not: install the manifest's content
 * providers (among them Firebase's init provider), the androidx.startup provider that initializes
 * WorkManager, the AndroidKeyStore security provider, and a last-resort handler of uncaught
 * exceptions (Crashlytics hands a crash on to it, else it exits the JVM).
 */
package com.zentato.android;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.zentato.android.offline.TestKeyStore;
import org.robolectric.Robolectric;

public class TestApplication extends Application {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("App crash in thread " + thread.getName());
                e.printStackTrace();
            });
        }
        TestKeyStore.INSTANCE.install();
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(this); // replaces the previous test's instance
        super.onCreate();
    }
}
