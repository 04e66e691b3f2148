/*
 * Drives the horoscope section row. update stores the section, has HoroscopeRepo create favorite
 * records for it and subscribes to the favorites. Each emission, delivered on the main thread,
 * reorders the section's horoscopes so that the favorites come first and pushes the result into
 * the adapter.
 */
package com.selvivex.ui.sections.horoscope

import android.graphics.Color
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.mysite.FavoriteHoroscope
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.section.HoroscopeItem
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import common.reactive.util.error.logging.logOnErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers

@PerViewHolder
class HoroscopeSectionViewModel(
    override val adapter: HoroscopeAdapter,
    private val dbRepo: HoroscopeRepo
) : RxBaseViewModel<HoroscopeSectionMvvm.View>(), HoroscopeSectionMvvm.ViewModel {
    /**
     * Read by interest and color and by the favorites callback, so it must be set before any
     * emission arrives.
     */
    private var horoscopeListSectionItem: HoroscopeListSectionItem = HoroscopeListSectionItem()

    override val interest: String
        get() = horoscopeListSectionItem.title

    /**
     * Parsed on every read, so "#FF0000" gives opaque red, and an unparsable string makes
     * parseColor throw.
     */
    override val color: Int
        get() = Color.parseColor(horoscopeListSectionItem.color)

    override fun update(section: SectionItem) {
        if (section !is HoroscopeListSectionItem) return
        horoscopeListSectionItem = section
        // Title and color refresh right away, before any favorites emission reorders the tiles.
        notifyChange()

        with(dbRepo) {
            // Called on every update with the whole section.
            createFavoriteHoroscopes(horoscopeListSectionItem)
            // Each update adds one more subscription to compositeDisposable, and errors are passed
            // to logOnErrorConsumer.
            compositeDisposable.add(
                observeFavoriteHoroscopes().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::favoriteHoroscopesUpdated, logOnErrorConsumer)
            )
        }
    }

    private fun favoriteHoroscopesUpdated(dbFavorites: List<FavoriteHoroscope>) {
        // With no horoscopes the adapter is not touched.
        if (horoscopeListSectionItem.horoscopes.isNotEmpty()) {

            // make MutableMap from KotlinList
            val mutableMap = horoscopeListSectionItem.horoscopes.associateBy { it.id }.toMutableMap()

            // collects the favorite horoscopes
            val listWithLoveHoroscopes = mutableListOf<HoroscopeItem>()

            // Example: horoscopes A, B, C with favorites B=true and A=false gives B, A, C, because
            // favorites keep the database order and the rest keep section order, since associateBy
            // keeps insertion order.
            dbFavorites.forEach {
                if (it.favorite) {
                    // A favorite id that is not among the section's horoscopes, or a repeated
                    // favorite id that was already removed, makes !! throw.
                    listWithLoveHoroscopes.add(mutableMap[it.id]!!)
                    mutableMap.remove(it.id)
                }
            }

            // lovely list will show first
            listWithLoveHoroscopes.addAll(mutableMap.values)

            // update Adapter with new List
            listWithLoveHoroscopes.let {
                // The adapter receives a fresh list copy.
                adapter.setListAndNotify(it.asIterable().toList())
            }


        }
    }
}
