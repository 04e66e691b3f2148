/*
 * View model for one horoscope tile. update stores the item, reads its favorite state from
 * HoroscopeRepo and calls notifyChange. The image and the date range are worked out on every read
 * by looking up the item id in horoscopeMap, so they always follow the current item. onClick opens
 * the detail screen for that item.
 */
package com.selvivex.ui.sections.horoscope

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.mysite.horoscopeMap
import com.selvivex.data.model.remote.section.HoroscopeItem
import com.selvivex.injection.qualifier.ApplicationContext
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity

@PerViewHolder
class HoroscopeItemViewModel(
    private val res: Resources,
    private val navigator: Navigator,
    private val dbRepo: HoroscopeRepo,
    @param:ApplicationContext
    private val context: Context
) : BaseViewModel<HoroscopeItemMvvm.View>(), HoroscopeItemMvvm.ViewModel {
    /**
     * Starts as an empty HoroscopeItem until the first update.
     */
    override var horoscopeItem: HoroscopeItem = HoroscopeItem()
    private var position: Int = -1
    /**
     * A plain property that does not notify on its own; the notifyChange in update is what makes
     * the binding read it again.
     */
    override var iconVisibility: Boolean = false

    override val image: Drawable?
        get() {
            // An id missing from horoscopeMap gives no image instead of failing.
            val resId = horoscopeMap[horoscopeItem.id]?.first ?: return null
            return ContextCompat.getDrawable(navigator.activity, resId)
        }

    override val dateRange: String
        get() {
            // An unknown id gives an empty string.
            val dateRange = horoscopeMap[horoscopeItem.id]?.third
            return dateRange.orEmpty()
        }

    /**
     * The intent is built with the application context but launched through the navigator, and it
     * carries the current item as EXTRA_HOROSCOPE.
     */
    override fun onClick() =
        navigator.startActivity(Intent(context, HoroscopeDetailActivity::class.java).putExtra(HoroscopeDetailActivity.EXTRA_HOROSCOPE, horoscopeItem))

    override fun update(horoscopeItem: HoroscopeItem, position: Int) {
        this.horoscopeItem = horoscopeItem
        this.position = position
        iconVisibility = dbRepo.isFavoriteHoroscope(horoscopeItem.id)
        // A single notifyChange after all fields are set lets the binding re-read image, dateRange
        // and iconVisibility together.
        notifyChange()
    }
}
