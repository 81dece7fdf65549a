/*
 * Holds the user's saved bookmarks in a state flow and keeps that list in step with remote add and
 * remove calls. loadSavedItems replaces the whole list with a fetched one, or with the caught
 * error. addBookmark and removeBookmark change the held list in place and re-emit it. If no list
 * is held, they change only remote data.
 */
package app.repository

import android.util.Log
import com.zentato.android.diagnosis.Bookmark
import com.zentato.android.diagnosis.BookmarkedDiagnosisResponse
import com.zentato.android.model.DiagnosisBookmark
import com.zentato.android.model.Resource
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class SavedItemsRepository(
    private val service: ZentaToApi,
    private val analytics: Analytics,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The list type is mutable because addBookmark and removeBookmark modify this same instance
     * rather than copying it.
     */
    val savedItemsState = MutableStateFlow(Resource.loading<MutableList<Bookmark>>())

    suspend fun loadSavedItems(query: String, diagnosisType: String) {
        savedItemsState.emit(Resource.loading())
        withContext(dispatcher) {
            try {
                savedItemsState.emit(Resource(service.fetchSavedItems(query, diagnosisType)))
            } catch (e: RemoteException) {
                savedItemsState.emit(Resource.fromError(e))
                Log.e("SavedItemsRepository", "fetchSavedItems error", e)
                analytics.recordException(e)
            }
        }
    }

    /**
     * A RemoteException from the service is not caught here and reaches the caller. The call also
     * runs on the caller's context, not on the dispatcher.
     */
    @Throws(RemoteException::class)
    suspend fun addBookmark(diagnosisId: Int, diagnosisName: String, moduleId: Int, diagnosisTypeName: String): Int {
        val response: BookmarkedDiagnosisResponse =
            service.addBookmark(DiagnosisBookmark(moduleId = moduleId, diagnosisId = diagnosisId))
        val newBookmark = Bookmark(
            bookmarkId = response.bookmarkId,
            diagnosisId = diagnosisId,
            moduleId = moduleId,
            diagnosisName = diagnosisName,
            moduleName = diagnosisTypeName,
        )

        // The local list changes only if one is held. The new bookmark is inserted at index 0, so
        // it appears first.
        savedItemsState.value.data?.apply {
            add(0, newBookmark)
            savedItemsState.emit(Resource(this))
        }

        return response.bookmarkId
    }

    suspend fun removeBookmark(bookmarkId: Int): String {
        val response: String? = withContext(dispatcher) {
            service.deleteBookmark(bookmarkId)
        }

        savedItemsState.value.data?.apply {
            // removeIf reports whether any entry matched, so an unknown bookmarkId leaves the
            // state untouched and emits nothing.
            if (removeIf { it.bookmarkId == bookmarkId }) {
                savedItemsState.emit(Resource(this))
            }
        }
        // The local removal has already happened by this point, so a null response throws only
        // after the list has dropped the bookmark.
        return response!!
    }

    companion object
}
