/*
 * Provides the Room database and the three DAOs taken from it; callers must pass the same database
 * instance so that all the DAOs share it.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.account.db.AccountDao
import app.account.db.DeletedRecordMigration
import app.account.db.EventTablesMigration
import app.account.db.OfflineDataDao
import app.account.db.OfflineEventStore
import com.zentato.android.database.ZentaToDatabase

open class DatabaseModule {

  /**
   * Opens the "vdx-database" file with both migrations registered, so a database on an older
   * schema version is upgraded in place when it is opened.
   */
  open fun provideDatabase(context: Context): ZentaToDatabase =
  Room.databaseBuilder(context, ZentaToDatabase::class.java, "vdx-database")
  .addMigrations(DeletedRecordMigration, EventTablesMigration).build()

  open fun provideAccountDao(database: ZentaToDatabase): AccountDao = database.accountDao()

  open fun provideDataDao(database: ZentaToDatabase): OfflineDataDao = database.offlineDataDao()

  open fun provideEventsDao(database: ZentaToDatabase): OfflineEventStore = database.offlineEventStore()

}
