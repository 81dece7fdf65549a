/*
 * Shows the article list and turns view-model events into navigation and share actions. Injection
 * in onCreate comes first. onCreateView then binds the layout, feeds article updates into the
 * article adapter and observes open and share events. onViewCreated can jump straight to a given
 * article before asking the view model to load the list.
 */
package com.zentato.android.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleAdapter
import app.article.ArticlesViewModel
import app.article.FragmentArticlesBinding
import articlelist.LoadingAdapter
import com.zentato.android.MainActivity
import com.zentato.android.remote.articles.Article
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Displays list of articles.
 */

class ArticlesFragment(private var articleId: String? = null) : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so injection in onCreate must run before
     * anything touches viewModel.
     */
    private val viewModel: ArticlesViewModel by viewModels { viewModelFactory }

    /**
     * The click and share callbacks only forward the article to the view model, and the results
     * come back through the articleOpened and articleShared observers.
     */
    private val articlesAdapter = ArticleAdapter(
        { article -> viewModel.onArticleClicked(article) },
        { article -> viewModel.onArticleShared(article) })
    private val loadingAdapter = LoadingAdapter()

    /**
     * ConcatAdapter shows its adapters in the given order, so loading rows sit above the article
     * rows in one list.
     */
    private val concatAdapter = ConcatAdapter(loadingAdapter, articlesAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentArticlesBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        viewModel.articles().observe(viewLifecycleOwner) { articles ->
            articlesAdapter.setItems(articles)
        }

        binding.lifecycleOwner = viewLifecycleOwner
        with(binding.articlesList) {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(this@ArticlesFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }

        // Null values are skipped, so only a non-null emitted article triggers navigation.
        viewModel.articleOpened().observe(viewLifecycleOwner) { article ->
            article?.let {
                navigateToArticle(article.id)
            }
        }

        viewModel.articleShared().observe(viewLifecycleOwner) { article ->
            article?.let {
                Article.shareArticle(
                    requireContext(),
                    article.title.renderedTitle,
                    article.id
                )
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (activity is MainActivity) {
            (activity as MainActivity).showBottomNav()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When set, articleId must hold a decimal integer, because toInt throws otherwise.
        // Navigation runs before loading, so the list still loads behind the opened article; the
        // id is cleared first, so the view made again on Back shows the list.
        articleId?.let {
            articleId = null
            navigateToArticle(it.toInt())
        }
        viewModel.loadArticles()
    }

    /**
     * Navigate to Article
     */
    private fun navigateToArticle(articleId: Int) {
        findNavController()
            .navigate(ArticlesFragmentDirections.actionArticleFragment(articleId))
    }
}
