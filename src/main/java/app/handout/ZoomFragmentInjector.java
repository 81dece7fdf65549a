/*
 * Static setters write straight into ZoomFragment's package-visible fields: the executor and
 * remote service carry its page-change events, and the analytics tracker records full image views.
 */
package app.handout;

import analytics.AnalyticsTracker;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

/**
 * Sets the injected dependencies on the fields of a {@link ZoomFragment}.
 */
public abstract class ZoomFragmentInjector {
    public static void setExecutor(ZoomFragment fragment, Executor executor) {
        fragment.executor = executor;
    }

    public static void setRemoteService(ZoomFragment fragment, ZentaToApi remoteService) {
        fragment.remoteService = remoteService;
    }

    public static void setAnalytics(ZoomFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}
