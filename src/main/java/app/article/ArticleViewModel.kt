/*
 * Fetches one article by post ID on the injected dispatcher and publishes the result, a loading
 * flag and any failure through LiveData fields that a view observes; showImage separately pushes
 * an image URL for display.
 */
package app.article

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.articles.FullArticle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleViewModel(
        private val service: ZentaToApi,
        private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val loadingVisibility = MutableLiveData<Int>()
    val errorEvent = SingleLiveEvent<String>()
    val article = MutableLiveData<FullArticle>()
    val errorMessage = MutableLiveData<CharSequence>("")
    var pending = MutableLiveData<Int>()
        private set
    val imageUrl = MutableLiveData<String?>(null)

    /**
     * Loading is shown before the fetch and hidden in finally, so it is cleared on success and
     * failure alike; a null response leaves article unchanged, and an exception is logged and its
     * message is emitted once through errorEvent.
     */
    fun loadArticle(postId: String) {
        viewModelScope.launch {
            withContext(dispatcher) {
                try {
                    loadingVisibility.postValue(View.VISIBLE)
                    val response = service.fetchArticle(postId)
                    response?.apply {
                        article.postValue(this)
                    }
                } catch (e: Exception) {
                    Log.e(ARTICLE_VIEW_MODEL, ARTICLE_ERROR, e)
                    errorEvent.postValue(e.message)
                } finally {
                    loadingVisibility.postValue(View.GONE)
                }
            }
        }
    }

    fun showImage(imageUrl: String){
        this.imageUrl.value = imageUrl
    }

    companion object {
        const val ARTICLE_ERROR = "article_error"
        const val ARTICLE_VIEW_MODEL = "ArticleViewModel"
    }
}
