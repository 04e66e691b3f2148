/*
 * Drives the e-paper reader end to end under Robolectric: each test starts the stub servers and
 * EpaperStandIn, then initialises the application, and most then download the issue through
 * IssueManager and open the ReaderActivity that IssueViewManager launches. Checks are reached by
 * polling with waitFor, which repeats a probe until it yields a non-null value, so downloads,
 * rendering and fragment changes settle before assertions run. Other tests write a changed copy of
 * the stub cciobjects.json under FileManager's storage and build an Issue from it directly, or
 * call the TTS player, sharing, event feed and section notifier on their own. IssueManager and
 * ReadoutLoudPlayer keep state between tests in the same JVM, so they are reset where a test
 * depends on a fresh instance.
 */
package com.valtalia.enews.reader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.artifex.mupdf.viewer.PageView
import com.artifex.mupdf.viewer.ReaderView
import com.selvivex.ui.SignedInApp
import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.bookmark.view.BookmarkFragment
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_
import com.valtalia.enews.activities.narticleview.NewArticlePageWebView
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager
import com.valtalia.enews.application.CCIApplication
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.events.notification.SectionNavigationHistoryListener
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.model.EventFeed
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueDownloadCallback
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.readoutloud.DefaultTTSPlayer
import com.valtalia.enews.readoutloud.IPlayerListener
import com.valtalia.enews.readoutloud.ReadoutLoudPlayer
import com.valtalia.enews.sharing.DefaultSharingService
import com.valtalia.enews.sharing.SharingChannel
import com.valtalia.enews.sharing.SharingContentType
import com.valtalia.enews.util.FileManager
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.EpaperStandIn
import stubserver.StubData
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class ReaderIssueTest {
    /**
     * Issue URL served by the stub servers; other tests derive page, event and epub URLs from it
     * by string replacement, and InternalURLHandler turns it into the issue id used in file paths.
     */
    private val readerUrl = "https://digital.newspaper.example/ccidist-ws/klz/klz_graz/issues/2026-12-16/OPS/cciobjects.json"

    @Before
    fun startEpaper() {
        // Set before the application init runs, so init already sees mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Servers start and EpaperStandIn is installed before the application init, so requests
        // made from here on have something to answer them.
        StubServers.start()
        EpaperStandIn.install()
        // Drops the IssueManager singleton so each test downloads with a new instance, not one
        // left over from an earlier test.
        IssueManager.resetTheInstance()
        // init reports its result through a callback; a failure is captured here and rethrown
        // below as an AssertionError, so a broken setup stops the test at once.
        var failure: Exception? = null
        // An anonymous subclass with setupServiceHandlers left empty, so init runs without those
        // handlers.
        object : CCIApplication() {
            override fun setupServiceHandlers() {}
        }.init(ApplicationProvider.getApplicationContext()) { success, e -> if (!success) failure = e }
        // Only a callback that has already run when init returns can be caught by this check.
        if (failure != null) throw AssertionError("e-paper init failed", failure)
    }

    /** Downloads the stand-in's issue through IssueManager and opens it in the reader as the app does. */
    private fun openReader(): Pair<Issue, ReaderActivity> {
        // A plain activity serves as the launcher: showIssueInReaderView starts the reader from
        // it, and the started intent is read back from its shadow below.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The download callbacks write these three values; waitUntil below polls them.
        var opened: Issue? = null
        var completed = false
        var failed: String? = null
        // Both failure callbacks fill in failed; openIssue records the issue and passes it with
        // the host activity to IssueViewManager, which is what launches the reader.
        IssueManager.getInstance().startBackgroundDownload(readerUrl, 0, emptyMap(), object : IssueDownloadCallback {
            override fun downloadStarted(issueId: String?) {}
            override fun downloadInitializationFailed(issueId: String, errorInformation: CCIeNewsErrorInformation?) {
                failed = "initialization: " + (errorInformation?.errorDescription ?: "failed")
            }
            override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {
                failed = errorInformation?.errorDescription ?: "failed"
            }
            override fun downloadCompleted(issue: Issue?) {
                completed = true
            }
            override fun openIssue(issue: Issue) {
                opened = issue
                IssueViewManager.getInstance().showIssueInReaderView(issue, host, "test")
            }
        })
        // Ends on a failure, or only once both downloadCompleted and openIssue have been called;
        // on a timeout waitFor fails and lists the files requested from EpaperStandIn.
        waitUntil { failed != null || (completed && opened != null) }
        // Comparing with null puts the failure text into the assertion message when the download
        // failed.
        assertEquals(null, failed)
        val issue = opened!!
        // The stub issue has two pages and three articles; later tests rely on these ids, with P1
        // as the first page and A1 as the first article.
        assertEquals(listOf("P1", "P2"), issue.pages.map { it.id })
        assertEquals(listOf("A1", "A2", "A3"), issue.articles.map { it.id })
        assertTrue(issue.hasResourcesForPage(1))

        // nextStartedActivity takes the intent the host started; its action marks it as the
        // reader, and the same intent is used to build and set up ReaderActivity.
        val started = shadowOf(host).nextStartedActivity
        assertEquals("com.valtalia.enews.reader.action.VIEW", started.action)
        return issue to Robolectric.buildActivity(ReaderActivity::class.java, started).setup().get()
    }

    @Test
    fun downloadsTheIssueAndShowsBothPagesAndItsArticlesInTheReader() {
        val (issue, reader) = openReader()

        // pages: the first page is rendered from its PDF, and the pager holds both pages
        val pages = waitFor { (reader.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() as? PagesFragment) }
        // both page spans (the pager may add a slot beside the current span for an interstitial)
        assertEquals(2, issue.spans.size)
        assertTrue(pages.pager.adapter!!.count >= 2)
        // find returns the first PageView anywhere under the decor view, so the poll ends as soon
        // as a page view exists.
        val pageView = waitFor { find<PageView>(reader.window.decorView) }
        assertNotNull(pageView.getLinkInfo())
        // Each link on the page carries a callback URI naming the article it covers; the first
        // page holds links for A1 and A2.
        assertEquals(listOf("cci-callback://articleTouched.cci?articleId=A1", "cci-callback://articleTouched.cci?articleId=A2"),
            pageView.getLinkInfo().map { it.uri })

        // articles: the articles tab lists the issue's articles
        reader.navView.selectedItemId = app.resources.R.id.navigation_articles
        val list = waitFor { find<ListView>(reader.window.decorView)?.takeIf { it.adapter != null && it.adapter.count > 0 } }
        assertEquals(issue.articles.size, list.adapter.count)

        // overview: a thumbnail for each page, downloaded with the issue's files
        reader.navView.selectedItemId = app.resources.R.id.navigation_overview
        // Waits until exactly two thumbnail image views exist, one for each page.
        waitFor { SignedInApp.all<ImageView>(reader.window.decorView).filter { it.id == app.resources.ViewIds.thumbnail_image }.takeIf { it.size == 2 } }
        // Byte lengths of each page's thumbnail file as found among the issue's downloaded files.
        assertEquals(listOf(169L, 160L), issue.pages.map { issue.getFile(it.thumbnail).length() })
    }

    @Test
    fun aReaderStartedWithoutTheParentActivityExtraShowsTheIssue() {
        val (_, opened) = openReader()
        // the same issue, started without the action for the home button
        val started = Intent(opened.intent).apply { removeExtra(ReaderActivity.PARENT_ACTIVITY_EXTRA) }
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, started).setup().get()
        // Passes once a PageView appears; waitFor throws if none shows up in time.
        waitFor { find<PageView>(reader.window.decorView) }
    }

    @Test
    fun aPageFileLeftHalfDownloadedIsWholeAfterTheNextDownload() {
        // an earlier download of the issue broke off in the middle of its first page
        val page = File(StubData.dir("epaper"), "issue/page1.pdf").readBytes()
        val issueId = InternalURLHandler.issueIdFromIssueUrl(readerUrl)
        // Deleting the finished file and leaving half the bytes at the temp path sets up a
        // download that broke off partway.
        FileManager.getInstance().getFile("$issueId/OPS/page1.pdf").delete()
        val partial = File(FileManager.getInstance().getTempPath("$issueId/OPS/page1.pdf"))
        partial.parentFile!!.mkdirs()
        // copyOf(size / 2) keeps the first half; a 1000-byte page, for example, leaves 500 bytes.
        partial.writeBytes(page.copyOf(page.size / 2))

        val (issue, _) = openReader()
        // The file must equal the full page byte for byte, so the half file cannot have been kept
        // as it was or had bytes added twice.
        assertArrayEquals(page, issue.getFile("page1.pdf").readBytes())
    }

    @Test
    fun anArticleTappedOnThePageOpensWithItsTextInTheArticleScreen() {
        val (issue, reader) = openReader()
        waitFor { find<PageView>(reader.window.decorView) }
        // a finger on the first article of the page (its link covers the upper half)
        val doc = find<ReaderView>(reader.window.decorView)!!
        // Both events share down time t; the up event is 50 ms later at the same point, which
        // makes the pair a tap.
        val t = SystemClock.uptimeMillis()
        // x at half the width and y at 0.2 of the height put the finger inside the upper half
        // covered by A1's link.
        doc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, doc.width / 2f, doc.height * 0.2f, 0))
        doc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, doc.width / 2f, doc.height * 0.2f, 0))
        // The tap should start the article activity; its intent is then fed into a new
        // NewArticlePageActivity_.
        val started = waitFor { shadowOf(reader).nextStartedActivity }
        assertEquals(NewArticlePageActivity_::class.java.name, started.component!!.className)

        // the article screen pages through the articles below its top bar and loads the tapped one's text file
        val article = Robolectric.buildActivity(NewArticlePageActivity_::class.java, started).setup().get()
        // The web view loads its content after setup, so it is awaited until it has a last loaded
        // URL.
        val web = waitFor { find<NewArticlePageWebView>(article.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The expected URL is the file URL of A1.html among the issue's files, which shows the
        // tapped article is the one that opened.
        assertEquals("file://" + issue.getFile("A1.html").path, shadowOf(web).lastLoadedUrl)
        // A positive height shows the pager was laid out with room on screen.
        assertTrue(article.findViewById<View>(app.resources.ViewIds.pager).height > 0)
    }

    @Test
    fun theArticlesTabShowsTheCurrentArticleAndOpensATappedOne() {
        val (issue, reader) = openReader()
        reader.navView.selectedItemId = app.resources.R.id.navigation_articles
        // the article pane beside the list loads the current article's text page
        val web = waitFor { find<NewArticlePageWebView>(reader.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // Only the file name at the end is checked; the first argument prints the actual URL when
        // the check fails.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/A1.html"))
        assertEquals("A1", issue.currentArticle.id)

        // a tap on another article of the list opens it in the pane
        val list = waitFor { find<ListView>(reader.window.decorView)?.takeIf { it.childCount > 1 } }
        // Clicking row 1 is a tap on the second article; the pager moving to item 1 is the sign
        // that the pane has switched.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        waitFor { find<NonInterceptingViewPager>(reader.window.decorView)?.takeIf { it.currentItem == 1 } }
        assertEquals("A2", issue.currentArticle.id)
        // and its row stays the marked one
        assertEquals(1, CCIArticleManager.selectedArticleIndex)
    }

    @Test
    fun readAloudSpeaksTheArticleThenEachNextOneAndStopsAfterTheLast() {
        // the player lives as long as the JVM: an earlier test's reader left it set up
        ReadoutLoudPlayer.getInstance().destroy()
        val (_, reader) = openReader()
        reader.navView.selectedItemId = app.resources.R.id.navigation_articles
        // the article's top bar opens the player; the TTS engine then reports it is ready
        waitFor { reader.window.decorView.findViewById<View>(app.resources.ViewIds.img_readout_loud_btn)?.takeIf { it.isShown } }.performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The engine's init listener is called by hand with SUCCESS so the player treats the
        // engine as ready.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // The player's views are the content of the application's latest popup window.
        val player = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
        waitFor { player.findViewById<View>(app.resources.ViewIds.playThisArticleBtn).takeIf { it.isEnabled } }.performClick()
        // each article, when done, is followed by the next; after the last one the player stops
        waitFor { tts.spokenTextList.takeIf { it.size == 3 && ReadoutLoudPlayer.getInstance().currentState == ReadoutLoudPlayer.State.INITIATED } }
        val headlines = listOf("Neue Brücke für die Mur", "Winterdienst startet", "Adventmarkt eröffnet")
        // Each spoken text must start with its article's headline followed by a space; the message
        // shows the index and all spoken texts.
        tts.spokenTextList.forEachIndexed { i, text -> assertTrue("$i ${tts.spokenTextList}", text.startsWith(headlines[i] + " ")) }
    }

    @Test
    fun aTextLongerThanTheEngineTakesIsDoneOnlyAfterItsLastPart() {
        val done = mutableListOf<String?>()
        val listener = object : IPlayerListener {
            override fun onDone(playedContentId: String?) { done += playedContentId }
            override fun onError(playedContentId: String?, message: String?) {}
            override fun onStart(playedContentId: String?) {}
        }
        val player = DefaultTTSPlayer()
        player.setup(ApplicationProvider.getApplicationContext(), WeakReference(listener))
        // Words Wort1 to Wort1500 joined by single spaces give 10,893 word characters plus 1,499
        // spaces, 12,392 characters in all, which the player splits into more than one part.
        val text = (1..1500).joinToString(" ") { "Wort$it" }
        runBlocking { player.speak("issue", text, "A1") }
        // Runs what was posted to the main looper, so the utterance callbacks reach the listener
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList
        assertTrue(spoken.size > 1)
        // Joining the parts with no separator must give back the exact text, so no characters are
        // lost or doubled where the text was split.
        assertEquals(text, spoken.joinToString(""))
        // onDone arrives once, with the content id A1, not once for each part.
        assertEquals(listOf("A1"), done)
    }

    @Test
    fun aBookmarkedPageIsListedUnderBookmarksAndRemovedAgain() {
        val (_, reader) = openReader()
        waitFor { find<PageView>(reader.window.decorView) }
        // clickMenuItem returns true when the reader handled the addBookmark item for the page on
        // screen.
        assertTrue(shadowOf(reader).clickMenuItem(app.resources.ViewIds.addBookmark))
        reader.navView.selectedItemId = app.resources.R.id.navigation_bookmark
        val bookmarks = waitFor { reader.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull() as? BookmarkFragment }
        // A count of one available bookmark confirms the page bookmark was saved.
        waitFor { bookmarks.viewModel.takeIf { it.countAvailableBookmarks() == 1 } }

        reader.navView.selectedItemId = app.resources.R.id.navigation_pages
        waitFor { find<PageView>(reader.window.decorView) }
        // the same button on a bookmarked page takes the bookmark off
        assertTrue(shadowOf(reader).clickMenuItem(app.resources.ViewIds.addBookmark))
        // The first emission of the bookmarks flow is read again and again until it is empty,
        // which shows the second click removed the bookmark instead of adding another.
        waitFor { runBlocking { BookmarkRepository(reader).getBookmarksFlow().first() }.takeIf { it.isEmpty() } }
    }

    @Test
    fun anArticleWithoutImageIsBookmarkedWithASnapshotOfTheScreenAsItsThumbnail() {
        val (_, reader) = openReader()
        reader.navView.selectedItemId = app.resources.R.id.navigation_articles
        waitFor { find<NewArticlePageWebView>(reader.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The bookmark button in the article's top bar is clicked once it is visible.
        waitFor { reader.window.decorView.findViewById<View>(app.resources.ViewIds.img_bookmark_btn)?.takeIf { it.isShown } }.performClick()
        // the article has no image file: the bookmark's thumbnail is the screen it was taken on
        val bookmark = waitFor { runBlocking { BookmarkRepository(reader).getBookmarksFlow().first() }.singleOrNull() }
        assertEquals(BookmarkType.ARTICLE, bookmark.type)
        assertTrue(!bookmark.thumbnailPath.isNullOrEmpty())
        // The thumbnail's length is polled until it is above zero, so the check does not depend on
        // the file being complete when the bookmark first appears.
        waitFor { File(bookmark.thumbnailPath!!).takeIf { it.length() > 0 } }
    }

    @Test
    fun anIssueLinkWithAnEmptyArticleOpensTheIssueInTheReader() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The issue URL is changed to point at content.epub with an empty article parameter; the
        // reader must still be started with its own action.
        IssueViewManager.getInstance().startIssueDownloadAndShowIssueInReaderView(
            readerUrl.replace("OPS/cciobjects.json", "content.epub?article="), WeakReference(host), "test")
        val started = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals("com.valtalia.enews.reader.action.VIEW", started.action)
    }

    @Test
    fun anUpdatedEntryWithASelfLinkBesideItsAlternateLinkIsReported() {
        val page = readerUrl.replace("cciobjects.json", "pages/P1.pdf")
        val events = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "events.xml")
        // A minimal feed with one entry: an alternate link to a page PDF and a self link to an
        // event URL.
        events.writeText("<feed><entry><link rel=\"alternate\" href=\"$page\"/><link rel=\"self\" href=\"$readerUrl/events/1\"/>" +
            "<updated>2026-12-16T10:00:00Z</updated></entry></feed>")
        val feed = EventFeed("Tue, 15 Dec 2026 10:00:00 GMT")
        feed.parse(events)
        // Only the alternate link ends up in feed.links; the self link is not reported beside it.
        assertEquals(listOf(page), feed.links.map { it.toString() })
    }

    @Test
    fun anIssueWhoseFirstPageIsAnInterstitialOpensOnThatPage() {
        val objects = JSONObject(File(StubData.dir("epaper"), "issue/cciobjects.json").readText())
        // Marks the first child of the stub cciobjects.json, which is page P1, as an interstitial.
        objects.getJSONArray("children").getJSONObject(0).getJSONObject("attributes").put("IsInterstitial", "1")
        // Written under its own issue id so the downloaded issue's files stay untouched; Issue
        // then reads this copy from FileManager's storage.
        val file = FileManager.getInstance().getFile("interstitial-first/OPS/cciobjects.json")
        file.parentFile!!.mkdirs()
        file.writeText(objects.toString())
        val issue = Issue("interstitial-first", readerUrl)
        assertEquals("P1", issue.currentPage.id)
        // With P1 as an interstitial only A3 is left in the article list, so A1 and A2 come from
        // that first page.
        assertEquals(listOf("A3"), issue.articles.map { it.id })
    }

    @Test
    fun aDigitalSpreadKeepsBothPagesInOneSpanAfterTheInterstitialsReset() {
        val objects = JSONObject(File(StubData.dir("epaper"), "issue/cciobjects.json").readText())
        // IsDigital on the issue and the same Span value S1 on both pages make the two pages one
        // digital spread.
        objects.getJSONObject("attributes").put("IsDigital", "1")
        for (i in 0..1) objects.getJSONArray("children").getJSONObject(i).getJSONObject("attributes").put("Span", "S1")
        val file = FileManager.getInstance().getFile("digital-spread/OPS/cciobjects.json")
        file.parentFile!!.mkdirs()
        file.writeText(objects.toString())
        val issue = Issue("digital-spread", readerUrl)
        // After the spans are rebuilt, P1 and P2 must still share one span.
        issue.resetPageSpansWithInterstitials(1)
        assertEquals(listOf(listOf("P1", "P2")), issue.spans.map { span -> span.pages.map { it.id } })
    }

    @Test
    fun anArticleOpenedFromAJumpSharesTheJumpArticle() {
        val objects = JSONObject(File(StubData.dir("epaper"), "issue/cciobjects.json").readText())
        // A2 continues A1 on the page: a tap on A2 opens A1, which remembers the jump it came from
        objects.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(1)
            .getJSONObject("attributes").put("JumpOriginArticleId", "A1")
        val file = FileManager.getInstance().getFile("jump-article/OPS/cciobjects.json")
        file.parentFile!!.mkdirs()
        file.writeText(objects.toString())
        val issue = Issue("jump-article", readerUrl)
        // The current article A1 is marked as opened from A2, so the share text must come from A2.
        issue.currentArticle.openedFromJumpArticleId = "A2"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DefaultSharingService().doShare(host, issue, issue.currentArticle, Uri.parse("https://news.example/a2"),
            SharingContentType.ARTICLE, SharingChannel.ANDROID_DEFAULT_SHARING)
        // The started intent carries the actual share intent in EXTRA_INTENT, as a chooser intent
        // does.
        val shared = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A2's header (its teaser text), not A1's
        assertEquals("Der Winterdienst ist ab heute im Einsatz. Streufahrzeuge räumen die Straßen der Innenstadt in der Nacht.\n" +
            "https://news.example/a2", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSectionListenerHearsEachSectionNavigation() {
        val heard = mutableListOf<String>()
        // The listener is added to the Notifier singleton and records each event's label.
        Notifier.addSectionNavigationHistoryListener(SectionNavigationHistoryListener { heard += it.label() })
        // An event with only a label set must reach the listener once.
        Notifier.sectionNavigated(CCISectionEvent(null, null, "Graz", -1f, emptyMap(), null, null, null))
        assertEquals(listOf("Graz"), heard)
    }

    /**
     * First view of type T found under the given view through SignedInApp.all, or null if there is
     * none.
     */
    private inline fun <reified T : View> find(view: View): T? = SignedInApp.all<T>(view).firstOrNull()

    /**
     * Adapts a true or false condition to waitFor by turning false into null.
     */
    private fun waitUntil(condition: () -> Boolean) {
        waitFor { if (condition()) true else null }
    }

    /**
     * Polls the probe through SignedInApp.until with step 20 until it returns a non-null value; on
     * a timeout it fails and lists EpaperStandIn.requests, the issue files asked for.
     */
    private fun <T : Any> waitFor(value: () -> T?): T =
        SignedInApp.until(step = 20, probe = value) ?: error("timed out; issue files asked: ${EpaperStandIn.requests}")
}
