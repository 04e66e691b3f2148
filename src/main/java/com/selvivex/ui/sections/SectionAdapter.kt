/*
 * Feeds a RecyclerView from a list of section items and hands view types, ids, holder creation and
 * binding to SectionAdapterManager. Each non-empty recommendation list is expanded into a title
 * row plus one row per recommendation. Once attached, the adapter listens for scroll-idle and
 * layout changes. When tracking applies, it gives each visible row a tracking index, drops rows
 * already reported, puts the nearest title above in front and sends the batch to Tracker.
 * setSections must run before any rows exist, and it arms a report of the first screen before any
 * scroll.
 */
package com.selvivex.ui.sections

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivex.data.model.local.section.AdsSectionItem
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.RecommendationListSectionItem
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SliderSectionItem
import com.selvivex.data.model.local.section.SpecialSectionItem
import com.selvivex.data.model.local.section.TickerArticleSectionItem
import com.selvivex.data.model.local.section.TickerOpinionArticleSectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.ui.mysite.TagUtils
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.ads.AdsViewHolder
import com.selvivex.ui.sections.manager.AdapterTrackings
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import kotlinx.coroutines.launch

class SectionAdapter(
    private val manager: SectionAdapterManager,
    private val tracker: Tracker,
    private val navigationElement: GeneralNavigationElement?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index in list, not in unfoldedList, of the first item whose type is 23 or 32; it is -1 when
     * none matches and is set only by setSections.
     */
    var firstArticlePosition = 0

    private var lastSearch: String? = null

    private var trackingRessort: String? = null
    private var trackingSliderTitle: String? = null
    private var trackingSliderParentNavigationElement: GeneralNavigationElement? = null
    /**
     * Set by setSections and cleared only once the layout listener manages to report a visible
     * range.
     */
    private var dataChanged = false
    var recyclerView: RecyclerView? = null
    val sectionAction = manager.getSectionAction()

    /**
     * Sections exactly as given; row positions never index into this list.
     */
    private var list = listOf<SectionItem>()

    /**
     * Rows actually shown, with recommendation lists expanded; every adapter position indexes into
     * this list.
     */
    private var unfoldedList = mutableListOf<SectionItem>()

    /**
     * Replaces any trailing "::<digits>" with the new count, so "search::12" with result 5 becomes
     * "search::5"; a null trackingRessort becomes "null::5".
     */
    fun addNumberOfResults(result: Int) {
        lastSearch = trackingRessort
        trackingRessort = trackingRessort?.replace("::\\d*".toRegex(), "")
        trackingRessort = "$trackingRessort::" + result
    }

    /**
     * Pairs of (tracking index, content id) already reported; a row is reported again only when
     * its index or id differs, and both records are cleared on attach.
     */
    private val trackedItems = mutableListOf<Pair<Int, Int>>()

    /**
     * Ressort titles and sliders both count as headings, for tracking indexes and for the title
     * search.
     */
    private fun isTitleItem(item: SectionItem) =
        item is RessortSectionTitle || item is SliderSectionItem

    private fun isTrackItem(item: SectionItem) =
        item is RessortArticleSectionItem || item is TickerArticleSectionItem || item is TickerOpinionArticleSectionItem || item is RecommendationSectionItem

    /**
     * Collects every heading with its index and scans from the last one backwards, so titles at 0,
     * 5 and 12 with firstItemPosition 8 return (5, title); (0, null) means no heading at or above
     * that position.
     */
    private fun nearestRessortSectionTitleAbove(
        list: List<SectionItem>,
        firstItemPosition: Int
    ): Pair<Int, SectionItem?> {
        val pairs = list.mapIndexedNotNull { index, item ->
            if (isTitleItem(item)) Pair(
                index,
                item
            ) else null
        }
        pairs.asReversed().forEach {
            if (it.first <= firstItemPosition)
                return it
        }
        return Pair(0, null)

    }

    /**
     * Never tracks on the settings screen; otherwise the decision rests only on the first item of
     * list: a type in the fixed set, a single recommendation row, or a recommendation list with no
     * items.
     */
    private fun shallTrack() =
        navigationElement != GeneralNavigationElement.SETTINGS &&
                list.isNotEmpty() &&
                (list[0].type == 26 || list[0].type == 2 || list[0].type == 23 || list[0].type == 25 ||
                        list[0].type == 32 || list[0].type == 28 || list[0].type == 19 || list[0].type == 20 || list[0].type == 39 ||
                        list[0].type == 31 || list[0].type == 33 ||
                        list[0] is RecommendationSectionItem || (list[0] is RecommendationListSectionItem && (list[0] as RecommendationListSectionItem).items.isEmpty()))

    /**
     * Layout-driven tracking runs only while no slider parent navigation element has been set;
     * scroll-driven tracking does not check this.
     */
    private fun trackBeforeFirstScroll() =
        trackingSliderParentNavigationElement == null

    /**
     * Returns true only when at least two rows are visible and a report was prepared; false when
     * nothing is laid out (first is -1) or only one row is visible, which keeps the layout
     * listener retrying.
     */
    private fun trackVisibleItems(linearLayoutManager: LinearLayoutManager): Boolean {
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val last = linearLayoutManager.findLastVisibleItemPosition()
        if (first > -1 && last > first) {
            // indexOf finds the first equal element, so a row equal to an earlier one takes that
            // earlier position.
            val listOfIdWithIndex =
                unfoldedList.subList(first, last + 1).map { it to unfoldedList.indexOf(
                    it
                ) }
            val visibleIdsWithTrackingIndex = listOfIdWithIndex.mapNotNull { (item, index) ->

                if (isTrackItem(item))
                    // Article rows get a 1-based count of trackable rows up to and including them;
                    // trackable rows at 2, 3 and 7 give the row at 7 index 3.
                    Pair(
                        unfoldedList.subList(0, index + 1)
                            .count { isTrackItem(it) }, item
                    )
                else if (isTitleItem(item) || item is HoroscopeListSectionItem || item is WeatherListSectionItem || item is SliderSectionItem)
                    // Heading-like rows count the headings up to and including them, plus 1 unless
                    // the first item's type is 2 or 28; with headings at 0 and 4, a weather list
                    // at 6 gets 2 + 1 = 3.
                    Pair(
                        unfoldedList.subList(0, index + 1)
                            .count { isTitleItem(it) } + if (list.firstOrNull()?.type == 2 || list.firstOrNull()?.type == 28) 0 else 1,
                        item
                    )
                else null
            }.mapNotNull {

                // Article-type rows pass only the first time their (index, id) pair is seen;
                // titles, weather and horoscope lists always pass, and anything else is dropped.
                when (it.second) {
                    is RessortArticleSectionItem -> {
                        val item = it.second as RessortArticleSectionItem

                        val tracked = Pair(it.first, item.item.id)
                        if (!trackedItems.contains(tracked)) {
                            trackedItems.add(tracked)
                            it
                        } else null
                    }
                    is TickerArticleSectionItem -> {
                        val item = it.second as TickerArticleSectionItem
                        val tracked = Pair(it.first, item.id)
                        if (!trackedItems.contains(tracked)) {
                            trackedItems.add(tracked)
                            it
                        } else null


                    }
                    is TickerOpinionArticleSectionItem -> {
                        val item = it.second as TickerOpinionArticleSectionItem
                        val tracked = Pair(it.first, item.tickerArticle.id)
                        if (!trackedItems.contains(tracked)) {
                            trackedItems.add(tracked)
                            it
                        } else null
                    }

                    is RecommendationSectionItem -> {
                        val item = it.second as RecommendationSectionItem
                        val tracked = Pair(it.first, item.recommendationItem.contentItem.id)
                        if (!trackedItems.contains(tracked)) {
                            trackedItems.add(tracked)
                            it
                        } else null
                    }

                    is SliderSectionItem -> {
                        // The slider's first content item is remembered under tracking index 1
                        val item = it.second as SliderSectionItem
                        item.items.firstOrNull()?.let { contentItem ->
                            val tracked = Pair(1, contentItem.id)
                            if (!trackedItems.contains(tracked)) {
                                trackedItems.add(tracked)
                            }
                        }
                        // The slider row itself is reported on every pass, even when its first
                        // content id was already recorded.
                        it
                    }

                    is WeatherListSectionItem,
                    is HoroscopeListSectionItem,
                    is RessortSectionTitle ->
                        it

                    else -> null
                }?.let { it.first to it.second }
            }.toMutableList()

            //get title
            if (!isTitleItem(unfoldedList[first])) {
                // When the top visible row is not a heading, the heading context comes from the
                // closest heading above it and is put first in the batch.
                val nearestTitle =
                    nearestRessortSectionTitleAbove(
                        unfoldedList,
                        first
                    )

                val nearestTitleIndex = nearestTitle.first
                val nearestTitleItem = nearestTitle.second

                if (nearestTitleItem != null) {
                    // Same heading count as above, plus 1 on the start news, club and ressort
                    // screens; a heading at 5 that is the second heading gets 3 there.
                    val trackingIndex = unfoldedList.subList(0, nearestTitleIndex + 1)
                        .count { isTitleItem(it) }.let {
                            if (navigationElement == GeneralNavigationElement.START_NEWS || navigationElement == GeneralNavigationElement.CLUB || navigationElement == GeneralNavigationElement.RESSORT)
                                it + 1 else it

                        }
                    visibleIdsWithTrackingIndex.add(
                        0,
                        Pair(
                            trackingIndex,
                            nearestTitleItem
                        )
                    )
                } else if (navigationElement == GeneralNavigationElement.START_NEWS || navigationElement == GeneralNavigationElement.CLUB || navigationElement == GeneralNavigationElement.RESSORT) {
                    // On those three screens, with no heading above, a title named "Top" with
                    // tracking index 1 is put first instead.
                    val dummyTitle = RessortSectionTitle("Top", "", "", "", null, null, false, null, null)
                    val trackingIndex = 1
                    visibleIdsWithTrackingIndex.add(0, trackingIndex to dummyTitle)
                }

            }

            //track visible list
            recyclerView?.let { view ->
                view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    // Sent asynchronously in the view tree's lifecycle scope; with no recycler or
                    // lifecycle owner nothing is sent, yet the method still returns true and the
                    // rows stay recorded in trackedItems.
                    tracker.trackVisibleSectionItems(
                        visibleIdsWithTrackingIndex,
                        trackingRessort,
                        navigationElement,
                        trackingSliderTitle,
                        trackingSliderParentNavigationElement
                    )
                }
            }
            return true
        }
        return false
    }

    /**
     * Scans every row for the ads item whose wrapper currently references this holder; returns
     * null when none does.
     */
    private fun wrapperForHolder(holder: AdsViewHolder): AdViewWrapper? {
        (0 until unfoldedList.size).forEach { index ->
            val item = unfoldedList[index]
            if (item is AdsSectionItem) {
                if (item.adViewWrapper?.adHolder == holder)
                    return item.adViewWrapper
            }
        }
        return null
    }

    /**
     * Reports visible rows each time scrolling comes to rest with a linear layout manager.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = recyclerView.layoutManager
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                layoutManager is LinearLayoutManager &&
                shallTrack()
            ) {
                trackVisibleItems(layoutManager)
            }
        }
    }

    /**
     * Reports the first screen after setSections without waiting for a scroll, retrying on every
     * layout pass until a report is prepared.
     */
    private val layoutChangedListener =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val layoutManager = (view as RecyclerView).layoutManager
            if (dataChanged &&
                layoutManager is LinearLayoutManager &&
                shallTrack() &&
                trackBeforeFirstScroll()
            ) {
                dataChanged = !trackVisibleItems(layoutManager)
            }
        }

    override fun getItemCount() = unfoldedList.size

    /**
     * Positions are always resolved against unfoldedList, in getItemId, getItemPlacementOption and
     * getItemViewType alike.
     */
    override fun getItemId(position: Int) = manager.getItemId(position, unfoldedList)

    fun getItemPlacementOption(position: Int) = manager.getItemPlacement(position, unfoldedList)

    override fun getItemViewType(position: Int) = manager.getItemViewType(position, unfoldedList)

    fun isEmpty() = unfoldedList.isEmpty()

    /**
     * Walks the unexpanded list, flips each bookmark flag in place when it differs, and notifies
     * that item's row in unfoldedList; expanded recommendation rows are not visited.
     */
    fun updateBookmarks(bookmarkIds: List<Int>) {
        val updatedList = mutableListOf<SectionItem>()
        list.forEach {
            when (it) {
                is RessortArticleSectionItem -> {
                    if (it.bookmarked != bookmarkIds.contains(it.item.id)) {
                        it.bookmarked = bookmarkIds.contains(it.item.id)
                        notifyItemChanged(unfoldedList.indexOf(it))
                    }
                }
                is TickerArticleSectionItem -> {
                    if (it.bookmarked != bookmarkIds.contains(it.id)) {
                        it.bookmarked = bookmarkIds.contains(it.id)
                        notifyItemChanged(unfoldedList.indexOf(it))
                    }
                }

                is TickerOpinionArticleSectionItem -> {
                    if (it.bookmarked != bookmarkIds.contains(it.id)) {
                        it.bookmarked = bookmarkIds.contains(it.id)
                        notifyItemChanged(unfoldedList.indexOf(it))
                    }
                }

                is SpecialSectionItem -> {
                    if (it.bookmarked != bookmarkIds.contains(it.item.id)) {
                        it.bookmarked = bookmarkIds.contains(it.item.id)
                        notifyItemChanged(unfoldedList.indexOf(it))
                    }
                }
                else -> {

                }
            }
            updatedList.add(it)
        }
        // updatedList holds the same item objects, so only the bookmark flags change.
        list = updatedList
    }

    /**
     * An empty tag does nothing. "forMe" targets the recommendation list's index in list plus 1,
     * or 0 if there is none. "horoscope" targets the horoscope row and skips scrolling when it is
     * absent. Any other tag targets the row after the matching title, or 0 if no title matches.
     */
    fun gotoClickedTagRessort(tagId: String) {
        val target = when (tagId) {
            "" -> -1
            "forMe" -> list.indexOfFirst { it is RecommendationListSectionItem }
                .let {
                    if (it == -1) 0
                    else it + 1
                }
            "horoscope" -> unfoldedList.indexOfFirst { it is HoroscopeListSectionItem }

            else -> unfoldedList.indexOfFirst { it is RessortSectionTitle && it.id == tagId }
                .let {
                    if (it == -1) 0
                    else it + 1
                }
        }
        if (target != -1) {
            // Scrolling needs an attached recycler; TagUtils.click is called whenever target is
            // not -1, even if no recycler is attached.
            recyclerView?.smoothScrollToPosition(target)
            TagUtils.click("")
        }
    }

    /**
     * Clearing both records on each attach lets a reattached adapter report its rows again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutChangedListener)
        trackedItems.clear()
        tracker.trackedTitles.clear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.bindViewHolder(
            getItemViewType(position),
            unfoldedList,
            position,
            holder,
            trackingRessort,
            navigationElement
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return manager.createViewHolder(viewType, parent)
    }

    /**
     * With the reference dropped, tracking launches and tag scrolling do nothing until the adapter
     * is attached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnLayoutChangeListener(layoutChangedListener)
        this.recyclerView = null
    }

    /**
     * Finds the wrapper that references this ads holder and clears its holder before the view is
     * reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdsViewHolder) {
            val wrapper = wrapperForHolder(holder)
            wrapper?.setHolder(null)
        }
    }

    /**
     * A null list is ignored and keeps the current rows.
     */
    fun setSections(sections: List<SectionItem>?) {
        if (sections != null) {
            list = sections
            firstArticlePosition =
                list.indexOfFirst { it.type == 23 || it.type == 32 }

            unfoldedList = mutableListOf()
            list.forEach {
                if (it is RecommendationListSectionItem && it.items.isNotEmpty()) {
                    // A non-empty recommendation list becomes a title row carrying its title,
                    // followed by its individual recommendation rows.
                    unfoldedList.add(RessortSectionTitle(it.title, "", "", "", null, null, false, null))
                    it.toRecommendationSectionItem().forEach {
                        unfoldedList.add(it)
                    }
                    // Both values start at 1 and count headings and trackable items in list up to
                    // and including this recommendation list; [title, article, article, list]
                    // gives yOffset 2 and trackingIndex 3.
                    var yOffset = 0
                    var trackingIndex = 0
                    val size = it.items.size
                    if (size > 0) {
                        val mainIndex = list.indexOf(it)
                        yOffset = 1
                        trackingIndex = 1
                        list.subList(0, mainIndex + 1).forEach {

                            //Count title items
                            if (isTitleItem(it)) {
                                yOffset += 1
                            }
                            //Count trackable items
                            if (isTrackItem(it)) {
                                trackingIndex += 1
                            }
                        }
                    }
                    // Emitted once for each non-empty recommendation list, without suspending.
                    manager.sectionActionMutable.tryEmit(
                        AdapterTrackings.SetRecommendationsTrackingData(
                            size,
                            yOffset,
                            trackingIndex
                        )
                    )
                } else {
                    unfoldedList.add(it)
                }
            }
            // Arms the layout listener for the next layout pass, then refreshes every row.
            dataChanged = true
            notifyDataSetChanged()
        }
    }

    /**
     * Passed to every bind and every tracking report; addNumberOfResults rewrites its suffix.
     */
    fun setTrackingRessort(trackingRessort: String) {
        this.trackingRessort = trackingRessort
    }

    /**
     * A non-null value turns off layout-driven tracking; it is also sent with every report.
     */
    fun setTrackingSliderNavigationElement(navigationElement: GeneralNavigationElement?) {
        this.trackingSliderParentNavigationElement = navigationElement
    }

    fun setTrackingSliderTitle(sliderTitle: String) {
        trackingSliderTitle = sliderTitle
    }
}
