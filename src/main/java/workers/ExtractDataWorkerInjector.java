/*
 * Static setters that assign a stream decryptor, storage, an object serializer and the offline
 * data repository into an ExtractDataWorker's fields. Each call overwrites one field and stores a
 * null as given. The setters share no state, so the order in which they are called does not
 * matter.
 */
package workers;

import app.archive.ObjectSerializer;
import app.archive.Storage;

import com.zentato.android.remote.worker.ExtractDataWorker;

import data.offline.OfflineDataRepository;

import db.crypto.KeyedStreamDecryptor;

public abstract class ExtractDataWorkerInjector {
  public static void injectEncryptionService(ExtractDataWorker worker,
      KeyedStreamDecryptor encryptionService) {
    worker.encryptionService = encryptionService;
  }

  public static void injectFileSystem(ExtractDataWorker worker, Storage fileSystem) {
    worker.fileSystem = fileSystem;
  }

  public static void injectObjectSerializer(ExtractDataWorker worker,
      ObjectSerializer objectSerializer) {
    worker.objectSerializer = objectSerializer;
  }

  public static void injectOfflineDataService(ExtractDataWorker worker,
      OfflineDataRepository offlineDataService) {
    worker.offlineDataService = offlineDataService;
  }
}
