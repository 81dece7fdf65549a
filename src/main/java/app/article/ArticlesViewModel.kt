/*
 * Loads the latest articles for the article list on the injected dispatcher and publishes them,
 * the loading indicator's visibility and a message for the list's text view (the failure message
 * when loading fails) through LiveData. Taps on an article and on its share button come back as
 * one-shot events.
 */
package app.article

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.articles.Article
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticlesViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val loadingVisibility = MutableLiveData<Int>(View.GONE)
    val title = MutableLiveData<String?>(null)
    private val articles = MutableLiveData<List<Article>>()
    private val articleOpened = SingleLiveEvent<Article?>()
    private val articleShared = SingleLiveEvent<Article?>()

    fun articles(): LiveData<List<Article>> = articles

    fun articleOpened(): LiveData<Article?> = articleOpened

    fun articleShared(): LiveData<Article?> = articleShared

    fun onArticleClicked(article: Article) {
        articleOpened.value = article
    }

    fun onArticleShared(article: Article) {
        articleShared.value = article
    }

    fun loadArticles() {
        viewModelScope.launch {
            loadingVisibility.value = View.VISIBLE
            try {
                articles.value = withContext(dispatcher) { service.fetchLatestArticles() }.orEmpty()
                title.value = null
            } catch (e: RemoteException) {
                Log.e("ArticlesViewModel", "article list error", e)
                title.value = e.message
            } finally {
                loadingVisibility.value = View.GONE
            }
        }
    }
}
