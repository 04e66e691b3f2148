/*
 * Supplies one zoomable PhotoView per image to a ViewPager, and each page view serves as its own
 * key object. instantiateItem adds it to the container, isViewFromObject matches it by identity,
 * and destroyItem removes it. setImageList should run before pages are requested: getCount returns
 * zero for a null list, but instantiateItem dereferences it with !!.
 */
package com.selvivex.ui.article.diashow.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.selvivex.R
import com.selvivex.data.model.local.article.DiashowImage
import timber.log.Timber
import com.github.chrisbanes.photoview.OnPhotoTapListener

class DiashowPagerAdapter(
  private val context: Context
) : PagerAdapter() {

  private var imageList: List<DiashowImage>? = null
  private var listener: OnPhotoTapListener? = null
  fun setImageList(imageList: List<DiashowImage>) {
    this.imageList = imageList
  }

  fun setListener(listener: OnPhotoTapListener) {
    this.listener = listener
  }

  override fun getCount() = imageList?.size ?: 0

  override fun isViewFromObject(view: View, obj: Any) = view === obj

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as View?)
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view = PhotoView(context)
    Picasso.get().run {
      // Asks for the "large" URL, scaled to 2400 px wide with height 0 to keep the aspect ratio.
      // onlyScaleDown leaves narrower images unchanged, so a 1200 px wide image stays 1200 px.
      load(imageList!![position].imageUrls["large"])
          .resize(2400, 0)
          .onlyScaleDown()
          .placeholder(R.drawable.ic_placeholder)
          .into(view, object: Callback {
            override fun onSuccess() {
              Timber.d("load large image success")
              Picasso.get().cancelRequest(view)
            }

            // Falls back to the small image when the large one fails to load
            override fun onError(exception: Exception) {
              Picasso.get()
                  .load(imageList!![position].imageUrls["small"])
                  .placeholder(R.drawable.ic_placeholder)
                  .into(view)
            }
          })
    }
    // The listener is read when the page is created, so pages built before setListener keep a null
    // listener.
    view.setOnPhotoTapListener(listener)
    view.tag = position

    container.addView(view)
    return view
  }
}
