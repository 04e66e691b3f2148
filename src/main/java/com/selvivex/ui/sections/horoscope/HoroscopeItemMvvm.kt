/*
 * Contract for one tile inside the horoscope section. update feeds the tile an item and its
 * position, the view reads an image, a date range and an icon flag, and onClick reacts to taps.
 */
package com.selvivex.ui.sections.horoscope

import android.graphics.drawable.Drawable
import androidx.databinding.Observable
import com.selvivex.data.model.remote.section.HoroscopeItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface HoroscopeItemMvvm {

    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View> {
        /**
         * Replaced by update, which is the call that also refreshes the icon flag.
         */
        var horoscopeItem: HoroscopeItem

        val image: Drawable?

        val dateRange: String

        val iconVisibility: Boolean

        override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
        fun onClick()
        override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)

        /**
         * Position is the tile's index in the adapter list.
         */
        fun update(horoscopeItem: HoroscopeItem, position: Int)
    }
}
