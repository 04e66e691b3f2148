/*
 * Defines the contract between the horoscope detail screen and its view model: the view model
 * exposes the list adapter, two titles and a favourite icon, and takes the item to show through
 * update and favourite taps through onFavoriteClick.
 */
package com.selvivex.ui.mysite.horoscopedetail

import androidx.annotation.DrawableRes
import androidx.databinding.Observable
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter

interface HoroscopeDetailMvvm {

    interface ViewModel : MvvmViewModel<View> {
        val adapter: HoroscopeDetailAdapter
        val horoscopeTitle: String
        val toolbarTitle: String

        /**
         * Holds a drawable resource id, switched between the outline and filled favourite icons.
         */
        @get:DrawableRes
        val favoriteIcon: Int

        fun update(horoscopeItem: HoroscopeItem)

        fun onFavoriteClick()

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
    }

    interface View : MvvmView
}
