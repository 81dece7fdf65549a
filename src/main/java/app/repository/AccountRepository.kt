/*
 * Keeps the user's account in a state flow that starts out loading and is set back to loading on
 * every refresh. refreshAccount publishes loading first, then fetches the account on the
 * dispatcher and publishes either the fetched account or the caught error. Collectors always see
 * loading before the new result.
 */
package app.repository

import android.util.Log
import com.zentato.android.model.Account
import com.zentato.android.model.Resource
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class AccountRepository(
    private val service: ZentaToApi,
    private val analytics: Analytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    val accountState = MutableStateFlow(Resource.loading<Account>())

    suspend fun refreshAccount() {
        // This is emitted before the dispatcher switch, so collectors see loading at once, even
        // while an earlier account is still on screen.
        accountState.emit(Resource.loading())
        withContext(dispatcher) {
            try {
                accountState.emit(Resource(service.fetchAccount()))
            } catch (e: RemoteException) {
                accountState.emit(Resource.fromError(e))
                Log.e("AccountRepository", "fetchAccount error", e)
                analytics.recordException(e)
            }
        }
    }

    companion object
}
