/*
 * Holds the signed-in user's info from the remote service in a state flow that starts as Ok(null).
 * fetchUserInfo / refreshUserInfo call the service on the dispatcher and publish the response, or
 * the caught failure (a RemoteException, or the offline service's own) as Err. entitlementsFlow
 * maps the same state to the entitlement list.
 */
package app.repository

import android.util.Log
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.remote.subscriptions.UserInfoResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import result.Err
import result.Ok
import result.Result

class UserInfoRepository(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val state = MutableStateFlow<Result<UserInfoResponse?>>(Ok(null))
    val userInfoState: StateFlow<Result<UserInfoResponse?>> = state.asStateFlow()
    val userInfoFlow: Flow<Result<UserInfoResponse?>> = userInfoState

    private val refreshChannel = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshChannel.asSharedFlow()

    fun userInfoFlow(): Flow<Result<UserInfoResponse?>> = userInfoState

    fun getUserInfo(): Flow<Result<UserInfoResponse?>> = userInfoState

    fun entitlementsFlow(): Flow<Result<List<Entitlement>>> = userInfoState.map { result ->
        when (result) {
            is Ok -> Ok(result.value?.entitlements ?: emptyList())
            is Err -> result
        }
    }

    suspend fun fetchUserInfo() {
        val result = try {
            Ok(withContext(dispatcher) { service.fetchUserInfo() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            Log.e(TAG, "fetchUserInfo error", e)
            Err(e)
        }
        state.emit(result)
    }

    suspend fun refreshUserInfo() = fetchUserInfo()

    companion object {
        private const val TAG = "UserInfoRepository"
    }
}
