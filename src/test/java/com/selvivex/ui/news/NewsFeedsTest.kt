/*
 * Exercises the news screen: the region tab, the web stories row, search, tag pages, two section
 * delegates bound outside any feed, and the reload after a stay in the background. Screen tests
 * act on the front fragment's views and wait with until on the shown texts and the nav
 * controller's destination. The delegate tests build a view holder on a fresh RecyclerView and
 * call its binding and callbacks directly. The reload test compares the count of "topnews"
 * requests in PatronStandIn before and after the app is moved to CREATED and back.
 */
package com.selvivex.ui.news

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.RenderProcessGoneDetail
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.ui.view.StoriesView
import com.google.android.material.tabs.TabLayout
import com.selvivex.R
import com.selvivex.data.model.local.section.EventSectionItem
import com.selvivex.data.model.local.section.FreeHtmlSectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.tags.TagItem
import com.selvivex.ui.ressort.SingleRessortFragmentArgs
import com.selvivex.ui.sections.event.EventItemDelegate
import com.selvivex.ui.sections.freehtml.FreeHtmlSectionDelegate
import com.selvivex.ui.SignedInAppCase
import com.selvivex.ui.SignedInApp.all
import com.selvivex.ui.SignedInApp.front
import com.selvivex.ui.SignedInApp.nav
import com.selvivex.ui.SignedInApp.shown
import com.selvivex.ui.SignedInApp.tap
import com.selvivex.ui.SignedInApp.until
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.PatronStandIn
import java.time.Duration

class NewsFeedsTest : SignedInAppCase() {
    @Test
    fun theMainRegionTabShowsTheRegionsFeed() {
        app.onActivity { front(it).requireView().findViewById<TabLayout>(R.id.tlNews).getTabAt(1)!!.select() }
        // the region's articles under the weather of its place
        until(app, "the Graz feed") {
            // The pager's currentItem is checked as well, so the texts come from page 1 and not
            // from the tab shown before.
            front(it).requireView().findViewById<ViewPager2>(R.id.vpNews).currentItem == 1 &&
                shown(it).let { t -> t.any { "Neue Straßenbahnlinie in Graz eröffnet" in it } && "bewölkt" in t }
        }
    }

    @Test
    fun theNewsFeedShowsTheWebStoriesRowOfItsDynamicContent() {
        // the row of the feed's web stories widget (its stories come from the web stories backend)
        until(app, "the stories row") { all<StoriesView>(front(it).requireView()).any { v -> v.widgetId == 4711 } }
    }

    @Test
    fun theSearchIconSearchesAndAHitOpensItsArticle() {
        // performIdentifierAction runs the toolbar's search item as a tap would.
        app.onActivity { front(it).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.tb_search, 0) }
        // isResumed makes sure the search field is in place before text is set.
        until(app, "the search screen") { nav(it).currentDestination?.id == R.id.searchScreen && front(it).isResumed }
        app.onActivity {
            val field = front(it).requireView().findViewById<EditText>(R.id.searchEditText)
            field.setText("Graz")
            // IME_ACTION_SEARCH sends the query as the keyboard's search key would.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        until(app, "the hits") { shown(it).any { t -> "Neue Straßenbahnlinie in Graz eröffnet" in t } }
        // No Leoben text may be shown, so the hits are filtered by the query.
        app.onActivity { assertFalse(shown(it).any { t -> "Leoben" in t }) }
        tap(app, "Neue Straßenbahnlinie in Graz eröffnet")
        until(app, "the article") { nav(it).currentDestination?.id == R.id.articleFragment && shown(it).any { t -> "Straßenbahnlinie" in t } }
    }

    @Test
    fun aTagPageListsTheArticlesWithTheTag() {
        val tag = TagItem("Verkehr", "Verkehr", false, null, "Verkehr")
        // Only the tag is set in the args; the first two values are null.
        app.onActivity { nav(it).navigate(R.id.singleRessortFragment, SingleRessortFragmentArgs(null, null, tag).toBundle()) }
        until(app, "the tag's articles") {
            nav(it).currentDestination?.id == R.id.singleRessortFragment && shown(it).let { t ->
                t.any { "Neue Straßenbahnlinie in Graz eröffnet" in it } && t.none { "Budget" in it }
            }
        }
    }

    @Test
    fun anEventWithoutAKickerIsShownAsARow() {
        app.onActivity {
            // The flow is new and nothing collects it here.
            val delegate = EventItemDelegate(MutableSharedFlow(), null)
            val holder = delegate.createViewHolder(RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) })
            val event = ContentItemDto().apply { title = "Adventmarkt am Hauptplatz" }
            // The event has only a title, with no kicker, and is bound at position 0 of a one-item
            // list.
            delegate.bindViewHolder(holder, listOf(EventSectionItem(event, placement = "full")), 0, null, null)
            assertEquals("Adventmarkt am Hauptplatz", holder.binding.tvTitle.text.toString())
            // GONE rather than INVISIBLE, so the kicker takes no space in the row.
            assertEquals(View.GONE, holder.binding.tvKicker.visibility)
        }
    }

    @Test
    fun aFreeHtmlSectionWhoseRendererIsGoneDropsItsWebViewAndTheAppLives() {
        app.onActivity {
            val delegate = FreeHtmlSectionDelegate(MutableSharedFlow())
            val holder = delegate.createViewHolder(RecyclerView(it).apply { layoutManager = LinearLayoutManager(it) })
            delegate.bindViewHolder(holder, listOf(FreeHtmlSectionItem("https://www.newspaper.example/html/1", "https://www.newspaper.example/1", "SMALL", "none", "full")), 0, null, null)
            val web = holder.binding.webview
            // The detail reports no crash and a priority of 0.
            val killed = object : RenderProcessGoneDetail() { override fun didCrash() = false; override fun rendererPriorityAtExit() = 0 }
            // false would let the system kill the app with the renderer
            assertTrue(shadowOf(web).webViewClient.onRenderProcessGone(web, killed))
            // The handler also detaches the WebView from its parent, so the view with the dead
            // renderer leaves the hierarchy.
            assertEquals(null, web.parent)
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.selvivex.refresh"]) // its clock (System.currentTimeMillis) is the looper's
    fun backInTheForegroundAfterMoreThanTwoMinutesTheFeedReloads() {
        until(app, "the feed") { shown(it).any { t -> "Budget für das kommende Jahr beschlossen" in t } }
        // The count taken before the app goes to the background is the baseline.
        val loads = PatronStandIn.requests.count { it == "topnews" }
        app.moveToState(Lifecycle.State.CREATED)
        // Advances the looper's clock by three minutes, which is past the two minutes named in the
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        app.moveToState(Lifecycle.State.RESUMED)
        // Any "topnews" request beyond the baseline shows that the feed reloaded.
        until(app, "a reload") { PatronStandIn.requests.count { t -> t == "topnews" } > loads }
    }
}
