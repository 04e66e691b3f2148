/*
 * Turns one backend response (SectionItemData) into the flat, ordered list of section items that
 * the section screen renders. createSections resets the shared list, optionally adds an interest
 * tag row, then walks every section and dispatches on its type to private add helpers that append
 * rows in document order. Block-based sections first offer each block to handleBlockIfSpecial, and
 * only blocks it declines are rendered as plain articles. Horoscope sections block on the
 * repository to put favourites first. The helpers read the data field, so they only work after
 * createSections has stored it.
 */
package com.selvivex.ui.sections

import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.data.model.local.section.AdsSectionItem
import com.selvivex.data.model.local.section.FreeHtmlSectionItem
import com.selvivex.data.model.local.section.FreeHtmlSectionTeaserItem
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.PlaceholderSectionItem
import com.selvivex.data.model.local.section.RecommendationListSectionItem
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.local.section.SliderSectionItem
import com.selvivex.data.model.local.section.SpecialSectionItem
import com.selvivex.data.model.local.section.CalbedexTeaserItem
import com.selvivex.data.model.local.section.TagListSectionItem
import com.selvivex.data.model.local.section.TickerArticleSectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.data.model.local.section.WeatherSectionItem
import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.patron.Block
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.model.remote.patron.HoroscopeItemDto
import com.selvivex.data.model.remote.patron.HoroscopeItemDto.Companion.toHoroscopeItem
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.model.remote.patron.SectionType
import com.selvivex.data.model.remote.tags.TagItem
import com.selvivex.util.Intents
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.converter.RemoteToLocalWeatherConverter
import com.selvivex.util.getColorInt
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The opt-in is needed because Int.toHexString, used for every title colour, is an experimental
 * standard-library API; one manager instance builds one list at a time because all helpers share
 * its mutable state.
 */
@OptIn(ExperimentalStdlibApi::class)
class SectionItemManager(
    val horoscopeRepo: HoroscopeRepo,
    val windowSizeClassHelper: WindowSizeClassHelper? = null,
) {
    /**
     * Shared accumulator that every add helper appends to, and the list createSections returns; it
     * is the same object, so a caller keeping an earlier result sees it emptied and refilled by
     * the next createSections call.
     */
    private val sectionItemList: ArrayList<SectionItem> = arrayListOf()
    /**
     * Stored by createSections before any helper runs; the helpers read type, parentRessort,
     * bookmarkedIds and banners from it.
     */
    private lateinit var data: SectionItemData
    /**
     * Reset at the start of each build and incremented when createSections, addTickerFeedSection
     * or addItems add a title row, and for each ticker article.
     */
    private var ressortSectionCounter: Int = 0

    /**
     * Builds the list in a single pass, so the output order is the tag row (if any) followed by
     * each section's rows in the order data.sections lists them.
     */
    fun createSections(
        data: SectionItemData,
    ): List<SectionItem> {
        // Clearing and resetting before storing data makes each call independent of earlier ones,
        // apart from the shared list object itself.
        sectionItemList.clear()
        ressortSectionCounter = 0
        this.data = data

        // Only the for-me screen gets the interest tag row, and only when interests is non-null
        // and non-empty.
        if (data.type == TYPE_FOR_ME) {
            data.interests?.takeIf { it.isNotEmpty() }?.let {
                // Null when there is no region or ressort, in which case no interest matches and
                // none gets the home icon.
                val regionRessortId = data.region?.ressort?.id
                // sortedByDescending is stable, so the region interest moves to the front while
                // the rest stay alphabetical: names Alpha, Zeta (region), Mitte become Zeta,
                // Alpha, Mitte, with only Zeta given the home icon.
                addTagListSection(
                    showRegionsEditor = true,
                    items = it.sortedBy { it.name }
                        .sortedByDescending { it.id == regionRessortId }
                        .map { interest ->
                            TagItem(
                                interest.name,
                                interest.id,
                                true,
                                if (interest.id == regionRessortId) R.drawable.ic_home else null,
                                ""
                            )
                        }
                )
            }
        }

        // On the for-me screen a section that asks for a title gets a black title row before its
        // content, except horoscope and recommendation sections, whose own items carry their
        // titles.
        data.sections.forEach { section ->
            if (data.type == TYPE_FOR_ME && section.showTitle
                && section.sectionType != SectionType.HOROSCOPE
                && section.sectionType != SectionType.RECOMMENDATIONS
            ) {
                sectionItemList.add(
                    RessortSectionTitle(
                        section.title,
                        getColorInt(R.color.black).toHexString(),
                        section.id,
                        data.parentRessort,
                        link = null,
                        intent = null,
                        clickable = section.showLink
                    )
                )
                // Counts this title row as well.
                ressortSectionCounter++
            }
            // Type-specific sections use their own helper; every other type falls to the
            // block-based handlers below.
            when (section.sectionType) {
                SectionType.SEARCH -> addSearchSection(section)
                SectionType.WEATHER -> {
                    // A null weather list, or a null result from the converter, adds no row for
                    // this section.
                    section.weather?.let { weatherList ->
                        RemoteToLocalWeatherConverter().convertList(weatherList)?.let {
                            addWeatherListSection(it)
                        }
                    }
                }

                // Only the section title is used, inside a placeholder row.
                SectionType.TOPIC_CHOOSER -> addPlaceholderSection(section)

                // The section's fields are not read, so every free-HTML section yields the same
                // fixed item.
                SectionType.FREEHTML -> addFreeHtmlSection(section)

                SectionType.RECOMMENDATIONS -> addRecommendationListSection(section)

                // May block the calling thread on the repository, see addHoroscopeListSection.
                SectionType.HOROSCOPE -> {
                    addHoroscopeListSection(section)
                }

                SectionType.TAGS -> {
                    // Tag sections from the backend never show the regions editor, unlike the
                    // for-me interest row.
                    section.items?.let { addTagListSection(showRegionsEditor = false, items = it) }
                }

                SectionType.TICKER -> addTickerFeedSection(section)

                else -> {
                    // On the search screen every untyped section renders its items in the search
                    // layout instead of the ressort layout.
                    if (data.type == TYPE_SEARCH) {
                        addSearchSection(section)
                    } else {
                        addItems(section)
                    }
                }
            }
        }
        // Returns the shared list, not a copy.
        return sectionItemList
    }

    /**
     * add a horoscope section from a horoscope section coming from the backend
     */
    private fun addHoroscopeListSection(
        section: SectionNestedResponseDto,
    ) {
        // Null or empty horoscopes skip to the elvis branch, which adds a section with an empty
        // list; the let body ends with add, which returns true, so the elvis never runs after it.
        // associateBy returns a LinkedHashMap, so the HashMap cast holds and backend order is
        // kept, with a later duplicate id replacing an earlier one.
        section.horoscopes?.takeIf { it.isNotEmpty() }?.let { content ->
            val horoscopeSectionMapRef =
                AtomicReference(
                    content.associateBy({ it.id }, { it.toHoroscopeItem() })
                        as HashMap<String, HoroscopeItem>
                )
            // Collects favourites first; the map keeps only what is left.
            val outputListRef = AtomicReference(mutableListOf<HoroscopeItem>())
            // runBlocking suspends nothing; it holds the caller's thread until the repository
            // write and the first favourites emission are done.
            runBlocking {
                with(horoscopeRepo) {
                    // ensure, that there are entries for our horoscope section in the db
                    createFavoriteHoroscopes(
                    HoroscopeListSectionItem(
                            id = section.id,
                            title = section.title,
                            horoscopes = content.map { it.toHoroscopeItem() }
                        )
                        )
                    // split the list to fav and non fav items
                    observeFavoriteHoroscopes().first().forEach {
                        // Only the first emission is used. Each favourite id is moved from the map
                        // to the output with isFavorite set; an id that is not in the map,
                        // including one already removed, makes the !! throw.
                        if (it.favorite) {
                            outputListRef.get()?.add(
                                horoscopeSectionMapRef.get()?.get(it.id)!!.copy(isFavorite = true)
                            )
                            // Removing the entry keeps the favourite from appearing again when the
                            // remaining values are appended.
                            horoscopeSectionMapRef.get()?.remove(it.id)
                        }
                    }
                }
            }
            // now we have the list of non favorite items, lets add it to the
            // output list
            outputListRef.get()?.addAll(horoscopeSectionMapRef.get()!!.values)

            // If the output list reference holds null, the unsorted backend order is used
            // instead.
            sectionItemList.add(
                HoroscopeListSectionItem(
                    id = section.id,
                    title = section.title,
                    horoscopes = outputListRef.get() ?: content.map { it.toHoroscopeItem() }
                )
            )
        } ?: sectionItemList.add(
            HoroscopeListSectionItem(
                id = section.id,
                title = section.title,
                horoscopes = section.horoscopes?.map {
                    // Backend order with no favourite lookup, since there is nothing to sort.
                    it.toHoroscopeItem()
                } ?: listOf()
            )
        )
    }

    /**
     * Ticker sections list every article of every block in the full-article style, interleaved
     * with ads, rather than the layout-driven columns of addItems.
     */
    private fun addTickerFeedSection(section: SectionNestedResponseDto) {
        // This title row has empty colour, id and parent strings and is not clickable.
        if (section.showTitle) {
            sectionItemList.add(RessortSectionTitle(section.title, "", "", "", null, null, false))
            ressortSectionCounter++
        }
        // Special blocks are consumed by handleBlockIfSpecial and skipped here.
        section.blocks?.forEach { block ->
            if (handleBlockIfSpecial(block)) return@forEach
            // A block title needs both showTitle and a non-null title, which makes the !! below
            // hold.
            if (block.showTitle == true && block.title != null) {
                sectionItemList.add(
                    RessortSectionTitle(
                        block.title!!,
                        getColorInt(R.color.black).toHexString(),
                        "",
                        "",
                        link = null,
                        intent = null,
                        clickable = false,
                        sectionTitleStyle = block.sectionTitleStyle,
                    )
                )
            }

            // index restarts at 0 in each block, so position is relative to the block, and ads
            // take an index too. With items [article, ad, article] the articles get positions 0
            // and 2.
            flattenContentList(block).forEachIndexed { index, contentItem ->
                if (contentItem.contentType == ContentType.AD) {
                    adAdvertorial(contentItem)
                } else {
                    // Null bookmarkedIds counts as not bookmarked.
                    val bookmarked: Boolean =
                        data.bookmarkedIds?.contains(contentItem.id) ?: false
                    sectionItemList.add(
                        TickerArticleSectionItem(
                            contentItem,
                            bookmarked = bookmarked,
                            position = index,
                            "full"
                        )
                    )
                    // Ads do not increase the counter; only articles do.
                    ressortSectionCounter++
                }
            }
        }
    }

    /**
     * Default renderer for ressort pages: each regular block gets an optional title row followed
     * by its articles and ads.
     */
    private fun addItems(
        section: SectionNestedResponseDto,
    ) {
        section.blocks?.forEach { block ->
            // check if we have a special block here
            if (handleBlockIfSpecial(block)) return@forEach
            // regular block coming here
            if (block.showTitle == true && data.type != TYPE_SEARCH && data.type != TYPE_FOR_ME
                && (block.title?.isBlank() == false)
                && block.title?.lowercase()?.contains("artikel einzeln") == false
            ) {
                // Reached only when the title is shown, the screen is neither search nor for-me,
                // the title is not blank and it does not contain "artikel einzeln" in any letter
                // case.
                sectionItemList.add(
                    RessortSectionTitle(
                        block.title!!,
                        getColorInt(R.color.black).toHexString(),
                        block.id ?: "",
                        data.parentRessort,
                        link = block.link,
                        intent = null,
                        clickable = block.showLink == true,
                        sectionTitleStyle = block.sectionTitleStyle,
                        "full"
                    )
                )
                ressortSectionCounter++
            }
            // Ads are placed in line at the block's own position, so the ad order follows the
            // backend.
            block.items.forEach { contentItems ->
                if (contentItems.contentType == ContentType.AD) {
                    adAdvertorial(contentItems)
                } else {
                    val hasImportantLabel: Boolean = when (contentItems.options?.layout) {
                        "thema" -> false
                        else -> false
                    }
                    // Null bookmarkedIds counts as not bookmarked.
                    val bookmarked: Boolean =
                        data.bookmarkedIds?.contains(contentItems.id) ?: false
                    // The layout option picks the columns value passed on: "standard-big" gives
                    // 23, "thema" gives 32, and any other layout, or none, gives 25.
                    val columns = when (contentItems.options?.layout) {
                        "standard-big" -> 23
                        "thema" -> 32
                        else -> 25
                    }
                    sectionItemList.add(
                        contentItems.toArticleSectionItem(
                            columns,
                            hasImportantLabel,
                            bookmarked
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds a fixed teaser whose values do not depend on the section.
     */
    private fun addFreeHtmlSection(
        section: SectionNestedResponseDto,
    ) {
        sectionItemList.add(
            FreeHtmlSectionItem(
                showUrl = "false",
                clickUrl = "",
                size = "small",
                consent = "",
                placement = "full"
            )
        )
    }

    /**
     * A calbedex teaser takes precedence over an embed. An item with neither adds nothing.
     */
    private fun addFreeHtmlTeaser(contentItem: ContentItemDto) {

        // is a calbedex teaser
        if (contentItem.contentType == ContentType.DYNAMIC_CONTENT
            && (contentItem.fields?.dynamicType == "storifyme")
            && contentItem.widgetId != null
        )
            // Needs all three conditions: dynamic content, dynamicType "storifyme" and a non-null
            // widgetId, which makes the !! hold.
            sectionItemList.add(
                CalbedexTeaserItem(
                    contentItem.widgetId!!
                )
            )
        else if (contentItem.embed != null) {
            // Only reached when the teaser conditions fail; a null embed adds nothing.
            sectionItemList.add(
                FreeHtmlSectionTeaserItem(
                    contentItem.embed!!
                )
            )
        }
    }

    /**
     * Adds a row with only the section title.
     */
    private fun addPlaceholderSection(
        section: SectionNestedResponseDto,
    ) {
        sectionItemList.add(PlaceholderSectionItem(section.title, "full"))
    }

    private fun addRecommendationListSection(
        section: SectionNestedResponseDto,
    ) {
        // Sections without recommendation items add nothing, not even a title.
        if (section.recommendationItems != null)
            sectionItemList.add(
                RecommendationListSectionItem(
                    section.id,
                    section.title,
                    section.recommendationItems,
                    "full"
                )
            )
    }

    /**
     * Special blocks are still handled by handleBlockIfSpecial; every other item uses type 31
     * whatever its layout, and no titles or ads are handled separately.
     */
    private fun addSearchSection(
        section: SectionNestedResponseDto,
    ) {
        section.blocks?.forEach { block ->
            // check if we have a special block here
            if (handleBlockIfSpecial(block)) return@forEach
            // regular block from here
            block.items.forEach { contentItem ->
                sectionItemList.add(
                    contentItem.toArticleSectionItem(
                        type = 31,
                    )
                )
            }
        }
    }

    /**
     * Callers choose whether the editor is shown; the two leading strings are always empty here.
     */
    private fun addTagListSection(
        showRegionsEditor: Boolean,
        items: List<TagItem>,
    ) {
        sectionItemList.add(
            TagListSectionItem(
                "",
                "",
                items,
                showRegionsEditor,
                "full"
            )
        )
    }

    /**
     * Used both by WEATHER sections and by weather blocks outside the main-region screen.
     */
    private fun addWeatherListSection(weatherList: List<Weather>) {
        sectionItemList.add(
            WeatherListSectionItem(
                items = weatherList,
            )
        )
    }

    /**
     * toList gives a new list, so the ticker loop iterates a copy of the block's items.
     */
    @Suppress("ComplexCondition")
    private fun flattenContentList(block: Block): List<ContentItemDto> {
        // no special flattening (yet), the block items are copied into a new list
        return block.items.toList()
    }

    /**
     * Adds the items of a special block type (weather, events, slider, freeHTML, specialBlock).
     * Returns false if the block is a regular one and has to be handled by the caller.
     */
    @Suppress("ComplexCondition")
    private fun handleBlockIfSpecial(block: Block): Boolean {
        // Every named case returns true even when it adds nothing (no weather, too few items, no
        // layout), so the caller drops such blocks instead of rendering them as articles.
        when (block.type) {
            "weather" -> {
                // The main-region screen shows a single weather row for the first entry; every
                // other screen shows the whole list, and an empty list on the main region adds
                // nothing.
                block.weather?.let { weatherList ->
                    if (data.type == TYPE_MAIN_REGION) {
                        weatherList.firstOrNull()?.let {
                            val conv = RemoteToLocalWeatherConverter().convert(it)
                            sectionItemList.add(WeatherSectionItem(conv, "full"))
                        }
                    } else {
                        val conv = RemoteToLocalWeatherConverter().convertList(weatherList)
                        addWeatherListSection(conv)
                    }
                }
            }

            "events" -> {
                // Events always use the "events" layout, and the title falls back to "Slider" when
                // the block has none.
                if (block.items.isNotEmpty()) {
                    val items = block.items
                    sectionItemList.add(
                        SliderSectionItem(
                            items = items,
                            layout = "events",
                            title = RessortSectionTitle(
                                block.title ?: "Slider",
                                getColorInt(R.color.black).toHexString(),
                                block.id ?: "",
                                data.parentRessort,
                                link = block.link,
                                intent = null,
                                clickable = (block.showLink == true),
                                sectionTitleStyle = block.sectionTitleStyle,
                                "full"
                            ),
                            placement = "full",
                        )
                    )
                }
            }

            "slider" -> {
                // Unlike events, a slider also needs a layout, which makes the !! below hold.
                if (block.items.isNotEmpty()
                    && block.layout != null
                ) {
                    block.items.let { items ->
                        sectionItemList.add(
                            SliderSectionItem(
                                items = items,
                                layout = block.layout!!,
                                title = RessortSectionTitle(
                                    block.title ?: "Slider",
                                    getColorInt(R.color.black).toHexString(),
                                    block.id ?: "",
                                    data.parentRessort,
                                    link = block.link,
                                    intent = null,
                                    clickable = (block.showLink == true),
                                    sectionTitleStyle = block.sectionTitleStyle,
                                    "full"
                                ),
                                placement = "full",
                            )
                        )
                    }
                }
            }

            "freeHTML" -> {
                // The title is clickable unless it is "more" or the link is null or blank; the
                // title "epaper" also carries the e-paper intent.
                if (block.showTitle == true && block.title != null) {
                    val showlink =
                        block.title != "more" && block.link.isNullOrBlank().not()
                    val destinationIntent = when {
                        block.title == "epaper" -> Intents.ePaperIntent()
                        else -> null
                    }
                    sectionItemList.add(
                        RessortSectionTitle(
                            block.title!!,
                            getColorInt(R.color.black).toHexString(),
                            "",
                            data.parentRessort,
                            link = block.link,
                            intent = destinationIntent,
                            clickable = showlink,
                            sectionTitleStyle = block.sectionTitleStyle,
                            "full"
                        )
                    )
                }
                // Each item becomes a calbedex teaser, an embed teaser, or nothing, see
                // addFreeHtmlTeaser.
                block.items.forEach { contentItem ->
                    addFreeHtmlTeaser(contentItem)
                }
            }

            "specialBlock" -> {
                // the first article is added as a teaser, the remaining
                // articles are added as additional items to this teaser
                if (block.items.size > 1) {
                    // A block with one item or none adds nothing. With three items the first
                    // becomes the teaser and the other two its extras; a title row appears only
                    // with a title and a non-blank link.
                    val showlink = block.title != "more"
                    val destinationIntent = when {
                        block.title == "epaper" -> Intents.ePaperIntent()
                        else -> null
                    }
                    block.title?.let { blockTitle ->
                        if (block.link.isNullOrBlank().not()) {
                            sectionItemList.add(
                                RessortSectionTitle(
                                    title = blockTitle,
                                    color = getColorInt(R.color.black).toHexString(),
                                    id = "",
                                    parentRessort = data.parentRessort,
                                    link = block.link,
                                    intent = destinationIntent,
                                    clickable = showlink,
                                    sectionTitleStyle = block.sectionTitleStyle,
                                    "full"
                                )
                            )
                        }
                    }
                    sectionItemList.add(
                        SpecialSectionItem(
                            item = block.items.first(),
                            items = block.items.drop(1),
                            placement = "full",
                        )
                    )
                }
            }

            else -> {
                // Only unrecognised types reach here, telling the caller to render the block as
                // regular articles.
                return false
            }
        }
        return true
    }

    /**
     * adds the banner ad for the item's format id, or an empty ad item if there is none
     */
    private fun adAdvertorial(contentItem: ContentItemDto) {
        // The item's formatId is the key into the banners map of the current data.
        val adContainer = data.banners[contentItem.formatId]
        // A missing banner still yields an ad row, with no container, so the slot stays in the
        // list.
        val bannerAdvertorial = if (adContainer != null) {
            AdsSectionItem(adContainer, "full")
        } else {
            AdsSectionItem(null, "full")
        }
        sectionItemList.add(bannerAdvertorial)
    }

    /**
     * Screen type codes compared with data.type; only TYPE_FOR_ME, TYPE_SEARCH and
     * TYPE_MAIN_REGION are compared in this class.
     */
    companion object {
        const val TYPE_FOR_ME = 1
        const val TYPE_SEARCH = 2
        const val TYPE_OTHER = 3
        const val TYPE_MAIN_REGION = 4
        const val TYPE_TOP_NEWS = 5
        const val TYPE_CLUB = 6
        const val TYPE_TICKER = 7
    }
}
