/*
 * Builds the data layer: a remote API service, an offline repository over the three DAOs and file
 * storage, and the service the app uses, which is the SQLite-backed one when offline data is
 * active and the remote one otherwise. The remote service and the offline repository must be
 * provided before provideDataService, which takes both.
 */
package app.di

import android.accounts.AccountManager
import android.content.Context
import androidx.work.WorkManager
import app.account.db.AccountDao
import app.account.db.OfflineDataDao
import app.account.db.OfflineEventStore
import app.archive.Storage
import app.ui.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.FirebaseAnalyticsTracker
import com.zentato.android.remote.RemoteServiceImpl
import com.zentato.android.remote.SQLiteService
import com.zentato.android.remote.ZentaToApi
import data.offline.OfflineDataRepository
import db.crypto.KeyedStreamDecryptor
import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient
import text.TextEncoder

open class RepositoryModule {

  /**
   * The service is created while holding this module's lock.
   */
  open fun provideRemoteService(
          analytics: Analytics,
          accountManager: AccountManager,
          executorService: ExecutorService,
          preferenceService: AppPreferences
  ): ZentaToApi {
    return synchronized(this) {
      RemoteServiceImpl(
              analytics,
              accountManager,
              executorService,
              preferenceService
      )
    }
  }

  open fun provideOfflineDataService(
          dataDao: OfflineDataDao,
          accountDao: AccountDao,
          eventsDao: OfflineEventStore,
          fileSystem: Storage,
          preferenceService: AppPreferences
  ): OfflineDataRepository {
    // A new KeyedStreamDecryptor is made here for each repository rather than taken as a
    // parameter; preferences come before file storage in the constructor order.
    return OfflineDataRepository(
            dataDao,
            accountDao,
            eventsDao,
            preferenceService,
            fileSystem,
            KeyedStreamDecryptor()
    )
  }

  open fun provideTextEncoder(): TextEncoder = TextEncoder()

  open fun provideDataService(
          context: Context,
          preferenceService: AppPreferences,
          remoteService: ZentaToApi,
          offlineDataService: OfflineDataRepository,
          analytics: Analytics
  ): ZentaToApi {
    // The choice is made once, when this provider runs; if offline data becomes active later,
    // callers already holding the remote service keep it.
    return if (offlineDataService.hasActiveData()) {
      SQLiteService(context, preferenceService, offlineDataService, analytics)
    } else {
      remoteService
    }
  }

  open fun provideAnalyticsClient(context: Context, offlineDataService: OfflineDataRepository): Analytics {
    // Crashlytics is passed as a function reference, so its instance is fetched when the tracker
    // calls it, not here.
    return FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context),
            FirebaseCrashlytics::getInstance
    )
  }

  open fun provideWorkManager(context: Context): WorkManager {
    return WorkManager.getInstance(context)
  }

  open fun provideHttpClient(): OkHttpClient {
    return OkHttpClient()
  }
}
