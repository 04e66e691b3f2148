/*
 * Holds the daily horoscope shown by one list item and derives its title and description from it,
 * notifying bound views whenever update swaps the entry.
 */
package com.selvivex.ui.mysite.horoscopedetail.recyclerview

import com.selvivex.data.model.remote.section.HoroscopeDaily
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.BaseViewModel

import javax.inject.Inject

@PerViewHolder
class HoroscopeDetailItemViewModel @Inject constructor() : BaseViewModel<HoroscopeDetailItemMvvm.View>(),
        HoroscopeDetailItemMvvm.ViewModel {

    private var horoscopeDaily: HoroscopeDaily? = null

    /**
     * Before the first update both texts are empty strings rather than null.
     */
    override val title get() = horoscopeDaily?.title ?: ""
    override val description get() = horoscopeDaily?.text ?: ""

    override fun update(horoscopeDaily: HoroscopeDaily) {
        this.horoscopeDaily = horoscopeDaily
        notifyChange()
    }
}
