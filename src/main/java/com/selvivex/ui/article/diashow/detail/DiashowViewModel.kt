/*
 * Backs a swipeable image gallery screen. It loads a content item by id, turns its gallery
 * elements into a list of images, and exposes the current image's description, source and a page
 * counter title as data-bound properties. The view's pager callbacks drive it: each selected page
 * updates those properties, reports a swipe to the tracker once any scrolling has happened, and on
 * fixed page numbers loads a full-screen interstitial ad built from the stored ad data. Ad data
 * must arrive through setGallery or setAdData before those pages are reached, or no ad is loaded.
 * It also writes a bitmap to the cache folder and hands a share chooser to the view.
 */
package com.selvivex.ui.article.diashow.detail

import com.selvivex.BR
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdStatus
import com.smartadserver.android.library.ui.SASInterstitialManager
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.model.local.article.DiashowImage
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.GalleryElementItemDto.Companion.toDiashowImage
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.PianoInteractionMethod
import com.selvivex.util.extensionfunctions.html
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * galleryManager is shared with other screens; its galleryHolder is set on load and is then read
 * by setGallery for ad data and the starting position.
 */
class DiashowViewModel(
    private val resources: Resources,
    private val context: Context,
    private val targetStringFormatter: TargetStringFormatter,
    private val provider: ArticleProvider,
    var galleryManager: GalleryManager
) : BaseViewModel<DiashowMvvm.View>(), DiashowMvvm.ViewModel {

    // the second argument is the data binding id of the property
    override var description: Spanned by NotifyPropertyChangedDelegate<Spanned>(SpannableString(""), BR.description)
    override var hasDescriptionText: Boolean by NotifyPropertyChangedDelegate(false, BR.hasDescriptionText)
    override var source: String by NotifyPropertyChangedDelegate("", BR.source)
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)
    /**
     * True when the current image has description text or a non-empty source.
     */
    override var showDescriptionOverlay: Boolean by NotifyPropertyChangedDelegate(false, BR.showDescriptionOverlay)

    private var gallery: ContentItemDto? = null
    private var imageList: List<DiashowImage> = listOf()
    private var currentPosition: Int = 0

    /**
     * Stays false until the pager reports scrolling; until then onPageSelected skips swipe
     * tracking.
     */
    private var scrolled: Boolean = false

    /**
     * Kept in a field so it can be destroyed when a page without an ad is selected or the view
     * model is cleared.
     */
    private var interstitialManager: SASInterstitialManager? = null
    private var adData: AdData? = null

    /**
     * position must be a valid index whenever imageList is not empty. With an empty list,
     * description and source are blank, but the title still gets currentPosition + 1 and size 0.
     * With 5 images and position 2, the title resource gets 3 and 5.
     */
    private fun setCurrentPositionAndUpdateUI(position: Int) {
        currentPosition = position
        description = if (imageList.isEmpty()) SpannableString("") else imageList[currentPosition].text.html()
        hasDescriptionText = imageList.isNotEmpty() && imageList[currentPosition].text.isNotEmpty()
        source = if (imageList.isEmpty()) "" else imageList[currentPosition].source
        title = resources.getString(R.string.tb_diashow, currentPosition + 1, imageList.size)
        showDescriptionOverlay = hasDescriptionText || source.isNotEmpty()
    }

    /**
     * Both outcomes switch to Main before touching galleryManager, the bound properties or the
     * view. The holder is assigned before setGallery because setGallery reads ad data and position
     * from it.
     */
    override fun loadData(contentItemId: Int) {
        viewModelScope.launch {
            provider.getContentItemByIdSus(contentItemId)
                .onSuccess {
                    withContext(Dispatchers.Main) {
                        galleryManager.galleryHolder = GalleryManager.GalleryHolder(it)
                        setGallery(it)
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) {
                        view?.showErrorDialogAndFinish()
                    }
                }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Only sets the flag; even a partial drag marks every later page selection as a user swipe for
     * tracking.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolled = true
    }

    override fun onPageSelected(position: Int) {
        gallery?.let {
            // Moving to a higher index counts as SWIPE_RIGHT, so 2 to 3 is right and 3 to 2 is
            // left. The same index also counts as left. currentPosition is still the old page here
            // because it is updated only afterwards.
            val method = if (position > currentPosition) PianoInteractionMethod.SWIPE_RIGHT else PianoInteractionMethod.SWIPE_LEFT
            if (scrolled) tracker.trackPianoArticleInteractionGallery(method, imageList.size, position, it)
        }
        setCurrentPositionAndUpdateUI(position)
        // interstitials are shown on fixed page numbers only
        when (position + 1) {
            4 -> {
                // When adData is null, the flag is skipped and showInterstitial returns early.
                adData?.isMaster = true
                showInterstitial()
            }
            15 -> {
                adData?.isMaster = false
                showInterstitial()
            }
            32,
            55,
            84,
            119,
            160 -> {
                adData?.isMaster = false
                showInterstitial()
            }
            else -> {
                interstitialManager?.onDestroy()
                interstitialManager = null
            }
        }
    }

    override fun onPhotoTap(imageView: ImageView, x: Float, y: Float) {
        this@DiashowViewModel.view?.toggleInfo()
    }

    override fun setAdData(adData: AdData) {
        this.adData = adData
    }

    override fun onCleared() {
        interstitialManager?.onDestroy()
        interstitialManager = null
        super.onCleared()
    }

    /**
     * Ad data from the holder replaces the stored one; if the holder has none, any earlier adData
     * stays.
     */
    override fun setGallery(gallery: ContentItemDto) {
        galleryManager.galleryHolder.adData?.let(::setAdData)
        this.gallery = gallery
        // A null gallery list becomes an empty list, so the UI shows blank text and a count of 0.
        imageList = gallery.gallery?.map { it.toDiashowImage() } ?: listOf()
        tracker.trackView(gallery)
        tracker.trackArticlePageDisplay(gallery, listOf("gallery"))
        tracker.trackChartBeat(gallery)
        // Reports the position stored in the holder, not currentPosition, which is reset to 0 just
        // below.
        tracker.trackPianoArticleInteractionGallery(PianoInteractionMethod.OPEN, gallery.gallery?.size ?: 0, galleryManager.galleryHolder.position, gallery)
        setCurrentPositionAndUpdateUI(0)
        view?.setAdapter(gallery)
    }

    override fun showOverview() {
        // If no gallery has been loaded yet, the bundle is passed without the id.
        view?.startOverView(Bundle().apply {
            gallery?.let {
                putInt("EXTRA_GALLERY_ITEM_ID", it.id)
            }
        })
    }

    /**
     * Each call overwrites the same images/image.png in the app cache. The file is written as PNG,
     * which is lossless, so the quality value does not matter. The authority passed to
     * FileProvider must match a provider declared with a path that covers that cache folder.
     */
    override fun shareImage(image: Bitmap) {
        try {
            val cachePath = File(context.cacheDir, "images")
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/image.png")
            image.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            val imagePath = File(context.cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            val contentUri = FileProvider.getUriForFile(context, "com.selvivex.fileprovider", newFile)
            context.grantUriPermission("android", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // Lets the app chosen by the user read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                view?.shareIntent(Intent.createChooser(shareIntent, "Bild teilen"))
            }
        } catch (e: IOException) {
            // On an IOException the error is logged and shown; no chooser is shown.
            e.printStackTrace()
            Toast.makeText(context, R.string.error_generic, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns without loading when adData or its path is null. Otherwise it builds a placement
     * from the path, the interstitial format id and the target string from TargetStringFormatter,
     * then registers the listener and loads. The ad is shown from the loaded callback, and only
     * when its status is READY.
     */
    private fun showInterstitial() {
        val adData = adData ?: return
        interstitialManager = adData.path?.let { adPath ->
            SASAdPlacement(53623L, adPath, AdFormatId.INTERSTITIAL.value, targetStringFormatter.format(adData))
        }?.let { adPlacement ->
            SASInterstitialManager(context, adPlacement).apply {
                setInterstitialListener(object : SASInterstitialManager.InterstitialListener {
                    override fun onInterstitialAdLoaded(manager: SASInterstitialManager, element: SASAdElement) {
                        if (manager.adStatus == SASAdStatus.READY) manager.show()
                        (manager.interstitialView as SASInterstitialManager.InterstitialView).executeOnUIThread {
                            // When the debugger preference is on, the placement's text is pinned
                            // to the bottom of the ad in a white bar.
                            if (KlzApp.instance.prefRepo.isSmartAdDebuggerEnabled) {
                                val intParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = Gravity.BOTTOM
                                }
                                val view = TextView(context).apply {
                                    layoutParams = intParams
                                    setBackgroundColor(Color.WHITE)
                                    text = adPlacement.toString()
                                }
                                // Goes through the field, so the text is added to the interstitial
                                // of whichever manager the field holds at that moment.
                                interstitialManager?.interstitialView?.addView(view)
                            }
                        }
                    }

                    override fun onInterstitialAdShown(manager: SASInterstitialManager) {}

                    override fun onInterstitialAdDismissed(manager: SASInterstitialManager) {}

                    override fun onInterstitialAdClicked(manager: SASInterstitialManager) {}

                    override fun onInterstitialAdFailedToLoad(manager: SASInterstitialManager, exception: Exception) {
                        // The failed manager is destroyed here, but the field keeps its reference
                        // until a page without an ad is selected or the view model is cleared.
                        manager.onDestroy()
                    }

                    override fun onInterstitialAdFailedToShow(manager: SASInterstitialManager, exception: Exception) {
                    }

                    override fun onInterstitialAdVideoEvent(manager: SASInterstitialManager, videoEvent: Int) {}
                })
                // Loading is asynchronous; its result arrives in the listener callbacks above.
                loadAd()
            }
        }
    }
}
