/*
 * Returns the encryptionKey of the first offlineData entry matching key, else null.
 */
package com.zentato.android.model

fun Account.findOfflineDataValue(key: OfflineDataKey): String? {
    return this.offlineData.find { it.id == key }?.encryptionKey
}
