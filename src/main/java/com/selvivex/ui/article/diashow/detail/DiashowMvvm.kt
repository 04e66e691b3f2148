/*
 * Declares the contract between a slideshow screen and its view model. The view offers calls to
 * set the gallery adapter, toggle the info overlay, show an error and finish, open an overview
 * from a Bundle, and share an Intent. The view model loads or receives a gallery and ad data and
 * exposes the overlay's text state.
 */
package com.selvivex.ui.article.diashow.detail

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.github.chrisbanes.photoview.OnPhotoTapListener

interface DiashowMvvm {
  interface View : MvvmView {
    fun toggleInfo()
    fun setAdapter(gallery: ContentItemDto)
    fun showErrorDialogAndFinish()
    fun startOverView(bundle: Bundle)
    fun shareIntent(intent: Intent)
  }

  /**
   * Extending OnPhotoTapListener and ViewPager.OnPageChangeListener lets the view model itself be
   * registered for photo taps and page changes.
   */
  interface ViewModel : MvvmViewModel<View>, OnPhotoTapListener, ViewPager.OnPageChangeListener {
    fun loadData(itemId: Int)
    fun setGallery(gallery: ContentItemDto)
    fun setAdData(adData: AdData)
    fun showOverview()
    fun shareImage(image: Bitmap)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

    val showDescriptionOverlay: Boolean
    val hasDescriptionText: Boolean
    /**
     * The description is a Spanned, so it can carry styled text; all three text values may be
     * null.
     */
    val description: Spanned?
    val source: String?
    val title : String?
  }
}
