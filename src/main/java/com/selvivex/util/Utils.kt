/*
 * Shared helpers for views, text, contexts and dates. authorNaming and toArticleString build
 * author bylines as styled spans: names in bold and black, separators in light and grey.
 * toArticleString appends authorNaming's output for free-text authors. Colors are resolved through
 * the application instance. The date helpers use the Europe/Vienna zone and German locales. The
 * HTML helpers return Spanned text with trailing newlines stripped.
 */
package com.selvivex.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.data.model.remote.patron.ContentBaseAuthorDto
import com.selvivex.util.views.CustomTypefaceSpan
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Utils {

    @JvmStatic
    fun <T : RecyclerView.ViewHolder> createViewHolder(
        viewGroup: ViewGroup,
        layoutResId: Int,
        newViewHolderAction: (View) -> T
    ): T {
        // attachToRoot is false, so the parent's layout params apply but the RecyclerView does the
        // attaching itself.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(layoutResId, viewGroup, false)
        return newViewHolderAction(view)
    }

    /**
     * Removes the given char from both ends; for chars up to ' ' all such control/space chars are trimmed.
     */
    @JvmStatic
    fun trim(value: String, stripChars: Char): String {
        // Any char up to ' ' (space, tab, newline, other controls) switches to stripping all of
        // them. So trim(s, '\t') also removes spaces.
        return if (stripChars <= ' ') {
            value.trim { it <= ' ' }
        } else {
            // The loop first advances start over leading matches. After the first non-match it
            // shrinks end over trailing matches instead. Example: trim("--a-b--", '-') gives
            // "a-b", and "---" gives "".
            var start = 0
            var end = value.length
            var leadingMatched = false

            while (start < end) {
                var leadingChar: Char
                if (leadingMatched) {
                    leadingChar = value[end - 1]
                    if (leadingChar != stripChars) {
                        break
                    }
                    --end
                } else {
                    leadingChar = value[start]
                    if (leadingChar != stripChars) {
                        leadingMatched = true
                        continue
                    }
                    ++start
                }
            }

            value.substring(start, end)
        }
    }
}

/**
 * Example: "x?a=1" becomes "x?a=1&referrer=androidApp", and "x" becomes "x?referrer=androidApp".
 */
fun String.addReferrerUrl() = when {
    contains("?") -> plus("&referrer=androidApp")
    else -> plus("?referrer=androidApp")
}

/**
 * Returns the first run of five or more digits as a String, or null. Example: "/a/1234/567890"
 * gives "567890".
 */
fun articleIdFromUrl(klzUrl: String) =
    Regex("""\d{5,}""").find(klzUrl)?.run {
        value
    }

/**
 * Without a context no font spans are set, but colors are still applied.
 */
fun authorNaming(
    authorText: String,
    additional: String,
    context: Context?,
    startWithAnd: Boolean = false
): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder()
    if (authorText.isBlank()) return spanBuilder

    val boldTypeface = context?.let {
        Typeface.createFromAsset(it.assets, "fonts/KleineSansWeb-Bold.otf")
    }

    val lightTypeFace = context?.let {
        Typeface.createFromAsset(it.assets, "fonts/KleineSansWeb-Light.otf")
    }
    val text = when {
        (startWithAnd && authorText.contains(",")) || authorText.contains(" und ") -> " , $authorText"
        startWithAnd -> " und $authorText"
        else -> authorText
    }
    spanBuilder.append(text)

    if (context != null) {
        spanBuilder
            .setSpan(
                CustomTypefaceSpan("", boldTypeface),
                0,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
    }
    TextHelper.setColor(spanBuilder, getColorInt(R.color.black), 0, spanBuilder.length)
    // The builder was empty before text was appended, so indices into text are also indices into
    // spanBuilder.
    var nameStart = 0
    var nextComma = text.indexOf(",", nameStart, ignoreCase = true)
    // Each range covers only the comma character itself, which is set light and grey over the bold
    // black base.
    while (nextComma != -1) {
        nameStart = nextComma + 1
        if (context != null) {
            spanBuilder.setSpan(
                CustomTypefaceSpan("", lightTypeFace),
                nextComma,
                nameStart,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        TextHelper.setColor(spanBuilder, getColorInt(R.color.grey_600), nextComma, nameStart)

        nextComma = text.indexOf(",", nameStart, ignoreCase = true)
    }
    // Only the first "und" after the last comma is restyled, matched case-insensitively as a plain
    // substring.
    val indexOfUnd = text.indexOf("und", nameStart, ignoreCase = true)
    if (indexOfUnd != -1) {
        if (context != null) {
            spanBuilder.setSpan(
                CustomTypefaceSpan("", lightTypeFace),
                indexOfUnd,
                indexOfUnd + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        TextHelper.setColor(spanBuilder, getColorInt(R.color.grey_600), indexOfUnd, indexOfUnd + 3)
    }
    // Marks where the additional text starts, before its ", " separator, so the light span covers
    // both.
    val indexOfKlzOnline = spanBuilder.length
    if (additional.isNotBlank()) {
        spanBuilder.append(", $additional")
    }
    if (context != null) {
        spanBuilder
            .setSpan(
                CustomTypefaceSpan("", lightTypeFace),
                indexOfKlzOnline,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
    }

    return spanBuilder
}

/**
 * Returns this if it is already a T. Otherwise it follows baseContext through nested
 * ContextWrappers until a T is found or the chain ends. A base that is neither a T nor a wrapper
 * ends the loop with null. reified is needed for the is/as checks on T.
 */
inline fun <reified T> Context.castWithUnwrap(): T? = when (this) {
    is T -> this
    is ContextWrapper -> {
        var result = baseContext
        var castable: T? = null
        while (castable == null && result != null) {
            (result as? T)?.let {
                castable = it
            } ?: run {
                result = (result as? ContextWrapper)?.baseContext
            }
        }
        castable
    }
    else -> null
}

/**
 * Resolved against the application context, not against any activity theme.
 */
fun getColorInt(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(KlzApp.instance, colorRes)

fun getViennaEpaperDate(): Date {
    var viennaDate = ZonedDateTime.now(ZoneId.of("Europe/Vienna"))

    // From 23:30 Vienna local time on, the next day's edition date is used. Example: 23:45 gives
    // tomorrow, and 23:29 gives today.
    if (viennaDate.hour == 23 && viennaDate.minute >= 30) {
        viennaDate = viennaDate.plusDays(1)
    }

    // toDate gives midnight of that calendar day in the device's default time zone; the current
    // time is the fallback.
    return viennaDate.toDate() ?: Calendar.getInstance().time
}

fun Fragment.lockScreenToPortrait(customLifecycle: Lifecycle? = null) {
    val lifecycle = customLifecycle ?: this.lifecycle
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while the fragment is attached.
    val activity = requireActivity()
    lifecycle.addObserver(PortraitLockObserver(activity))
}

fun monthsInYear(year: String): List<String> {
    val today = LocalDate.now()
    // Expects a four-digit year string; other input throws DateTimeParseException.
    val givenDate = Year.parse(year, DateTimeFormatter.ofPattern("yyyy"))
    val firstDayInYear = givenDate.atDay(1)
    val lastMonthInYearAfterTodaysYear = firstDayInYear.year != today.year
    val lastDayInYear =
        if (!lastMonthInYearAfterTodaysYear) today else firstDayInYear.withMonth(12)
    // For the current year, the period runs from January 1 to today. Example: any day in May gives
    // 4 whole months, so 0..4 yields January to May. Any other year runs to December 1: 11 months,
    // so 12 names.
    val amountOfMonth: Long = firstDayInYear.until(lastDayInYear).toTotalMonths()
    return (0..amountOfMonth).map {
        firstDayInYear.plusMonths(it).format(DateTimeFormatter.ofPattern("MMMM", Locale.GERMANY))
    }
}

// Position after the nearest preceding section title, reduced by the plain items before it, paired with that title
fun nearestRessortSectionTitle(list: List<SectionItem>, first: Int) =
    (first - 1 downTo 0).firstOrNull { list[it] is RessortSectionTitle }
        ?.run { Pair(this + 1, (list[this] as RessortSectionTitle).title) }
        ?.let { s ->
            Pair(
                s.first -
                        list.subList(0, s.first).run {
                            // Example: for [Title A, item, item, Title B, item] and first = 5, the
                            // title is at index 3, giving position 4. Two plain items stand before
                            // it, so the result is (2, "B"). first = 0 or no title gives (0, "").
                            count { it !is RessortSectionTitle && it !is HoroscopeListSectionItem && it !is WeatherListSectionItem }
                        },
                s.second
            )
        }
        ?: Pair(0, "")

fun parseHtml(stringToParse: String) = parseHtmlSpanned(stringToParse).toString()

fun parseHtmlSpanned(stringToParse: String) =
    Html.fromHtml(
        stringToParse,
        Html.FROM_HTML_MODE_COMPACT
    ).removeTrailingWhiteLines()

/**
 * Removes only trailing '\n' characters, not other whitespace. The resulting SpannedString keeps
 * the spans of the kept text.
 */
private fun CharSequence.removeTrailingWhiteLines(): Spanned {
    var trimmed = this
    while (trimmed.lastOrNull() == '\n') {
        trimmed = trimmed.subSequence(0, trimmed.length - 1)
    }
    return SpannedString.valueOf(trimmed)
}

fun pastWeekDaysStrings(
    startDate: LocalDate = LocalDate.now(),
    format: String = "EEEE, dd.MM.yyyy"
) = (0L..6L).map {
    // Seven strings with German day names: startDate first, then each of the six days before it.
    startDate.minusDays(it).format(DateTimeFormatter.ofPattern(format, Locale.GERMAN))
}

inline fun View.setPaddingHorizontal(padding: Int) {
    // Sets left and right, not start and end, so RTL layouts are not mirrored.
    setPadding(padding, paddingTop, padding, paddingBottom)
}

inline fun View.setPaddingVertical(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

/**
 * Entries with a null name are skipped, but the separator still follows the original index.
 * Example with names A, B, C and no free text: "A, B und C". With free text X the result is "A, B,
 * C und X", because authorNaming adds " und ".
 */
fun List<ContentBaseAuthorDto>.toArticleString(
    context: Context?,
    authorFreetext: String?,
    authorAdditionalText: String?
): SpannableStringBuilder {
    var authorLinks = SpannableStringBuilder()
    this.forEachIndexed { index, text ->
        if (text.name != null) {
            val start = authorLinks.length
            when (index) {
                0 -> Unit
                this.lastIndex -> if (authorFreetext.isNullOrBlank()) authorLinks.append(" und ") else authorLinks.append(
                    ", "
                )
                else -> authorLinks.append(", ")
            }
            // firstIndex and secondIndex are equal: the separator span ends where the name begins.
            val firstIndex = authorLinks.length
            context?.let {
                val typeface =
                    Typeface.createFromAsset(it.assets, "fonts/KleineSansWeb-Light.otf")
                authorLinks.setSpan(
                    CustomTypefaceSpan("", typeface),
                    start,
                    firstIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            val secondIndex = authorLinks.length
            authorLinks.append(text.name)
            val thirdIndex = authorLinks.length
            context?.let {
                val boldTypeface =
                    Typeface.createFromAsset(it.assets, "fonts/KleineSansWeb-Bold.otf")
                authorLinks.setSpan(
                    CustomTypefaceSpan("", boldTypeface),
                    secondIndex,
                    thirdIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            authorLinks = TextHelper.setColor(
                authorLinks,
                getColorInt(R.color.black),
                secondIndex,
                thirdIndex
            )
        }
    }

    if (!authorFreetext.isNullOrBlank()) {
        authorLinks.append(
            authorNaming(
                authorFreetext,
                authorAdditionalText ?: "",
                context,
                startWithAnd = true
            )
        )
    }

    return authorLinks
}

/**
 * Formats the day as text and parses it back, which drops the time and the zone. The result is
 * midnight in the device's default zone.
 */
fun ZonedDateTime.toDate() =
    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        .parse(
            DateTimeFormatter
                .ofPattern("dd-MMM-yyyy", Locale.ENGLISH)
                .format(this)
        )
