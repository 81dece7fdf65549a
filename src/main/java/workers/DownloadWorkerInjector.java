/*
 * Static setters that place storage, an HTTP client and a work manager into a DownloadWorker's
 * fields. Each call overwrites one field with no checks.
 */
package workers;

import ah.w_2;

import app.archive.Storage;

import com.zentato.android.remote.worker.DownloadWorker;

import g2.z_2;

public abstract class DownloadWorkerInjector {
  public static void injectFileSystem(DownloadWorker worker, Storage fileSystem) {
    worker.fileSystem = fileSystem;
  }

  public static void injectHttpClient(DownloadWorker worker, w_2 httpClient) {
    worker.httpClient = httpClient;
  }

  public static void injectWorkManager(DownloadWorker worker, z_2 workManager) {
    worker.workManager = workManager;
  }
}
