/*
 * Declares an abstract database class, built on u_2, whose subclasses supply an AccountDao,
 * OfflineDataDao and OfflineEventStore.
 */
package com.zentato.android.database

import app.account.db.AccountDao
import app.account.db.OfflineDataDao
import app.account.db.OfflineEventStore
import androidx.room.RoomDatabase

abstract class ZentaToDatabase : RoomDatabase() {
    abstract fun findingDao(): AccountDao
    abstract fun searchHistoryDao(): OfflineDataDao
    abstract fun bookmarkDao(): OfflineEventStore
}
