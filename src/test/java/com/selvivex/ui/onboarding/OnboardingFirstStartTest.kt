package com.selvivex.ui.onboarding


import com.google.gson.Gson
import com.selvivex.ui.SignedInApp
import com.selvivex.data.local.InterestsRepoImpl
import com.selvivex.data.local.PrefRepoImpl
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.local.UserRepoImpl
import com.selvivex.data.provider.InterestProviderImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.main.BottomNavTracker
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel
import com.selvivex.ui.tracking.Tracker
import io.piano.analytics.PianoAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingFirstStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.start()
    }

    private val graph = SignedInApp.Graph()
    private val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
    private val interests = InterestProviderImpl(InterestsRepoImpl(graph.appModule.interestDao(graph.db)), graph.patronApi)
    private val prefs = graph.appModule.providePrefDataRepo(graph.app)

    @After
    fun close() = graph.db.close()

    /** The view models work on the main looper: run it until [read] gives a value. */
    private fun <T : Any> until(what: String, read: () -> T?): T = SignedInApp.until(probe = read) ?: throw AssertionError("timed out waiting for $what")

    @Test
    fun theChosenMainRegionIsStoredAndFollowed() {
        val viewModel = OnboardingMainRegionViewModel(regions, interests).apply {
            tracker = Tracker(
                graph.app, PrefRepoImpl(graph.app), graph.pianoAbohubApi, PianoAnalytics.getInstance(graph.app),
                regions, UserRepoImpl(graph.app, Gson()), ElroNexManager(graph.app), BottomNavTracker(), prefs
            )
        }
        // the regions come from the content stand-in; Steiermark is the filter until one is stored
        val steiermark = until("regions") { viewModel.currentState.takeIf { !it.loading && it.mainRegions.isNotEmpty() } }
        assertEquals(listOf("Graz", "Leoben"), steiermark.mainRegions.map { it.name })
        until("interests") { runBlocking { interests.getById("kaernten/klagenfurt") } }

        viewModel.dispatch(OnboardingMainRegionViewModel.Action.MainRegionFilter(OnboardingMainRegionViewModel.MainRegion.Kaernten))
        val klagenfurt = until("Kärnten") { viewModel.currentState.mainRegions.firstOrNull { it.name == "Klagenfurt" } }
        viewModel.dispatch(OnboardingMainRegionViewModel.Action.SetRegion(klagenfurt.regionId))

        until("selection") { viewModel.currentState.selectedRegion?.takeIf { it.name == "Klagenfurt" } }
        assertEquals("Klagenfurt", runBlocking { regions.selectedRegionFlow.first() }!!.name)
        // the region's own ressort is followed as an interest
        until("followed") { runBlocking { interests.getById("kaernten/klagenfurt") }?.takeIf { it.favorite } }
    }
}
