/*
 * Static setter that places an analytics tracker into ShareReceiver's segmentAnalytics field.
 */
package app.article;

import analytics.AnalyticsTracker;

import com.zentato.android.articles.ShareReceiver;

public abstract class ShareReceiverInjector {
   public static void injectSegmentAnalytics(ShareReceiver instance, AnalyticsTracker segmentAnalytics) {
      instance.segmentAnalytics = segmentAnalytics;
   }
}
