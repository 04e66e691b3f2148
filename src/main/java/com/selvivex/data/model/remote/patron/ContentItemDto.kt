/*
 * Holds one remotely delivered content item (story, gallery, video, event and so on) as a
 * serializable model, and derives display values from it. Date fields pass through
 * ZonedDateTimeSerializer during decoding. Afterwards, getters turn the raw strings into an id,
 * badge, channel path and detail template; isAdTemplate and useFullScreen both read
 * detailTemplate. The meta-block methods build the spannable byline, date and comment lines from
 * Android resources. typename is mutable, so changing it through contentType also changes the
 * template that is chosen.
 */
package com.selvivex.data.model.remote.patron

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.google.gson.annotations.SerializedName
import com.selvivex.R
import com.selvivex.data.model.local.article.Badge
import com.selvivex.data.model.local.article.DetailTemplate
import com.selvivex.util.authorNaming
import com.selvivex.util.deserializer.ZonedDateTimeSerializer
import com.selvivex.util.extensionfunctions.DateUtils
import com.selvivex.util.extensionfunctions.formatDayAndTime
import com.selvivex.util.extensionfunctions.setColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * eventDates and eventPlace carry both a Gson and a kotlinx name, so either parser reads them from
 * the "dates" and "place" keys.
 */
@Serializable
data class ContentItemDto(
    var itemId: Int? = -1,
    var typename: String,
    var href: String,
    var source: String? = null,
    var sourceId: String? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    var updated: ZonedDateTime? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    var published: ZonedDateTime? = null,
    var alternativeImage: List<ContentAlternativeImageDto>,
    var kicker: String? = null,
    var slug: String? = null,
    var title: String? = null,
    var lead: String? = null,
    var authorFreetext: String? = null,
    var authorAdditionalText: String? = null,
    var tags: List<ContentBaseTagItemDto>? = null,
    var authors: List<ContentBaseAuthorDto>,
    var homeSection: Channel? = null,
    var image: ContentBaseImageDto? = null,
    var packagelist: ContentBasePackageListDto? = null,
    var items: ContentBasePackageListDto? = null,
    var cueId: Int? = null,
    var channels: List<Channel>?,
    var fields: FieldsDto? = null,
    var content: List<ArticleElementDto>? = null,
    var gallery: List<GalleryElementItemDto>? = null,
    var chartbeatSection: String? = null,
    val options: ContentOptions? = null,
    val template: String? = null,
    val video: Video? = null,
    val podcastEmbed: String? = null,

    val isMaster: Boolean? = null,
    val formatId: Int? = null,
    val embed: String? = null,
    @SerializedName("eventDetail")
    val eventDetail: EventDetail? = null,
    @SerializedName("dates")
    @SerialName("dates")
    val eventDates: ArrayList<EventDates>? = null,
    @SerializedName("place")
    @SerialName("place")
    val eventPlace: String? = null,
    val widgetId: Int? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    val cueFirstPublished: ZonedDateTime? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    val cuePublished: ZonedDateTime? = null,
    val firstPublished: String? = null,
    val bulletpoints: List<String>? = null,
    val shortstory: String? = null,
    val audioId: String? = null,
    val oewaPath: String? = null,
) {

    // The no-argument form fills every required field with "UNDEFINED", an empty string or an
    // empty list, so callers get a non-null placeholder item.
    constructor() : this(
        typename = "UNDEFINED",
        href = "",
        sourceId = "",
        alternativeImage = emptyList(),
        tags = emptyList(),
        authors = emptyList(),
        channels = emptyList(),
    )

    companion object {
        // Wraps an in-article gallery as a standalone "gallery" item, so detailTemplate resolves
        // to Gallery; each image in content is converted through
        // GalleryElementItemDto.fromContentBaseImageDto, keeping its order.
        fun fromArticleElementGalleryDto(contentItem: ArticleElementGalleryDto): ContentItemDto =
            ContentItemDto(
                typename = "gallery",
                href = "",
                sourceId = "",
                alternativeImage = emptyList(),
                slug = contentItem.slug,
                title = contentItem.title,
                tags = emptyList(),
                authors = emptyList(),
                channels = emptyList(),
                fields = contentItem.fields,
                gallery = contentItem.content.map { GalleryElementItemDto.fromContentBaseImageDto(it) }
            )
    }

    // Stored only as the typename string; the getter maps it through ContentType.getForType each
    // time it is read.
    var contentType: ContentType
        get() = ContentType.getForType(typename)
        set(value) {
            // Writing the enum's typename back keeps contentType and detailTemplate in step with
            // each other.
            typename = value.typename
        }

    // Collects the distinct SerialName labels of the content element classes, in order of first
    // appearance. Classes without the annotation all collapse into a single "unknown" entry; for
    // example, [Text, Text, Image] gives the labels of Text then Image.
    fun contentElements(): List<String> =
        ArrayList<String>().also { list ->
            content?.forEach {
                val contentElementName =
                    it::class.java.getAnnotation(SerialName::class.java)?.value ?: "unknown"
                if (!list.contains(contentElementName))
                    list.add(contentElementName)
            }
        }

    // Only the first tag's name decides the badge; a null or empty tag list passes null to
    // getBadgeByTag.
    val badge: Badge
        get() = Badge.getBadgeByTag(tags?.firstOrNull()?.name)

    // cueId wins when present; otherwise itemId is used, which defaults to -1. A null itemId with
    // no cueId throws a NullPointerException.
    val id: Int
        get() = cueId ?: itemId!!

    // Uses the last channel's path with one leading and one trailing slash stripped, so
    // "/sport/fussball/" becomes "sport/fussball".
    val channelName: String
        get() = channels?.lastOrNull()?.path.toString().removePrefix("/").removeSuffix("/")

    // toLocalDateTime keeps the wall-clock time of published in its own offset; a missing date
    // yields an empty string.
    val publishedString: String
        get() = published?.toLocalDateTime()?.formatDayAndTime() ?: ""

    // Picks the template from typename first, then refines it by template for "advertorial" and
    // "story". For example, "story" with "story_meinung" gives OpinionArticle, and any unknown
    // typename falls back to StandardArticle.
    val detailTemplate: DetailTemplate
        get() = when (typename) {
            "advertorial" -> {
                when (template) {
                    "advertorial_standard", "advertorial_meinung", "advertorial_nopicture" ->
                        DetailTemplate.AdvertorialArticle

                    "advertorial_fullscreen" ->
                        DetailTemplate.FullscreenAdvertorialArticle

                    else -> DetailTemplate.AdvertorialArticle // fallback to default
                }
            }

            "package",
            "podcast",
            "diashow",
            "liveticker",
            -> DetailTemplate.StandardArticle

            "gallery" -> DetailTemplate.Gallery

            "story" -> {
                when (template) {
                    "story_standard" -> DetailTemplate.StandardArticle
                    "story_fullscreen" -> DetailTemplate.FullscreenArticle
                    "story_nopicture" -> DetailTemplate.WithoutImageArticle
                    "story_meinung" -> DetailTemplate.OpinionArticle
                    else -> DetailTemplate.StandardArticle
                }
            }

            "video" -> DetailTemplate.VideoArticle

            else -> DetailTemplate.StandardArticle
        }

    // Takes the first event date's wall-clock start and labels it Europe/Vienna without shifting
    // the time. It prints day and month abbreviation on two lines, with the month name in the
    // default locale. Returns null when there is no date or no start.
    fun getEventDate(resources: Resources): String? =
        eventDates?.firstOrNull()
            ?.startDate
            ?.toLocalDateTime()
            ?.atZone(ZoneId.of("Europe/Vienna"))
            ?.format(DateTimeFormatter.ofPattern("dd\nMMM"))

    fun getEventMetaBlock(resources: Resources): Spannable? {
        val text = SpannableStringBuilder()
        eventDates?.firstOrNull()?.startDate.let { startDate ->
            if (startDate != null) {
                // DateUtils.displayText formats the start relative to the current moment.
                val published = DateUtils.displayText(ZonedDateTime.now(), startDate, resources)
                if (text.isNotEmpty()) text.append(" \u00b7 ")
                text.append(published)
            }
        }
        // The place is only added after a date, so an event with a place but no start date yields
        // null.
        if (text.isNotEmpty() && !eventPlace.isNullOrBlank()) {
            text.append(" \u00b7 ")
            text.append(eventPlace)
        }
        return if (text.isEmpty()) null else text
    }

    // Joins up to three parts (byline, publish date, comment count) with " · ", adding a separator
    // only when text already precedes it; returns null if no part applies.
    fun getMetaBlock(
        resources: Resources,
        authorColor: Int,
        showDate: Boolean = true,
        showCommentCount: Boolean = true,
    ): Spannable? {
        val spannable = SpannableStringBuilder()
        // Only authors explicitly flagged true count; a null flag is treated like false.
        val showAuthors = authors.filter { it.showAuthor == true }

        /**
         * handle authorFreetext
         */

        val authorText = authorFreetext
        // Free text is used only when no author is flagged and it does not look like several names
        // (no comma, no " und "). Two or more flagged authors produce no byline at all.
        if (showAuthors.isEmpty() && !authorText.isNullOrBlank() && !(authorText.contains(",") || authorText.contains(" und "))) {
            val processedAuthorText = authorNaming(authorText, "", null)
            spannable.append("von ", processedAuthorText)
        } else if (showAuthors.size == 1) {
            showAuthors.firstOrNull()?.let { author ->
                author.showAuthor?.let {
                    // Because of the filter above, the flag is always true here, so the localized
                    // from_author string is always built.
                    val string = if (it) resources.getString(R.string.from_author, author.name)
                    else null
                    if (string != null) {
                        spannable.append(string)
                        // setColor receives the author's name and authorColor, so only the name is
                        // styled rather than the whole "from" phrase.
                        author.name?.let { name -> spannable.setColor(name, authorColor, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    }
                }
            }
        }

        if (showDate) {
            published?.let {
                val published = DateUtils.displayText(ZonedDateTime.now(), it, resources)
                if (spannable.isNotEmpty()) spannable.append(" \u00b7 ")
                spannable.append(published)
            }
        }

        if (showCommentCount) {
            fields?.commentCount?.let { commentCount ->
                if (commentCount > 0) {
                    val text = resources.getQuantityString(
                        R.plurals.comment_count,
                        commentCount,
                        commentCount,
                    )
                    if (spannable.isNotEmpty()) spannable.append(" \u00b7 ")
                    spannable.append(text)
                }
            }
        }

        return if (spannable.isEmpty()) null else spannable
    }

    val isAdTemplate: Boolean
        get() {
            // True for the advertorial template variants; every other template counts as regular
            // content.
            return when (detailTemplate) {
                DetailTemplate.AdvertorialArticle -> true
                DetailTemplate.FullscreenAdvertorialArticle -> true
                DetailTemplate.NativeAdvertorialArticle -> true
                else -> false
            }
        }

    // Covers both the editorial and the advertorial fullscreen templates.
    fun useFullScreen(): Boolean =
        detailTemplate == DetailTemplate.FullscreenArticle ||
            detailTemplate == DetailTemplate.FullscreenAdvertorialArticle
}
