/*
 * Keeps stored offline data in step with the account. It observes the account resource until
 * unsubscribeFromAccount is called, and each time an account arrives it deletes every stored entry
 * whose id is not in that account's offline data list. Instances come only from getInstance, which
 * injects the service, repository and dispatcher first. That order is needed because the lateinit
 * fields are read as soon as observation starts.
 */
package app.offline

import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import app.ui.formatFileSize
import com.zentato.android.model.Account
import com.zentato.android.model.OfflineDataKey
import com.zentato.android.model.Resource
import com.zentato.android.remote.ZentaToApi
import data.offline.OfflineDataRepository
import app.ui2.notifyApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineDataManager private constructor(
    private val context: Context
) : Observer<Resource<Account>?> {
    lateinit var service: ZentaToApi
    lateinit var offlineDataService: OfflineDataRepository
    lateinit var coroutineDispatcher: CoroutineDispatcher
    private val scope = MainScope()

    private fun subscribeToAccount() : OfflineDataManager {
        service.accountResource.observeForever(this)
        return this
    }

    fun unsubscribeFromAccount() : OfflineDataManager {
        service.accountResource.removeObserver(this)
        return this
    }

    override fun onChanged(value: Resource<Account>?) {
        onAccountChanged(value)
    }

    fun onAccountChanged(value: Resource<Account>?) {
        // A null resource or null data returns early instead of being treated as an empty key set,
        // which would delete every stored entry.
        val account = value?.data ?: return
        val keys = account.offlineData.map{data -> data.id }.toSet()
        collectGarbage(keys)
    }

    /**
     * Launches on the main scope, then switches to the injected dispatcher for repository work.
     * For example, stored ids {1,2,3} with account ids {2} delete 1 and 3. Each entry is passed to
     * saveData before deleteData is called on its id.
     */
    private fun collectGarbage(keep: Set<OfflineDataKey>): Job {
        return scope.launch {
            withContext(coroutineDispatcher) {
                val dataDeletions =
                    offlineDataService.getAllData().filter{data -> !keep.contains(data.id)}
                dataDeletions.forEach { data ->
                    val sizeBytes = data.fileSizeBytes?.let {
                        formatFileSize(it,context)
                    }
                    Log.d("OfflineData","Garbage collecting ${data.name} ${data.id} ($sizeBytes)")
                    offlineDataService.saveData(data)
                    offlineDataService.deleteData(data.id)
                }
            }
        }
    }

    companion object {
        // Dependencies are injected before the account is observed.
        @JvmStatic
        fun getInstance(context: Context): OfflineDataManager {
            val dataManager = OfflineDataManager(context)
            val applicationContext = context.applicationContext
            return notifyApplication(dataManager, applicationContext)
                .subscribeToAccount()
        }
    }
}
