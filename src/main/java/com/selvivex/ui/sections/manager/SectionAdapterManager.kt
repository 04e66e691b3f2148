/*
 * Maps each item view type to one delegate that creates and binds view holders for it, with
 * methods that mirror RecyclerView.Adapter's callbacks. Every delegate is registered once in init,
 * keyed by its own itemType. Most delegates receive the same shared action flow, and collectors
 * read item actions from it through getSectionAction. That flow is either the one the caller
 * passes in or a new one with no replay that drops the oldest pending action when its single
 * buffer slot is full. The query methods index the given list directly by position.
 */
package com.selvivex.ui.sections.manager

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.personalization.interests.InterestOnboardingHeaderDelegate
import com.selvivex.ui.personalization.pushselection.PushSelectionItemDelegate
import com.selvivex.ui.personalization.region.TagInterestItemDelegate
import com.selvivex.ui.search.SearchResultDelegate
import com.selvivex.ui.sections.ads.AdsDelegate
import com.selvivex.ui.sections.event.EventItemDelegate
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionDelegate
import com.selvivex.ui.sections.freehtml.FreeHtmlTeaserDelegate
import com.selvivex.ui.sections.horoscope.HoroscopeDelegate
import com.selvivex.ui.sections.pianocomposer.PianoComposerDelegate
import com.selvivex.ui.sections.placeholder.PlaceholderDelegate
import com.selvivex.ui.sections.recommendations.RecommendationItemDelegate
import com.selvivex.ui.sections.recommendations.RecommendationListDelegate
import com.selvivex.ui.sections.ressort.item.RessortItemDelegate
import com.selvivex.ui.sections.ressort.item.RessortItemMoreTopicDelegate
import com.selvivex.ui.sections.ressort.item.RessortItemMoreTopicSingleDelegate
import com.selvivex.ui.sections.ressort.item.RessortItemSmallDelegate
import com.selvivex.ui.sections.ressort.item.RessortItemSmallWithLeadDelegate
import com.selvivex.ui.sections.ressort.item.SectionItemFullImageDelegate
import com.selvivex.ui.sections.ressort.title.RessortTitleDelegate
import com.selvivex.ui.sections.slider.SliderItemDelegate
import com.selvivex.ui.sections.special.SpecialItemDelegate
import com.selvivex.ui.sections.calbedex.CalbedexItemScreen
import com.selvivex.ui.sections.tags.TagListDelegate
import com.selvivex.ui.sections.ticker.TickerArticleDelegate
import com.selvivex.ui.sections.ticker.TickerOpinionArticleDelegate
import com.selvivex.ui.sections.weather.WeatherItemDelegate
import com.selvivex.ui.sections.weather.WeatherListDelegate
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SectionAdapterManager(
    val tracker: Tracker,
    val windowSizeClassHelper: WindowSizeClassHelper? = null,
    customSectionAction: MutableSharedFlow<SectionItemAction>? = null
) {

    /**
     * Keyed by view type; the capacity of 30 only presizes the array, and init registers 28
     * delegates.
     */
    private val delegates = SparseArray<SectionItemViewHolderDelegate<*>>(30)
    /**
     * Public and mutable, so code other than the delegates can also emit into it. With replay 0
     * and no subscriber, emitted actions are discarded, and late collectors never see earlier
     * ones; DROP_OLDEST means emit never suspends, and a lagging collector loses older actions.
     */
    val sectionActionMutable =
        customSectionAction ?: MutableSharedFlow<SectionItemAction>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Uses the delegate's own itemType as key; SparseArray.put overwrites, so a later delegate
     * with the same itemType silently replaces the earlier one.
     */
    private fun add(delegate: SectionItemViewHolderDelegate<*>) {
        delegates.put(delegate.itemType, delegate)
    }

    /**
     * Order only matters when two delegates share an itemType, where the last add wins.
     * windowSizeClassHelper may be null and is passed on unchanged to the delegates that take it.
     */
    init {
        add(RessortTitleDelegate(sectionActionMutable))
        add(RessortItemDelegate(sectionActionMutable, windowSizeClassHelper))
        add(AdsDelegate())
        add(HoroscopeDelegate(sectionActionMutable))
        add(FreeHtmlSectionDelegate(sectionActionMutable))
        add(FreeHtmlTeaserDelegate(sectionActionMutable))
        add(WeatherListDelegate(sectionActionMutable))
        add(PlaceholderDelegate(sectionActionMutable))
        add(TickerArticleDelegate(sectionActionMutable))
        add(TickerOpinionArticleDelegate(sectionActionMutable))
        add(RessortItemSmallDelegate(sectionActionMutable, windowSizeClassHelper))
        add(RessortItemMoreTopicDelegate(sectionActionMutable))
        add(RessortItemMoreTopicSingleDelegate(sectionActionMutable))
        add(TagListDelegate(sectionActionMutable))
        add(RecommendationItemDelegate(sectionActionMutable))
        add(RecommendationListDelegate(sectionActionMutable))
        add(RessortItemSmallWithLeadDelegate(sectionActionMutable, windowSizeClassHelper))
        add(SectionItemFullImageDelegate(sectionActionMutable, windowSizeClassHelper))
        add(SearchResultDelegate())
        add(SpecialItemDelegate(sectionActionMutable, windowSizeClassHelper))
        add(SliderItemDelegate(sectionActionMutable, tracker, windowSizeClassHelper))
        add(WeatherItemDelegate())
        add(TagInterestItemDelegate(sectionActionMutable))
        add(InterestOnboardingHeaderDelegate(sectionActionMutable))
        add(PushSelectionItemDelegate(sectionActionMutable))
        add(PianoComposerDelegate(sectionActionMutable, tracker))
        add(EventItemDelegate(sectionActionMutable, windowSizeClassHelper))
        add(CalbedexItemScreen(sectionActionMutable))
    }

    /**
     * Hands the delegate the whole list plus the position, so the delegate picks its own item;
     * ressort and navigationElement pass through unchanged.
     */
    fun bindViewHolder(
        type: Int,
        list: List<SectionItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        ressort: String?,
        navigationElement: GeneralNavigationElement?
    ) {
        // The cast is unchecked, so a view holder that this delegate did not create only fails
        // inside the delegate. An unregistered type makes get return null, and casting that null
        // to this non-null type throws.
        @Suppress("UNCHECKED_CAST")
        val delegate = delegates.get(type) as SectionItemViewHolderDelegate<RecyclerView.ViewHolder>
        delegate.bindViewHolder(viewHolder, list, position, ressort, navigationElement)
    }

    /**
     * For an unregistered type, get returns null and calling createViewHolder on it throws a
     * NullPointerException.
     */
    fun createViewHolder(type: Int, parent: ViewGroup): RecyclerView.ViewHolder =
        delegates.get(type).createViewHolder(parent)

    /**
     * The id is the view type, so items of one type share an id: two items of type 3 both get 3L.
     * A position outside the list throws.
     */
    fun getItemId(position: Int, list: List<SectionItem>): Long =
        list[position].type.toLong()

    /**
     * Returns the item's placement unchanged, including null.
     */
    fun getItemPlacement(position: Int, list: List<SectionItem>): String? =
        list[position].placement

    /**
     * The type returned here must be a key registered in init, or createViewHolder and
     * bindViewHolder fail for it.
     */
    fun getItemViewType(position: Int, list: List<SectionItem>): Int =
        list[position].type

    /**
     * Read-only view of the same flow; a collector only receives actions emitted after it
     * subscribes.
     */
    fun getSectionAction(): Flow<SectionItemAction> =
        sectionActionMutable.asSharedFlow()
}
