/*
 * Shows one article. Once the view exists, it asks the view model to load the article whose id
 * comes from the fragment arguments. Observers on the view model's live data then render the first
 * text block as HTML, fill the image carousel and load an image into the icon view. Links in the
 * rendered text are routed through a navigator to the host activity or to a browser. Each arriving
 * article is stored in selectedArticle, which the analytics event and the share action read, so
 * both rely on an article having loaded first.
 */
package com.zentato.android.articles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.article.ArticleHtmlRenderer
import app.article.ArticleLinkNavigator
import app.article.ArticleViewModel
import article.CarouselAdapter
import app.article.FragmentArticleBinding
import dagger.android.support.AndroidSupportInjection
import app.image.ImageLoader
import imageoptions.ImageOptions
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.remote.articles.Article
import com.zentato.android.remote.articles.ArticleTextBlock
import com.zentato.android.remote.articles.FullArticle
import javax.inject.Inject

class ArticleFragment : Fragment() {


    /**
     * Read once on first access, and null when the fragment has no arguments.
     */
    private val articleId by lazy { arguments?.getInt("articleId") }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Assigned only by the article observer, and read by sharing and analytics.
     */
    private lateinit var selectedArticle: FullArticle

    private val articleViewModel: ArticleViewModel by viewModels { viewModelFactory }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before articleViewModel is first read, because the viewModels delegate builds
        // it with the injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentArticleBinding.inflate(inflater, container, false)

        binding.viewModel = articleViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Without this, clickable spans in categoryView (the article body) would not react to taps.
        binding.categoryView.movementMethod = LinkMovementMethod.getInstance()

        // Links in the rendered HTML land here, and elrono and preview requests cast the host
        // activity to MainActivity.
        val navigator = ArticleLinkNavigator(
            differentialNavigationAction = { (requireActivity() as MainActivity).startElrono(it) },
            diagnosisNavigationAction = { (requireActivity() as MainActivity).openDiagnosisPreview(it) },
            browserNavigationAction = {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it)
                    startActivity(this)
                }
            }
        )

        // Passes authorView's line height and font metrics so that inline content is sized to
        // match the text.
        val htmlRenderer = ArticleHtmlRenderer(
            context = inflater.context,
            contentWidth = binding.authorView.lineHeight,
            fontMetrics = binding.authorView.paint.fontMetricsInt,
            linkNavigator = navigator,
            imageRequester = { articleViewModel.showImage(it) }
        )

        // Runs for every emitted article, so each reload sends the viewed event again and rebuilds
        // the carousel.
        articleViewModel.article.observe(viewLifecycleOwner) { article ->
            selectedArticle = article
            sendArticleViewedEvent()
            // Only block 0 is rendered, cast to ArticleTextBlock, at authorView's width at the
            // moment the article arrives.
            val formattedArticle = htmlRenderer.render(
                html = (article.customFields.block_content[0] as ArticleTextBlock).text,
                depth = binding.authorView.width
            )
            articleViewModel.errorMessage.postValue(formattedArticle)

            // When the article has no images, the adapter is set to null and the carousel stays
            // empty.
            binding.carouselPager.adapter = article.customFields.image_carousel?.let { CarouselAdapter(it) }
        }

        articleViewModel.imageUrl.observe(viewLifecycleOwner) {
            ImageLoader.with(binding.imageIcon.context)
                .load(it)
                .placeholder(R.drawable.image_loading)
                .apply(ImageOptions.defaultOptions())
                .into(binding.imageIcon)
        }

        binding.shareButton.setOnClickListener { onShareClick(it) }
        articleViewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // Reports the page index on every scroll frame, so during a swipe from page 0 to page 1,
        // pending stays 0 until page 1 is reached.
        binding.carouselPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                articleViewModel.pending.value = position
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only a MainActivity host has its bottom navigation hidden.
        if (activity is MainActivity) {
            (activity as MainActivity).hideBottomNav()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts after onCreateView has registered the observers, and the id is passed as
        // a string.
        articleId?.let {
            articleViewModel.loadArticle(it.toString())
        }
    }

    private fun sendArticleViewedEvent() {

        val par = hashMapOf<String, Any>()
        par["article_id"] = selectedArticle.id
        par["article_name"] = selectedArticle.title
        segmentAnalytics.track("Trending Article Viewed", properties = par)
    }

    /**
     * With no article id, the tap does nothing.
     */
    private fun onShareClick(v: View) {
        if (!::selectedArticle.isInitialized) return
        articleId?.let { id ->
            shareArticle(id)
        }
    }

    private fun shareArticle(id: Int) {
        // Shares the article's rendered title together with the id from the arguments.
        Article.shareArticle(requireContext(), selectedArticle.title.renderedTitle, id)
    }
}
