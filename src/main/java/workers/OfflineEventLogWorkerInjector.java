/*
 * Static setters that write analytics, the offline data repository and the remote API service into
 * an OfflineEventLogWorker's fields. Each one overwrites a single field and makes no null or order
 * checks.
 */
package workers;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.remote.worker.OfflineEventLogWorker;

import data.offline.OfflineDataRepository;

public abstract class OfflineEventLogWorkerInjector {
  public static void injectAnalytics(OfflineEventLogWorker worker, Analytics analytics) {
    worker.analytics = analytics;
  }

  public static void injectOfflineService(OfflineEventLogWorker worker,
      OfflineDataRepository offlineService) {
    worker.offlineService = offlineService;
  }

  public static void injectRemoteService(OfflineEventLogWorker worker, ZentaToApi remoteService) {
    worker.remoteService = remoteService;
  }
}
