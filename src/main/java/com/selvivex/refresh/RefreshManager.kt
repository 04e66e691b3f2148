package com.selvivex.refresh

import javax.inject.Singleton
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

/**
 * Decides when a screen's refresh flow lets a signal through. Timestamps are epoch millis, and -1
 * means not recorded.
 */
@Singleton
class RefreshManager {
    private var appEnteredBackgroundOn: Long = -1
    private var appEnteredForegroundOn: Long = -1

    private var appWasInBackground: Boolean = false
    private var todayFeedAppInBackground: Boolean = false
    private var relevantPrefsChanged: Boolean = false

    /**
     * replay = 1 lets a collector that subscribes later still check the last signal once.
     */
    private val _refreshFlow = MutableSharedFlow<Unit>(replay = 1)
    private var lastRefreshFor = HashMap<String, Long>()

    private var screenEnteredForegroundFor = HashMap<String, Long>()
    private var screenEnteredBackgroundFor = HashMap<String, Long>()

    private var currentScreenRefreshKey: String? = null

    companion object {
        const val MAIN_REFRESH_KEY = "refresh_key_main"
        const val DISCOVER_REFRESH_KEY = "refresh_key_discover"
        const val TICKER_REFRESH_KEY = "ticker_feed_refresh_key"
        const val NEWS_REFRESH_KEY = "refresh_key_news"
        const val TODAY_REFRESH_KEY = "refresh_key_today_feed"
        const val MY_SITE_REFRESH_KEY = "my_site_refresh_key"
        const val SINGLE_RESSORT_REFRESH_KEY = "single_ressort_refresh_key"

        private const val UPDATE_INTERVAL_APP_IN_BACKGROUND_IN_MINUTES = 2
        private const val UPDATE_INTERVAL_SCREEN_IN_BACKGROUND_IN_MINUTES = 5
    }

    /**
     * Emits a refresh signal for the given screen key whenever [shouldRefresh] allows it.
     */
    fun refreshFlowFor(key: String): Flow<Unit> {
        // shouldRefresh runs for every collector on every emission and consumes one-shot flags, so
        // a second collector of the same key may see them cleared.
        return _refreshFlow.filter { shouldRefresh(key) }
    }

    fun appEnteredBackground() {
        todayFeedAppInBackground = true
        appEnteredBackgroundOn = System.currentTimeMillis()
    }

    fun appEnteredForeground() {
        // This stays true until any screen enters background, and until then every screen uses the
        // app-background rule.
        appWasInBackground = true
        appEnteredForegroundOn = System.currentTimeMillis()
        // mark the current screen's background time as -1
        currentScreenRefreshKey?.let { screenEnteredBackgroundFor[it] = -1 }
        _refreshFlow.tryEmit(Unit)
    }

    fun onPrefsChanged() {
        relevantPrefsChanged = true
    }

    fun onRefresh(key: String) {
        lastRefreshFor[key] = System.currentTimeMillis()
    }

    fun screenEnteredBackground(key: String) {
        screenEnteredBackgroundFor[key] = System.currentTimeMillis()
        appWasInBackground = false
    }

    fun screenEnteredForeground(key: String) {
        currentScreenRefreshKey = key
        // A -1 background time makes the foreground time -1 too, so the screen rule then fails and
        // the app-background rule decides.
        if (screenEnteredBackgroundFor[key] != -1L) {
            screenEnteredForegroundFor[key] = System.currentTimeMillis()
        } else {
            screenEnteredForegroundFor[key] = -1
        }
        _refreshFlow.tryEmit(Unit)
    }

    /**
     * Decides whether the screen with the given key should refresh.
     *
     * Changed prefs always refresh the "my site" screen. After the app returned from background,
     * the screen refreshes if its last refresh is older than the foreground time and the app was in
     * background long enough. Otherwise a screen refreshes if it entered foreground without a
     * recorded background time, or if it was in background long enough since its last refresh.
     */
    fun shouldRefresh(key: String): Boolean {
        // Example: background at 0 and foreground at 180000 gives a gap over 120000, so a screen
        // last refreshed before 180000 refreshes. Without a recorded refresh the result is false.
        // Before any background event the start time is -1, so the gap always passes.
        val timeElapsedAfterForeground = lastRefreshFor[key]?.let { it < appEnteredForegroundOn } == true && appEnteredForegroundOn - appEnteredBackgroundOn > UPDATE_INTERVAL_APP_IN_BACKGROUND_IN_MINUTES * 60 * 1000

        val timeElapsedAfterEnteringScreen = when {
            // A screen that was never backgrounded refreshes on every signal.
            screenEnteredForegroundFor[key] != null && screenEnteredBackgroundFor[key] == null -> true
            screenEnteredForegroundFor[key] != null && screenEnteredBackgroundFor[key] != null ->
                lastRefreshFor[key]?.let {
                    // This needs a refresh older than the foreground time and a gap over 300000
                    // ms.
                    it < screenEnteredForegroundFor[key]!! &&
                            screenEnteredForegroundFor[key]!! - screenEnteredBackgroundFor[key]!! > UPDATE_INTERVAL_SCREEN_IN_BACKGROUND_IN_MINUTES * 60 * 1000
                } == true
            else -> false
        }

        val todayFeed = (key == TODAY_REFRESH_KEY && todayFeedAppInBackground)
        // Because && short-circuits, the flag is read and cleared only for the "my site" key.
        val myArticles = key == MY_SITE_REFRESH_KEY && relevantPrefsChanged.also {
            if (it) relevantPrefsChanged = false
        }

        // Order matters: a prefs change beats the today feed, which beats the app-background rule,
        // which beats the per-screen rule.
        return when {
            myArticles -> true
            todayFeed -> {
                // The flag is consumed on the first check, whatever the time check returns.
                todayFeedAppInBackground = false
                timeElapsedAfterForeground
            }
            appWasInBackground -> {
                timeElapsedAfterForeground
            }
            else -> {
                timeElapsedAfterEnteringScreen
            }
        }
    }
}
