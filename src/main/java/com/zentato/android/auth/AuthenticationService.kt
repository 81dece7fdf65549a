/*
 * Exposes the app's account authenticator to the system AccountManager by returning an
 * AccountAuthenticator binder when the service is bound.
 */
package com.zentato.android.auth

import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi
import javax.inject.Inject
import app.auth.ui.AccountAuthenticator

class AuthenticationService : Service() {
    @Inject
    internal lateinit var service:ZentaToApi

    @Inject
    internal lateinit var accountManager:AccountManager

    @Inject
    internal lateinit var analytics: Analytics

    override fun onBind(intent: Intent?): IBinder {
        // Dependencies are injected on bind, before they are handed to a new AccountAuthenticator
        // that each bind builds.
        AndroidInjection.inject(this)
        return AccountAuthenticator(
            this,
            service,
            accountManager,
            analytics
        ).iBinder
    }
}
