/*
 * Static setters that place storage, an HTTP client and a work manager into a DownloadWorker's
 * fields. Each call overwrites one field with no checks.
 */
package workers;

import okhttp3.OkHttpClient;

import app.archive.Storage;

import com.zentato.android.remote.worker.DownloadWorker;

import androidx.work.WorkManager;

public abstract class DownloadWorkerInjector {
  public static void injectFileSystem(DownloadWorker worker, Storage fileSystem) {
    worker.fileSystem = fileSystem;
  }

  public static void injectHttpClient(DownloadWorker worker, OkHttpClient httpClient) {
    worker.httpClient = httpClient;
  }

  public static void injectWorkManager(DownloadWorker worker, WorkManager workManager) {
    worker.workManager = workManager;
  }
}
