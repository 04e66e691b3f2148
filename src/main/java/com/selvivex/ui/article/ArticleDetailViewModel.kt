/*
 * Backs an article detail screen that shows either one content item or a pager over a list of
 * items. loadArticle and loadMoreArticle fetch from the provider by id. The first hands its result
 * to setSingleArticle; the second swaps in a fragment itself. In the pager case, setArticles
 * stores the list and onPageSelected keeps currentPosition, which the arrow, share and comment
 * actions read to pick the current item. Bindable properties notify data binding through the
 * delegate. Both loads route failures to onError, and onReloadClick repeats the last load using
 * the stored id and isMore flag.
 */
package com.selvivex.ui.article

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.RessortProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.comment.CommentListActivity
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.getColorInt
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import com.selvivex.util.network.OfflineException
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@PerActivity
class ArticleDetailViewModel @Inject constructor(
    private val resources: Resources,
    private val provider: ArticleProvider,
    private val ressortProvider: RessortProvider,
    private val navigator: Navigator
) : RxBaseViewModel<ArticleDetailMvvm.View>(), ArticleDetailMvvm.ViewModel {

    override var isLoading: Boolean by NotifyPropertyChangedDelegate(false, BR.loading)
    override var errorLoadingArticle: Boolean by NotifyPropertyChangedDelegate(false, BR.errorLoadingArticle)
    override var toolbarTitle: String by NotifyPropertyChangedDelegate("", BR.toolbarTitle)
    override var isBottomNavVisible: Boolean by NotifyPropertyChangedDelegate(false, BR.bottomNavVisible)

    /**
     * Index into articles, only meaningful in pager mode; several methods index with !! so it must
     * stay within the list's bounds.
     */
    override var currentPosition = 0
    /**
     * A null or empty list means single-article mode; the checks below treat null exactly like
     * empty.
     */
    private var articles: List<ContentItem>? = null
    private var article: ContentItem? = null
    /**
     * id and isMore remember the last request so onReloadClick can repeat it with the same
     * provider call.
     */
    private var id = 0L
    private var isMore = false

    /**
     * The getter lowercases and swaps slashes, e.g. "Sport/Fussball" reads back as
     * "sport::fussball", which goes into tracking labels.
     */
    override var thema = ""
        get() = field.toLowerCase().replace("/", "::")

    /**
     * Set before an arrow-driven page change; onPageSelected reads and clears it to tell arrow
     * clicks from swipes.
     */
    override var navigationArrowClicked = false

    /**
     * An OfflineException switches on the bound error state, which the next load clears; any other
     * error only shows a snackbar.
     */
    private fun onError(error: Throwable) {
        if (error is OfflineException) {
            errorLoadingArticle = true
        } else {
            navigator.showSnackbar(R.string.error_loading_help, 0)
        }
    }

    private fun updateArrowsWithCurrentArticle() {

        // Falls back to the single article when the list is null or empty.
        val contentItem = if (articles?.isEmpty() != false) {
            article
        } else {
            articles!![currentPosition]
        }

        view?.also {
            it.updateArrows(
                hasLeftArrow = currentPosition > 0,
                hasRightArrow = if (articles?.isEmpty() != false) {
                    false
                } else {
                    currentPosition != articles!!.size - 1
                },
                hasCommentIcon = contentItem?.comments?.enabled ?: false,
                commentCount = contentItem?.comments?.total ?: 0,
                color = contentItem?.channels?.firstOrNull()?.colorInt ?: getColorInt(R.color.red)
            )
        }
    }

    override fun clearCustomerProcessContentItem() {
        tracker.setTrackingContentItem(null)
    }

    /**
     * Exact complement of isSingleArticle, including the null case.
     */
    override val isMultipleArticle: Boolean get() = articles?.isEmpty() == false

    override val isSingleArticle: Boolean get() = articles?.isEmpty() != false

    override fun loadArticle(id: Long) {

        // Flags are set before subscribing, and the old error state is cleared so a retry hides
        // the offline view.
        isLoading = true
        isBottomNavVisible = true

        if (errorLoadingArticle)
            errorLoadingArticle = false

        this.id = id

        // Results are observed on the main thread because the callbacks change bindable properties
        // and use the navigator; the subscription is kept in compositeDisposable.
        compositeDisposable.add(provider
            .getContentItemById(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    isLoading = false
                    setSingleArticle(it)
                },
                {
                    isLoading = false
                    onError(it)
                }
            ))
    }

    override fun loadMoreArticle(id: Long) {

        isLoading = true
        // Unlike loadArticle, this path hides the bottom navigation.
        isBottomNavVisible = false

        if (errorLoadingArticle)
            errorLoadingArticle = false

        isMore = true
        this.id = id

        compositeDisposable.add(provider
            .getArticle(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    isLoading = false
                    // This bypasses setSingleArticle, so article, title and arrows are not updated
                    // for this result.
                    navigator.replaceFragment(
                        R.id.single_article_container,
                        ArticleFragment.newInstance(it, true)
                    )
                    notifyChange()
                },
                {
                    isLoading = false
                    onError(it)
                }
            ))

    }

    /**
     * Recomputes arrows and comment info from the current item and rebinds everything.
     */
    override fun onActivityResultAfterLogin() {
        updateArrowsWithCurrentArticle()
        notifyChange()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        /* empty */
    }

    /**
     * Requires setArticles to have run, since articles is dereferenced with !!; position 0 of 5
     * items formats as 1 and 5.
     */
    override fun onPageSelected(position: Int) {
        val title = resources.getString(
            R.string.tb_article_detail,
            position + 1,
            articles!!.size
        )

        setTitle(title)

        val currentArticle = articles?.get(position)

        currentArticle?.also {
            tracker.trackView(it)
            tracker.setTrackingContentItem(it)
            tracker.trackArticle(ArticleEvent.ARTICLE_PREVIEW, it, null)

            // Clicks are tracked only on a real page change, compared against the previous
            // position before it is overwritten below.
            if (currentPosition != position) {
                if (navigationArrowClicked) {
                    if (currentPosition > position) {
                        tracker.trackClick("content::$thema::pfeil‐links")
                    } else if (currentPosition < position) {
                        tracker.trackClick("content::$thema::pfeil‐rechts")
                    }

                    navigationArrowClicked = false
                } else {
                    tracker.trackClick("content::$thema::swipe")
                }
            }
        }

        // Must come after the tracking block, which needs the old value.
        currentPosition = position
        updateArrowsWithCurrentArticle()

        notifyChange()
    }

    override fun onPageScrollStateChanged(state: Int) {
        /* empty */
    }

    /**
     * Repeats whichever load ran last with the same id.
     */
    override fun onReloadClick() {
        if (isMore) {
            loadMoreArticle(id)
        } else {
            loadArticle(id)
        }
    }

    /**
     * Only stores the list; title, arrows and rebinding happen in onPageSelected.
     */
    override fun setArticles(articles: List<ContentItem>) {

        isBottomNavVisible = true

        this.articles = articles
    }

    override fun setSingleArticle(article: ContentItem) {

        isBottomNavVisible = true

        this.article = article

        // The title comes from the item type with fixed strings, not resources.
        when (article.type) {
            ArticleType.GALLERY -> setTitle("Gallerie")
            ArticleType.VIDEO -> setTitle("Video")
            else -> setTitle("Artikel")
        }

        val fragment = ArticleFragment.newInstance(article)

        navigator.replaceFragment(R.id.single_article_container, fragment)

        // Single mode never shows arrows; the channel's color string is parsed, with a fixed hex
        // fallback when there is no channel or color, and Color.parseColor throws on a malformed
        // string.
        view?.updateArrows(
            hasLeftArrow = false,
            hasRightArrow = false,
            hasCommentIcon = article.comments?.enabled ?: false,
            commentCount = article.comments?.total ?: 0,
            color = article.channels?.firstOrNull()?.color?.let(Color::parseColor)
                ?: Color.parseColor("#c60c0e")
        )

        notifyChange()
    }

    override fun setTitle(title: String) {
        toolbarTitle = title
    }

    override fun shareArticle() {

        tracker.trackClick("features::share::button")

        // Picks the same current item as the other methods: the pager entry when a non-empty list
        // exists, otherwise the single article.
        val item = if (articles?.isEmpty() == false) {
            articles!![currentPosition]
        } else {
            article
        }

        item?.also { tracker.trackShareArticle(it) }

        if (item?.type == ArticleType.ARTICLE) {
            tracker.trackClick("features::share::android::" + item.id)
        }

        val sharingIntent = Intent(Intent.ACTION_SEND)

        // Video uses the video URL template with the id, teaser and dossier use the item link,
        // which must be non-null for the !!, and everything else formats the first channel id and
        // the item id.
        val shareUrl = when (item?.type) {
            ArticleType.VIDEO -> resources
                .getString(R.string.share_url_video, item.id)
            ArticleType.TEASER, ArticleType.DOSSIER -> item.link!!
            else -> resources
                .getString(R.string.share_url, item?.channels?.firstOrNull()?.id, item?.id)
        }

        sharingIntent.type = "text/plain"

        // The subject extra is added only when there is a non-empty title.
        if (!TextUtils.isEmpty(item?.title))
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.article_share_subject, item?.title)
            )

        // The kicker falls back to the toolbar title when missing.
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            resources
                .getString(
                    R.string.article_share_message,
                    item?.kicker ?: toolbarTitle,
                    item?.title ?: null,
                    shareUrl
                )
        )

        navigator.also {
            it.startActivity(
                Intent.createChooser(
                    sharingIntent, resources
                        .getString(R.string.article_share)
                )
            )
        }
    }

    override fun showComments() {

        val contentItem = if (articles?.isEmpty() != false) {
            article
        } else {
            articles!![currentPosition]
        }
        // With no current item nothing happens; with comments disabled the view shows an error
        // instead.
        if (contentItem != null) {
            if (contentItem.comments?.enabled == true) {
                tracker.trackClick("features::kommentar::öffnen")
                navigator.startActivity(CommentListActivity::class.java) {
                    it.putExtra("content_item", contentItem)
                    it.putExtra("arg_kicker", contentItem.kicker)
                    it.putExtra("arg_title", contentItem.title)
                    it.putExtra("content_id", contentItem.id)
                    // The ressort is looked up by the last channel id, and the color extra is 0
                    // when no ressort or an empty color is found.
                    val ressort = ressortProvider.getRessort(contentItem.channels?.lastOrNull()?.id)
                    it.putExtra(
                        "color",
                        if (ressort != null && ressort.color != "") Color.parseColor(ressort.color) else 0
                    )
                }
            } else {
                view?.showCommentsNotEnabledError()
            }
        }
    }
}
