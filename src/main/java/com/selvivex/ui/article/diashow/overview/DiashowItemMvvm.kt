/*
 * Defines the contract between a gallery image item and its view model. The view model exposes an
 * image's text, source and title, and takes its state through update. It also returns an image URL
 * for a size code.
 */
package com.selvivex.ui.article.diashow.overview

import com.selvivex.data.model.local.advertisement.AdData
import com.selvivex.data.model.local.article.Gallery
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface DiashowItemMvvm {
    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View> {
        val text: String
        val source: String
        val title: String
        fun update(position: Int, adData: AdData, gallery: Gallery, type: Int)
        fun getImageUrl(position: Int): String
        fun onClick(view: android.view.View)

        /**
         * These size codes serve as the type passed to update and as the argument that getImageUrl
         * compares against.
         */
        companion object {
            const val SMALL = 0
            const val MEDIUM = 1
            const val LARGE = 2
        }
    }
}
