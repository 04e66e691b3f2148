/*
 * Contract for one horoscope detail list item: its view model exposes title and description text
 * and is refilled through update.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview

import com.selvivex.data.model.remote.section.HoroscopeDaily
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel

interface HoroscopeDetailItemMvvm {
    interface View : MvvmView
    interface ViewModel : MvvmViewModel<View> {
        val title: String
        val description: String

        fun update(horoscopeDaily: HoroscopeDaily)
    }
}
