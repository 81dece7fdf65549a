/*
 * Writes a ViewModel factory and an analytics tracker into the matching public fields of an
 * ImageFilterFragment, one field per static method.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

public abstract class ViewModelFactoryInjector {
    public static void injectViewModelFactory(ImageFilterFragment receiver, ViewModelProvider.Factory viewModelFactory) {
        receiver.viewModelFactory = viewModelFactory;
    }

    public static void injectProvider(ImageFilterFragment receiver, AnalyticsTracker analyticsTracker) {
        receiver.analytics = analyticsTracker;
    }
}
