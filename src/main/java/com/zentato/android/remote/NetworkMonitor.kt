/*
 * Offers one query, whether the device currently has a network with internet capability, and
 * create returns an implementation backed by ConnectivityManager.
 */
package com.zentato.android.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface NetworkMonitor {

    fun isNetworkAvailable(): Boolean

    companion object {

        fun create(context: Context): NetworkMonitor =
            ConnectivityNetworkMonitor(context)

        private class ConnectivityNetworkMonitor(
            private val context: Context
        ) : NetworkMonitor {

            // A missing service, active network or capabilities object makes the answer false
            // rather than throwing.
            override fun isNetworkAvailable(): Boolean =
                context.getSystemService(ConnectivityManager::class.java)?.let { conman ->
                    conman.getNetworkCapabilities(conman.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                } ?: false
        }
    }
}
