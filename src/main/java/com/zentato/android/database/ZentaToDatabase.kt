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
    abstract fun accountDao(): AccountDao
    abstract fun offlineDataDao(): OfflineDataDao
    abstract fun offlineEventStore(): OfflineEventStore
}
