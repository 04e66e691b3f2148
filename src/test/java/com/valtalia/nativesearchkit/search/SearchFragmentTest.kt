package com.valtalia.nativesearchkit.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.EpaperStandIn
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Before
    fun startSearchServer() {
        StubServers.start()
        EpaperStandIn.install()
        // as the system does at app start for the manifest's providers (Picasso.get() reads its context)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.selvivex.com.squareup.picasso")
    }

    @Test
    fun searchingAWordListsTheArchiveArticlesThatHoldIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // as the app's e-paper search starts it: one publication of the klz portal
        val fragment = SearchFragment.newInstance(
            "https://digital.newspaper.example/ccidist-ws/klz/", true, "klz_graz", "test",
            false, true, null, 2023, 12
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // on start the fragment asks for the archive's oldest issue, the earliest date it offers
        assertEquals(2026, waitFor { fragment.viewModel.startYear.takeIf { it != 2023 } })
        assertEquals(11, fragment.viewModel.startMonth)
        fragment.viewModel.fromDateApi = "2026-12-01T10:00:00Z"
        fragment.viewModel.toDateApi = "2026-12-31T10:00:00Z"
        // the date range shows once the date button is tapped
        assertFalse(fragment.binding.tvFrom.isShown)
        fragment.binding.ibtnDate.performClick()
        assertTrue(fragment.binding.tvFrom.isShown && fragment.binding.tvTo.isShown)

        fragment.binding.etSearch.setText("Winterdienst")
        fragment.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val adapter = waitFor { (fragment.binding.rvResults.adapter as SearchResultsAdapter?)?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("klz_graz_20261216_A2"), adapter.currentList.map { it.id })
        assertEquals(10, fragment.viewModel.startOffset)

        // reset empties the query and the result list
        fragment.binding.btnReset.performClick()
        assertEquals("", fragment.binding.etSearch.text.toString())
        waitFor { adapter.takeIf { it.itemCount == 0 } }

        // a word that no article holds: the no-results message in place of the list
        fragment.binding.etSearch.setText("Xylophon")
        fragment.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Keine Artikel gefunden", waitFor { fragment.binding.tvNoResults.takeIf { it.isShown } }.text.toString())
    }

    @Test
    fun theNextPageOfHitsIsAddedBehindTheFirstPage() {
        val (fragment, adapter) = searchElevenHits()
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })

        // the next page, as a scroll to the end of the list asks for it: one row after the ten
        fragment.viewModel.getSearchedResult(fragment.viewModel.fromDateApi, fragment.viewModel.toDateApi)
        assertEquals(listOf(10 to 1), waitFor { inserted.toList().takeIf { it.isNotEmpty() } })
        assertEquals("klz_graz_20261215_B11", adapter.currentList.last().id)
        // reset, so that the search opens without this one's saved results next time
        fragment.binding.btnReset.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scrollingToTheEndOfTheHitsLoadsTheNextPage() {
        val (fragment, adapter) = searchElevenHits()

        // the eleventh of the eleven hits comes once the list is scrolled to its end
        waitFor { fragment.binding.rvResults.takeIf { it.childCount > 0 } }.scrollBy(0, 100_000)
        waitFor { adapter.takeIf { it.itemCount == 11 } }
        fragment.binding.btnReset.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun resetPutsTheEndOfTheSearchBackToToday() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = SearchFragment.newInstance(
            "https://digital.newspaper.example/ccidist-ws/klz/", true, "klz_graz", "test",
            false, true, null, 2023, 12
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // an end date picked before
        fragment.viewModel.toDateApi = "2025-01-15T10:00:00Z"
        fragment.binding.btnReset.performClick()
        // the search ends today again, as the "to" label shows
        assertEquals(DateUtils.formatDate(Date()), fragment.viewModel.toDateApi.take(10))
    }

    /** Searches a word that eleven articles hold, once the oldest issue is known, and waits for the first ten. */
    private fun searchElevenHits(): Pair<SearchFragment, SearchResultsAdapter> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = SearchFragment.newInstance(
            "https://digital.newspaper.example/ccidist-ws/klz/", true, "klz_graz", "test",
            false, true, null, 2023, 12
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.viewModel.startYear.takeIf { it != 2023 } }
        fragment.viewModel.fromDateApi = "2026-12-01T10:00:00Z"
        fragment.viewModel.toDateApi = "2026-12-31T10:00:00Z"
        fragment.binding.etSearch.setText("Eislaufplatz")
        fragment.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return fragment to waitFor { (fragment.binding.rvResults.adapter as SearchResultsAdapter?)?.takeIf { it.itemCount == 10 } }
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for search results" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
