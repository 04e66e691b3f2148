/*
 * Holds one gallery overview item. update stores the gallery, the image at the given position, the
 * position, the ad data and the size type, then calls notifyChange. The text getters and
 * getImageUrl read that image and give empty strings until one is set. onClick needs update to
 * have run first, because gallery and adData are lateinit.
 */
package com.selvivex.ui.article.diashow.overview

import android.view.View
import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.article.DiashowImage
import com.selvivex.data.model.local.article.Gallery
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel

@PerViewHolder
class DiashowItemViewModel(private val navigator: Navigator, private val galleryManager: GalleryManager) :
    BaseViewModel<DiashowItemMvvm.View>(), DiashowItemMvvm.ViewModel {

    private var image: DiashowImage? = null

    override val text: String get() = image?.text ?: ""
    override val source: String get() = image?.source ?: ""
    override val title: String get() = image?.title ?: ""

    /**
     * Maps each size code to its imageUrls key, and any other code falls back to medium. For
     * example, 2 gives the large URL, or an empty string if the image or key is missing.
     */
    override fun getImageUrl(position: Int): String =
        when (position) {
            DiashowItemMvvm.ViewModel.SMALL -> image?.imageUrls?.get("small") ?: ""
            DiashowItemMvvm.ViewModel.MEDIUM -> image?.imageUrls?.get("medium") ?: ""
            DiashowItemMvvm.ViewModel.LARGE -> image?.imageUrls?.get("large") ?: ""
            else -> image?.imageUrls?.get("medium") ?: ""
        }

    private var position = 0
    private var type = DiashowItemMvvm.ViewModel.SMALL
    private lateinit var adData: AdData
    private lateinit var gallery: Gallery

    override fun update(position: Int, adData: AdData, gallery: Gallery, type: Int) {
        this.gallery = gallery
        this.image = gallery.images[position]
        this.position = position
        this.adData = adData
        this.type = type
        notifyChange()
    }

    override fun onClick(view: View) {
        // The stored state is handed to the shared GalleryManager before DiashowActivity starts.
        galleryManager.galleryHolder = GalleryManager.GalleryHolder(gallery, type, position, adData)
        navigator.startActivity(DiashowActivity::class.java)
    }
}
