/*
 * Prepares the process-wide application object. attachBaseContext wraps the base context in the
 * stored locale. onCreate stores this instance for getAppContext, then runs initServices, which
 * builds the Dagger component and fetches the offline data and event log singletons. initServices
 * can run again, so it first detaches whatever it held before.
 */
package com.zentato.android;

import android.content.Context;
import android.webkit.WebView;

import app.component.AppComponent;
import app.component.ComponentGraph;
import app.component.ComponentProvider;
import app.di.AppModule;
import app.di.DaggerAppComponent;
import app.di.ServiceLocator;
import app.offline.OfflineDataManager;
import app.offline.OfflineEventLogScheduler;
import app.ui.LocaleHelper;
import app.ui2.BuildConfigFlags;

import com.zentato.android.remote.ZentaToApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Optional;

public class Application  extends android.app.Application implements ComponentProvider, HasAndroidInjector {

    /**
     * Assigned in onCreate, so getAppContext throws a NullPointerException if it is called before
     * that.
     */
    static private Application instance;

    @Override
    public ComponentGraph getComponentGraph() {
        return appComponent;
    }

    /** Returns the application context. */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    AppComponent appComponent;
    ServiceLocator serviceLocator;

    ZentaToApi remoteClient;

    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    private OfflineDataManager sessionManager;
    private OfflineEventLogScheduler cacheManager;

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-wrapped context is what super receives, so resources resolved through this
        // application use the stored locale.
        super.attachBaseContext(LocaleHelper.applyStoredLocale(base));
    }

    protected void initServices() {
        // Both fields are null on the first call, so these two steps act only when initServices
        // runs again.
        Optional.ofNullable(cacheManager)
                .ifPresent(app.offline.OfflineEventLogScheduler::stopObserving);

        Optional.ofNullable(sessionManager)
                .ifPresent(app.offline.OfflineDataManager::unsubscribeFromAccount);

        DaggerAppComponent.builder()
                .appModule(new AppModule(this)).build()
                .inject(this);

        sessionManager = OfflineDataManager.getInstance(this);
        cacheManager = OfflineEventLogScheduler.getInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initServices();
        WebView.setWebContentsDebuggingEnabled(BuildConfigFlags.DEBUG);
    }
}
