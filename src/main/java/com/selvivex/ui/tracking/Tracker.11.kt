package com.selvivex.ui.tracking

import android.content.Context
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import java.util.Locale

/**
 * Start and My-App pages share one path each. Other pages use their title, lowercased, with a
 * trailing "::ues" dropped.
 */
fun pianoPagePathMapper(page: Page): String = when (page) {
    Page.START_REGION, Page.START_NEWS -> "/home"
    Page.MEINE_APP_FOLGE, Page.MEINE_APP_MERKLISTE -> "/meineapp"
    Page.TICKER -> "/ticker"
    Page.CLUB -> "/club"
    else -> page.title.removeSuffix("::ues").lowercase()
}

fun pageChapter1Mapper(page: Page): String = when (page) {
    Page.START_REGION, Page.START_NEWS -> "home"
    Page.MEINE_APP_FOLGE, Page.MEINE_APP_MERKLISTE -> "channel"
    else -> ""
}

/**
 * Each slash-separated segment is capitalised and rejoined with "::", e.g. "news/sport" becomes
 * "News::Sport".
 */
fun String.capitaliseAndReplaceDelimiter(): String = split("/").map { it.capitalised() }.joinToString("::")

/**
 * The whole string is lowercased first, so "hELLO" becomes "Hello". Titlecasing uses the default
 * locale.
 */
fun String.capitalised(): String = lowercase().replaceFirstChar {
    it.titlecase(
        Locale.getDefault()
    )
}

/**
 * Duplicate counts are not compared, so [a, a, b] equals [a, b, b].
 */
internal fun <E> List<E>.equalsIgnoreOrder(other: List<E>) =
    size == other.size && toSet() == other.toSet()

/**
 * A null element and any element not listed both give null.
 */
fun getNavigationAreaFromElement(navigationElement: GeneralNavigationElement?): GeneralNavigationArea? {
    return when (navigationElement) {
        GeneralNavigationElement.START_REGION,
        GeneralNavigationElement.START_NEWS -> GeneralNavigationArea.START
        GeneralNavigationElement.MEINE_APP_FOLGE,
        GeneralNavigationElement.MEINE_APP_MERKLISTE -> GeneralNavigationArea.MYAPP
        GeneralNavigationElement.TICKER -> GeneralNavigationArea.TICKER
        GeneralNavigationElement.CLUB -> GeneralNavigationArea.CLUB
        GeneralNavigationElement.SEARCH -> GeneralNavigationArea.SEARCH
        else -> null
    }
}

/**
 * Only these three types report their own typename. Every other type reports "default".
 */
val ContentItemDto.todayContentType: String
    get() = when (contentType) {
        ContentType.ADVERTORIAL, ContentType.VIDEO, ContentType.DIASHOW -> contentType.typename
        else -> "default"
    }

fun setupChartbeat(applicationContext: Context) {
    com.chartbeat.androidsdk.Tracker.DEBUG_MODE = false
    com.chartbeat.androidsdk.Tracker.setupTracker(
        "YOUR_CHARTBEAT_ACCOUNT_ID",
        "app.newsportal.example",
        applicationContext
    )
}
