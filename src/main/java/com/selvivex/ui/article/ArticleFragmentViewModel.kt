/*
 * Backs an article preview screen: it holds the preview item, its color and whether the screen
 * shows the full "more" article, and it derives the display values that the view binds to.
 * readMore is the central path. It tracks the click and sends users without a smartphone
 * subscription to AuthActivity for a result. Otherwise showArticleMore branches by article type to
 * load the full article, open a gallery or video screen, or open a link. Loaded content passes
 * through onArticleDataLoaded, which appends neighbors and ads before handing the list to the
 * view, and a refresh subscription per item id re-runs readMore whenever RefreshManager emits for
 * that id.
 */
package com.selvivex.ui.article

import com.selvivex.BR
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.app.ActivityOptionsCompat

import com.selvivex.R
import com.selvivex.data.local.ContentItemRepo
import com.selvivex.data.model.local.advertisement.AdContent
import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.advertisement.AdFormatId
import com.selvivex.data.model.local.advertisement.AdType
import com.selvivex.data.model.local.article.ArticleData
import com.selvivex.data.model.local.article.ArticleType
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.local.article.FlexModuleMoreTopic
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity
import com.selvivex.ui.article.singleimage.SingleImageActivity
import com.selvivex.ui.article.video.VideoActivity
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.TextHelper
import com.selvivex.util.UrlHandler
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.extensionfunctions.containsMore
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import com.selvivex.util.network.OfflineException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

@PerFragment
class ArticleFragmentViewModel(
  private val provider: ArticleProvider,
  private val navigator: Navigator,
  private val pianoAbohubApi: PianoAbohubApi,
  private val contentItemRepo: ContentItemRepo,
  private val urlHandler: UrlHandler,
  private val refreshManager: RefreshManager
) : RxBaseViewModel<ArticleFragmentMvvm.View>(), ArticleFragmentMvvm.ViewModel {

  /**
   * The preview item that drives every display getter; it is null until setArticle or
   * restoreInstanceState runs, and readMore finishes the activity if it is still null.
   */
  private var overview: ContentItem? = null
  /**
   * Set to true by setArticleData or by a restore. It hides the more button, picks the smaller top
   * margin and stops onArticleDataLoaded from inserting ads.
   */
  private var isMoreArticle = false
  private var currentColor = 0
  /**
   * Read only in onArticleDataLoaded, where these items are appended as a FlexModuleMoreTopic if
   * the content has no more module of its own.
   */
  private var neighbors: List<ContentItem>? = null
  /**
   * Changed only by setLoading: readMore sets it to true, and onArticleDataLoaded, onError and a
   * denied onLockResult set it back to false.
   */
  private var loading = false
  override val isLoading
    get() = loading
  override val isMore get() = if (isMoreArticle) View.GONE else View.VISIBLE
  // BR.hasInternet is the property change id used for hasInternet
  private var hasInternetDelegate = NotifyPropertyChangedDelegate(true, BR.hasInternet)
  /**
   * Starts as true and is read-only to the view; it changes only through setHasInternet, which
   * writes through the delegate.
   */
  override val hasInternet: Boolean by hasInternetDelegate

  /**
   * Chooses the button label by item type; TEASER, ARTICLE, a null item and any other type all
   * fall back to the read-more string.
   */
  override val readMoreText: Int
    get() =
      when (overview?.type) {
        ArticleType.TEASER -> R.string.article_read_more
        ArticleType.GALLERY -> R.string.article_go_to_gallery
        ArticleType.VIDEO -> R.string.article_go_to_video
        ArticleType.ARTICLE -> R.string.article_read_more
        ArticleType.DOSSIER -> R.string.article_go_to_dossier
        else -> R.string.article_read_more
      }

  /**
   * Produces text such as "Von <author> | <date>" with only the author in bold. A null or empty
   * author leaves just the date, and a TEASER item gets no date, so a teaser without an author
   * yields empty text.
   */
  override val authorAndDate: Spannable
    get() =
      SpannableStringBuilder().apply {
        if (overview == null) return@apply
        if (overview?.author == null || overview?.author?.isEmpty()!!) {
          // no author to show
        } else {
          append("Von ")
          // start and end bracket only the author name, so "Von " and the separator stay unbolded.
          val start = length
          append(overview?.author)
          val end = length
          append(" | ")
          TextHelper.setBold(this, start, end)
        }
        if (overview?.type != ArticleType.TEASER)
          append(overview?.dateString)
      }

  /**
   * Used for the full-article screen. isMoreArticle is set before onArticleDataLoaded runs so that
   * no ads are inserted, and the given data is rendered directly without a provider call.
   */
  override fun setArticleData(data: ArticleData, color: Int) {
    setupRefreshObservableForId(data.id)
    isMoreArticle = true
    setColor(color)
    view?.showProgressBar()
    onArticleDataLoaded(data)
    notifyChange()
  }

  /**
   * Subscribes to refresh only when the item has an id; a null item leaves every text getter
   * returning an empty string.
   */
  override fun setArticle(overview: ContentItem?, color: Int) {
    overview?.id?.let { setupRefreshObservableForId(it) }
    this.overview = overview
    setColor(color = color)
    notifyChange()
  }

  /**
   * These keys must match the ones read in restoreInstanceState.
   */
  override fun saveInstanceState(outState: Bundle?) {
    outState?.putParcelable("vm_overview", overview)
    outState?.putInt("vm_color", color)
    outState?.putBoolean("vm_isMoreArticle", isMoreArticle)
    super.saveInstanceState(outState)
  }

  override fun setNeighbors(neighbors: List<ContentItem>) {
    this.neighbors = neighbors
  }

  /**
   * notifyChange afterwards lets bound views re-read every getter from the restored state.
   */
  override fun restoreInstanceState(inState: Bundle) {
    super.restoreInstanceState(inState)
    overview = inState.getParcelable("vm_overview")
    setColor(inState.getInt("vm_color"))
    isMoreArticle = inState.getBoolean("vm_isMoreArticle")

    notifyChange()
  }

  override fun setTrackingContentItem(item: ContentItem?) {
    tracker.setTrackingContentItem(item)
  }

  override fun trackArticle() {
    overview?.let {
      tracker.trackArticle(ArticleEvent.ARTICLE_PREVIEW, it, null)
    }
  }

  override val color: Int get() = currentColor

  override val contentMarginTop: Int
    get() {
      // Uses 15 dp on the full-article screen and 33 dp on the preview, converted to pixels.
      return DpToPxConverter.convert(if (isMoreArticle) 15 else 33)
    }

  override val headerImageUrl: String?
    get() = overview?.image?.webUrl

  override val title: String
    get() = overview?.title ?: ""

  override val lead: String
    get() = overview?.lead ?: ""

  override val kicker: String
    get() = overview?.kicker ?: ""

  /**
   * Opens the header image full-screen and does nothing without an item or an image. On Lollipop
   * and later, the clicked view is shared with the new activity under the transition name "image".
   */
  override fun onImageClick(v: View) {

    val contentItem = overview ?: return

    val imageUrl = contentItem.image ?: return

    val intent = Intent(navigator.activity, SingleImageActivity::class.java)
      .putExtra(SingleImageActivity.EXTRA_IMAGE_DATA, imageUrl)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            navigator.activity,
            v,
            "image"
        )
      else
        ActivityOptionsCompat.makeBasic()
      navigator.activity.startActivity(intent, options.toBundle())
    } else
      navigator.startActivity(intent)
  }

  /**
   * Runs after the auth screen returns. The subscription is checked again: if the user is now
   * subscribed, readMore reaches showArticleMore; otherwise the preview stays and loading is
   * cleared.
   */
  override fun onLockResult() {
    if (pianoAbohubApi.hasUserSmartphoneAbo) {
      view?.removeOverscrollBehavior()
      readMore()
    } else {
      view?.hideProgressBar(true)
      setLoading(loading = false)
    }
  }

  override fun onReloadClick() {
    readMore()
  }

  /**
   * loading and hasInternet are reset first, so a retry from onReloadClick clears an earlier
   * offline state.
   */
  override fun readMore() {
    setLoading(loading = true)
    setHasInternet(hasInternet = true)

    if (overview == null) {
      Timber.e("ArticleFragment: OverviewItem is null")
      navigator.finishActivity()
      return
    }
    overview?.let {
      tracker.trackView(it)
      // The click label has the form content::<id>::weiterlesen; for example, id 42 gives
      // content::42::weiterlesen.
      tracker.trackClick("content::${it.id}::weiterlesen")
      tracker.trackArticle(ArticleEvent.READ_ON, it, null)
    }
    view?.showProgressBar()
    // Users without the subscription go to AuthActivity and loading stays true; the answer arrives
    // through onLockResult.
    if (!pianoAbohubApi.hasUserSmartphoneAbo) {
      navigator.startActivityForResult(AuthActivity.newInstance(overview?.id), ArticleFragmentMvvm.ViewModel.REQUEST_CODE_EC_LOCK)
      return
    } else {
      showArticleMore()
    }
  }

  /**
   * Null or empty content is reported as no internet through setHasInternet(false), just like an
   * OfflineException.
   */
  private fun onArticleDataLoaded(articleData: ArticleData?) {
    setLoading(loading = false)
    articleData?.content?.let { items ->
      if (items.isNotEmpty()) {
        val flex = items.toTypedArray().toMutableList()
        //append neighbors if more flexmodule is not available
        val neighbors = neighbors
        // Neighbors are appended only when the items contain no more module and the neighbor list
        // is non-empty.
        if (neighbors != null) {
          if (!items.containsMore() && neighbors.isNotEmpty()) {
            val flexModuleMoreTopic = FlexModuleMoreTopic()
            flexModuleMoreTopic.items = neighbors
            flex.add(flexModuleMoreTopic)
          }
        }

        //check if we need to include adverts: only for non intermediate pages
        //check if adverts need to be set
        if (!isMoreArticle) {
          // MMA1 goes in at index 1, directly after the first item, and MMA2 goes at the end, both
          // keyed by the id of the last channel. Items [A, B] with a more topic M become [A, MMA1,
          // B, M, MMA2]. Because neighbors were appended first, MMA2 ends up after them.
          flex.add(1, AdContent(AdData(articleData.channels!![articleData.channels!!.size - 1].id!!, articleData.id, true, AdType.ARTICLE, AdFormatId.MMA1)))
          flex.add(AdContent(AdData(articleData.channels!![articleData.channels!!.size - 1].id!!, articleData.id, false, AdType.ARTICLE, AdFormatId.MMA2)))
        }

        view?.showContent(flex, articleData)
      } else {
        setHasInternet(false)
      }
    } ?: run {
      setHasInternet(false)
    }
  }

  /**
   * An OfflineException only switches hasInternet off; any other error is logged and shows an
   * alert whose button finishes the activity.
   */
  private fun onError(throwable: Throwable) {
    setLoading(false)
    when (throwable) {
      is OfflineException -> {
        setHasInternet(false)
        notifyChange()
      }
      else -> {
        Timber.e(throwable)
        navigator.showAlert(message = R.string.error_loading_article, negLabelRes = R.string.ok, negActionListener = { navigator.finishActivity() })
      }
    }
  }

  /**
   * Before branching, this marks the item through contentItemRepo and signals refreshManager for
   * its id.
   */
  private fun showArticleMore() {
    val overview = overview ?: return
    contentItemRepo.setContentItemAsRed(overview)
    refreshManager.onRefresh(overview.id.toString())
    when (overview.type) {
      ArticleType.ARTICLE -> {
        view?.removeOverscrollBehavior()
        view?.showProgressBar()
        // The result is observed on the main thread, and the subscription is kept in
        // compositeDisposable alongside the refresh subscriptions.
        compositeDisposable += provider.getArticle(overview.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onArticleDataLoaded, ::onError)
      }
      ArticleType.GALLERY -> {
        view?.hideProgressBar(true)
        val intent = Bundle().apply {
          putParcelable("EXTRA_CONTENT_ITEM", overview)
        }
        navigator.startActivity(DiashowOverviewActivity::class.java, intent)
      }
      ArticleType.VIDEO -> {
        view?.hideProgressBar(true)
        val intent = Bundle().apply {
          putParcelable("EXTRA_VIDEO_CONTENT_ITEM", overview)
        }
        navigator.startActivity(VideoActivity::class.java, intent)
      }
      // A teaser opens its link through urlHandler, and a dossier opens it in a custom tab or web
      // view. Without a link, only the progress bar is hidden.
      ArticleType.TEASER -> {
        view?.hideProgressBar(true)
        overview.link?.let {
          tracker.trackOutboundLinkClick(it, overview)
          urlHandler.openUrl(it)
        }
      }
      ArticleType.DOSSIER -> {
        view?.hideProgressBar(true)
        overview.link?.let {
          tracker.trackOutboundLinkClick(it, overview)
          navigator.launchChromeCustomTabOrWebView(it)
        }
      }
      else -> view?.hideProgressBar(true)
    }
  }

  fun setLoading(loading: Boolean) {
    this.loading = loading
  }

  /**
   * Each emission for this id re-runs readMore, and errors are only logged.
   */
  private fun setupRefreshObservableForId(id: Int) {
    compositeDisposable += refreshManager
        .refreshObservableFor(id.toString())
        .subscribe({ readMore() }, Timber::e)
  }

  fun setHasInternet(hasInternet: Boolean) {
    // Writes through the delegate with this property, so the change passes through the delegate
    // built with the BR.hasInternet id.
    this.hasInternetDelegate.setValue(this, this::hasInternet, hasInternet)
  }

  fun setColor(color: Int) {
    this.currentColor = color
  }
}
