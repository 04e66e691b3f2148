/*
 * Backs the gallery overview screen: it takes a content item, either fetched by id or handed in
 * directly, turns its gallery entries into slideshow images and gives the item to the adapter
 * along with interstitial ad settings. It also reports bookmark and commenting state to the view.
 * Clicks on adapter items are collected in viewModelScope from construction onward, and each one
 * asks the view to start the slideshow. Sharing, comments and bookmark toggling all read the
 * stored content item, so they only act on real data once setData has run. Every call to the view
 * goes through the private view helper, which skips it while no view is attached.
 */
package com.selvivex.ui.article.diashow.overview

import android.content.Intent
import android.content.res.Resources

import androidx.lifecycle.viewModelScope

import at.florianschuster.control.bind

import com.selvivex.R
import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.local.advertisement.AdType
import com.selvivex.data.model.local.article.DiashowImage
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.GalleryElementItemDto.Companion.toDiashowImage
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.PianoInteractionAction
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class DiashowOverviewViewModel(
    private val resources: Resources,
    override val adapter: DiashowItemAdapter,
    private val provider: ArticleProvider,
    private val bookmarkProvider: BookmarkProvider,
    private val contentItemManager: ContentItemManager,
    private val pianoAbohubApi: PianoAbohubApi
) : BaseViewModel<DiashowOverviewMvvm.View>(), DiashowOverviewMvvm.ViewModel {

    override var isArticle: Boolean = false
    override var isLoading: Boolean = false
    private var images: List<DiashowImage>? = null
    private var contentItem: ContentItemDto? = null
    private var customTitle: String? = null
    /**
     * A title set from outside takes priority; until one is set, the string resource is returned.
     */
    override var title: String
        get() {
            return customTitle ?: resources.getString(R.string.activity_diashow_overview_title)
        }
        set(value) {
            customTitle = value
        }

    /**
     * Used only by bookmarkClick's coroutine, so a failing add or remove gets logged instead of
     * propagating, and the view's bookmark icon is left unchanged.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(Exception("Error updating bookmark state", exception))
    }

    init {
        // The collection runs until viewModelScope is cancelled, so click handling lasts as long
        // as the view model.
        adapter.onAction.bind { action ->
            when (action) {
                is DiashowItemAdapter.DiashowAdapterAction.OnClick -> view { _, v ->
                    v.startDiashow(action.galleryHolder)
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun loadData(itemId: Int) {
        // Marks that the content came from an id load rather than from a direct setData call.
        isArticle = true
        isLoading = true
        viewModelScope.launch {
            val galleryResponse = provider.getContentItemByIdSus(itemId)
            galleryResponse.onSuccess {
                // State changes and view calls are moved to the main thread.
                withContext(Dispatchers.Main) {
                    isLoading = false
                    setData(it)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    // Pressing OK closes the activity. The view is looked up again at that moment
                    // because the one shown with the alert may have been detached by then.
                    view { _, v ->
                        v.showAlert(R.string.error_loading_gallery, R.string.ok) {
                            view { _, current -> current.finishActivity() }
                        }
                    }
                }
            }
        }
    }

    override fun setData(contentItemDto: ContentItemDto) {
        // A missing gallery becomes an empty list, so images is non-null after setData.
        images = contentItemDto.gallery?.map { galleryElementItemDto ->
            galleryElementItemDto.toDiashowImage()
        } ?: emptyList()

        contentItem = contentItemDto

        // Bookmark state is read from the provider's id set once, at the time the data is applied.
        val isBookmarked = bookmarkProvider.bookmarkIds.contains(contentItemDto.id)

        view { _, v ->
            v.setBookmarked(isBookmarked)
        }

        adapter.setData(
            contentItemDto,
            AdData(
                contentItemDto.channels?.firstOrNull()?.path,
                contentItemDto.id,
                true,
                AdType.INTERMEDIATE_PAGE,
                AdFormatId.INTERSTITIAL
            ),
            1
        )

        isLoading = false
        // This must come after contentItem is assigned, because setCommentingEnabled reads it.
        setCommentingEnabled()

        notifyChange()
    }

    override fun shareGallery() {
        contentItem?.let { tracker.trackPianoShare(it) }

        // Falls back to the fixed site URL when the item has no canonical URL.
        val galleryUrl = contentItem?.fields?.canonicalUrl
            ?: resources.getString(R.string.klz_url)

        val subject = resources.getString(R.string.article_share_subject, title)
        // The kicker can be null and is passed to the format unchanged.
        val body = resources.getString(R.string.article_share_message, contentItem?.kicker, title, galleryUrl)

        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"

            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)

            val intent = Intent.createChooser(this, resources.getString(R.string.gallery_share))

            view { _, v ->
                v.startIntent(intent)
            }
        }
    }

    override fun showComments() {
        // Only isShowComments is checked here. The premium and subscription rules affect only the
        // enabled state sent by setCommentingEnabled.
        if (contentItem?.fields?.isShowComments == true) {
            tracker.trackClick("features::kommentar::öffnen")
            tracker.trackPianoArticleInteraction(PianoInteractionAction.COMMENTS, contentItem!!)
            // The holder is stored before the comment screen opens so that the screen can get the
            // item from the manager.
            this@DiashowOverviewViewModel.contentItemManager.contentItemHolder = ContentItemManager.ContentItemHolder(contentItem)

            view { _, v -> v.showCommentScreen(contentItem!!) }
        } else {
            view { _, v -> v.showCommentsNotEnabledError() }
        }
    }

    override fun bookmarkClick() {
        contentItem?.let { contentItemDto ->
            val contentId = contentItemDto.id
            // The current state is captured before moving to IO. After the provider call returns,
            // the view gets the inverse state; if the call throws, setBookmarked is not reached.
            val isBookmarked = bookmarkProvider.bookmarkIds.contains(contentId)
            viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                if (isBookmarked) {
                    bookmarkProvider.removeBookmark(contentId)
                } else {
                    bookmarkProvider.addBookmark(contentId)
                    tracker.trackPianoArticleInteraction(PianoInteractionAction.ADD_READING, contentItem!!)
                }

                withContext(Dispatchers.Main) {
                    view { _, v ->
                        v.setBookmarked(!isBookmarked)
                    }
                }
            }
        }
    }

    /**
     * Runs the action with this view model and the attached view; does nothing while no view is
     * attached.
     */
    private fun view(action: (DiashowOverviewViewModel, DiashowOverviewMvvm.View) -> Unit) {
        view?.let { action(this, it) }
    }

    private fun setCommentingEnabled() {
        // Example: with comments shown and premium true, the result is true only with a smartphone
        // subscription. With premium false the result is true, and with premium null it is false,
        // since null == false is false.
        val enabled =
            if (contentItem?.fields?.isShowComments == true) {
                if (contentItem?.fields?.isPremium == true && pianoAbohubApi.hasUserSmartphoneAbo) {
                    true
                } else {
                    contentItem?.fields?.isPremium == false
                }
            } else {
                false
            }

        view { _, v ->
            v.setCommentingEnabled(enabled)
        }
    }
}
