/*
 * Holds the detail screen's state: the current horoscope item, a title built from today's date,
 * and the favourite icon id. update stores the item, then in a coroutine reads its favourite flag
 * from the repository, picks the icon, fills the adapter with the daily predictions and notifies
 * every bound property. onFavoriteClick flips the stored flag and refreshes only the icon.
 */
package com.selvivex.ui.mysite.horoscopedetail

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.mysite.horoscopedetail.recyclerview.HoroscopeDetailAdapter
import com.selvivex.util.extensionfunctions.format
import java.util.Date
import kotlinx.coroutines.launch

class HoroscopeDetailViewModel(
    override val adapter: HoroscopeDetailAdapter,
    private val res: Resources,
    private val dbRepo: HoroscopeRepo
) : BaseViewModel<HoroscopeDetailMvvm.View>(), HoroscopeDetailMvvm.ViewModel {
    /**
     * This is recomputed on every read, so the date is the current day at the moment the binding
     * reads it, formatted as day and month name.
     */
    override val horoscopeTitle: String
        get() = String.format(res.getString(R.string.horoscope_title), Date().format("dd.MMMM"))
    /**
     * This stays an empty default item until update runs, and onFavoriteClick uses its id.
     */
    private var horoscopeItem: HoroscopeItem = HoroscopeItem()
    override val toolbarTitle: String
        get() = horoscopeItem.title

    @get:DrawableRes
    @set:DrawableRes
    override var favoriteIcon: Int = R.drawable.ic_favorite

    override fun onFavoriteClick() {
        viewModelScope.launch {
            // This toggles the flag. A stored false becomes true and shows the filled icon, and a
            // stored true becomes false and shows the outline.
            val favorite = dbRepo.isFavoriteHoroscope(horoscopeItem.id).not()
            dbRepo.setFavoriteHoroscope(
                horoscopeItem.id,
                favorite
            )
            favoriteIcon = if (favorite) {
                R.drawable.ic_favorite_filled
            } else {
                R.drawable.ic_favorite
            }
            // refresh the bound favorite icon
            notifyPropertyChanged(BR.favoriteIcon)
        }
    }

    override fun update(horoscopeItem: HoroscopeItem) {
        this@HoroscopeDetailViewModel.horoscopeItem = horoscopeItem
        viewModelScope.launch {
            val favorite = dbRepo.isFavoriteHoroscope(horoscopeItem.id)
            favoriteIcon = if (favorite) {
                R.drawable.ic_favorite_filled
            } else {
                R.drawable.ic_favorite
            }
            adapter.setListAndNotify(horoscopeItem.predictions.daily)
            notifyChange()
        }
    }
}
