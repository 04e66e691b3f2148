/*
 * Drives MainActivity's article screens with a reader signed in by the rule. Most tests go through
 * article(), which opens an article id, waits until the front ArticleFragment shows the expected
 * title, runs the check, then lets pending Composer work answer before the scenario closes.
 * Intents the app starts are read back with started(), which polls Robolectric's record of started
 * activities. Audio players are reached through the fragment's private flexModuleBuilder. A few
 * tests build a formatter, dialog or activity directly, without the article screen.
 */
package com.selvivex.ui.article

import android.app.Application
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ArticleElementAudioDto
import com.selvivex.data.model.remote.patron.ArticleElementFreeHtmlDto
import com.selvivex.data.model.remote.patron.AudioContent
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.HrefBinary
import com.selvivex.ui.article.dialog.BulletPointDialogFragment
import com.selvivex.ui.article.flexmodule.FlexModuleBuilder
import kotlinx.coroutines.MainScope
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.article.diashow.overview.DiashowOverviewActivity
import com.selvivex.ui.article.singleimage.SingleImageActivity
import com.selvivex.ui.article.video.VideoActivity
import com.selvivex.ui.article.video.YoutubePlayerActivity
import androidx.core.os.bundleOf
import org.robolectric.shadows.ShadowToast
import com.selvivex.ui.comments.CommentScreen
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.main.MainActivity
import com.selvivex.util.extensionfunctions.openArticle
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.PianoStandIns

@RunWith(RobolectricTestRunner::class)
class ArticleActionsTest {
    /**
     * Starts the servers and signs in before each test, then signs out and clears the onboarding
     * flags after it.
     */
    @get:Rule val signedIn = SignedInApp.signedIn()

    /** The next activity the app starts whose class (or action) is [name]. */
    private fun started(name: String): Intent = SignedInApp.until {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // nextStartedActivity removes each intent it returns, so non-matching intents are consumed
        // and lost. The sequence ends at the first null, and until retries for up to 30 s. The !!
        // turns a timeout into a failure.
        generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == name || it.action == name }
    }!!

    /** Opens article [id] as the feeds do; [title] is awaited on its screen. */
    private fun flexModuleBuilder(f: ArticleFragment?) =
        ArticleFragment::class.java.getDeclaredField("flexModuleBuilder").apply { isAccessible = true }.get(f) as FlexModuleBuilder

    /**
     * use closes the scenario even when the check throws.
     */
    private fun article(id: Int, title: String?, check: (ActivityScenario<MainActivity>, ArticleFragment?) -> Unit) =
        SignedInApp.main { it.openArticle(id) }.use { s ->
            var shown = emptyList<String>()
            // With a null title nothing is awaited and f stays null. These tests are for articles
            // that open another activity instead of an article screen.
            val f = title?.let {
                // Each round reads every text in the window and accepts the front fragment only
                // when it is an ArticleFragment and the title is among those texts. shown keeps
                // the last texts for the failure message.
                SignedInApp.until { var f: ArticleFragment? = null; s.onActivity { a -> shown = SignedInApp.texts(a.window.decorView); f = (SignedInApp.front(a) as? ArticleFragment)?.takeIf { title in shown } }; f }
                    ?: throw AssertionError("'$title' not in $shown")
            }
            check(s, f)
            // Runs inside use, before the scenario closes, so Composer answers arrive while the
            // screen still exists.
            composerAnswered()
        }

    /** Lets the Composer's executions still under way answer while the screen is open (an answer after it closed would reach the next case). */
    private fun composerAnswered() {
        // The executor is a private static field, read by reflection; get(null) works because the
        // field is static.
        val network = io.piano.android.composer.Composer::class.java.getDeclaredField("network").apply { isAccessible = true }
        (network.get(null) as java.util.concurrent.ExecutorService).submit {}.get()
        // Waiting on an empty task queued behind earlier work, then idling the main looper,
        // delivers whatever those tasks posted back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Triggers the toolbar menu item as a tap would, with no flags.
     */
    private fun ArticleFragment.menu(id: Int) = requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    /**
     * Launches the activity from the intent the app built, so its extras arrive unchanged, and
     * closes it after the check.
     */
    private fun <A : android.app.Activity> open(intent: Intent, check: (A) -> Unit) =
        ActivityScenario.launch<A>(intent).use { s -> s.onActivity { check(it) } }

    @Test
    fun anArticleOfTheContentBackendShowsItsHeadlineAndBody() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        val body = "Weitere Einzelheiten zu „Budget für das kommende Jahr beschlossen“ folgen im Lauf des Tages."
        // The body can show after the headline, so it is polled; trim drops whitespace around it.
        assertEquals(body, SignedInApp.until { SignedInApp.texts(f!!.view).firstOrNull { it.contains(body) }?.trim() })
    }

    @Test
    fun recommendationsOfTheWidgetShowUnderTheArticle() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        // the experience shows the widget on an article page; its items come from the widget service and the content backend
        val shown = SignedInApp.until(step = 50) { SignedInApp.texts(f!!.view).takeIf { "Empfehlungen" in it && "Klagenfurt plant neues Hallenbad" in it } }
        assertNotNull(shown)
    }

    private fun template(id: String) = "https://buy.piano.io/checkout/template/show?templateId=$id"

    @Test
    fun aPaidArticleShowsThePaywallInsteadOfItsBody() = article(1105, "So wurde das Budget verhandelt") { _, f ->
        val view = f!!.requireView()
        val wall = view.findViewById<WebView>(R.id.freemiumWebview)
        // The paywall web view must load the checkout template for the paywall id.
        assertEquals(template(PianoStandIns.PAYWALL_TEMPLATE), SignedInApp.until { shadowOf(wall).lastLoadedUrl })
        assertTrue(wall.isShown)
        assertFalse(view.findViewById<android.view.View>(R.id.content_container).isShown)
        assertFalse(SignedInApp.texts(view).any { "dauerten drei Wochen" in it })
    }

    @Test
    fun withoutAccessListenSummaryAndBulletPointsShowTheAiWall() = article(1105, "So wurde das Budget verhandelt") { s, f ->
        val view = f!!.requireView()
        val wall = view.findViewById<WebView>(R.id.freemiumWebview)
        SignedInApp.until { shadowOf(wall).lastLoadedUrl }
        for (button in listOf(R.id.btnListen, R.id.btnSimple, R.id.btnSoon)) {
            // Resetting to about:blank before each click means the check below sees only the URL
            // that click loads.
            wall.loadUrl("about:blank")
            view.findViewById<android.view.View>(button).performClick()
            assertEquals(template(PianoStandIns.AI_TEMPLATE), SignedInApp.until { shadowOf(wall).lastLoadedUrl?.takeIf { it != "about:blank" } })
        }
        // no summary or bullet points, and the read-aloud does not start
        s.onActivity { a -> val fragments = a.supportFragmentManager
            // The elvis does the second lookup only when the first finds nothing, so null means
            // neither sheet is present.
            assertEquals(null, fragments.findFragmentByTag("ModalBottomSheetDialogSummary") ?: fragments.findFragmentByTag("ModalBottomSheetDialog")) }
        val playing = androidx.core.content.ContextCompat.getColor(view.context, R.color.red)
        // The test takes a red icon tint on the listen button as the sign that read-aloud is
        // playing.
        assertFalse(view.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnListen).iconTint?.defaultColor == playing)
    }

    @Test
    fun theBulletPointSheetIsRestoredAfterARotation() = article(1001, "Budget für das kommende Jahr beschlossen") { s, _ ->
        s.onActivity { BulletPointDialogFragment(listOf("Erster Punkt"), {}, {}).show(it.supportFragmentManager, BulletPointDialogFragment.TAG); it.supportFragmentManager.executePendingTransactions() }
        // the system makes the sheet anew through its no-argument constructor
        s.recreate()
        // executePendingTransactions added the sheet at once, before recreate; after the rebuild
        // the restored instance must be found under the same tag.
        s.onActivity { assertNotNull(it.supportFragmentManager.findFragmentByTag(BulletPointDialogFragment.TAG)) }
    }

    @Test
    fun aTextPassageUnderlinedOverALineBreakStillShows() {
        // A bare NavController is enough for the formatter; no screen is opened.
        val navController = androidx.navigation.NavController(ApplicationProvider.getApplicationContext())
        val text = com.selvivex.ui.article.flexmodule.HtmlTextFormatBuilder(navController, "Erste Zeile <span>zweite<br>Zeile</span> und <span>Ende</span>").build()
        // <br> becomes a newline and the span tags leave no text of their own.
        assertEquals("Erste Zeile zweite\nZeile und Ende", text.toString())
        val underlined = text.getSpans(0, text.length, android.text.style.UnderlineSpan::class.java).single()
        // single() demands exactly one UnderlineSpan, and it covers Ende. The span holding the
        // line break has its text shown but carries no underline.
        assertEquals("Ende", text.subSequence(text.getSpanStart(underlined), text.getSpanEnd(underlined)).toString())
    }

    @Test
    fun twoAudioModulesEachReleaseTheirOwnLengthProbe() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        val builder = flexModuleBuilder(f)
        // each audio module prepares a player of its own to show the length; the second is made before the first is ready
        val probes = listOf(1, 2).map { n ->
            val url = "https://www.newspaper.example/audio/$n.mp3"
            // Robolectric's player needs media info registered for a data source before it can
            // prepare it: 60_000 ms duration and a 10 ms preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 10))
            builder.getContainer(ArticleElementAudioDto("a$n", "Audio $n", "", null, AudioContent(url, n, "Audio $n", HrefBinary(url, url))), MainScope())
            // mediaPlayer is read right after each container is built, so each entry is that
            // module's probe before the next module replaces the field.
            builder.mediaPlayer!!
        }
        // One second of looper time passes both preparation delays, so both probes become ready
        // and must end released, in END.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), probes.map { shadowOf(it).state })
    }

    @Test
    fun playingASecondAudioModuleReleasesThePlayerOfTheFirst() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        val builder = flexModuleBuilder(f)
        val modules = listOf(1, 2).map { n ->
            val url = "https://www.newspaper.example/audio/$n.mp3"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 10))
            builder.getContainer(ArticleElementAudioDto("a$n", "Audio $n", "", null, AudioContent(url, n, "Audio $n", HrefBinary(url, url))), MainScope())
        }
        // play is pressed in the first module, then in the second
        val players = modules.map {
            // Play is clicked in each module in turn, with a second of looper time after each
            // click so that player prepares and starts.
            it.findViewById<android.view.View>(R.id.button_play_pause_toggle).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            builder.mediaPlayer!!
        }
        // The first player must be released once the second is playing.
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.STARTED), players.map { shadowOf(it).state })
        // Called only after the second player's STARTED state has been read.
        builder.destroy()
    }

    @Test
    fun aPerformGroupEmbedLoadsItsWholePlayerMarkup() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        val builder = flexModuleBuilder(f)
        // The \$ keeps Kotlin from treating $d4e5f6 as a template, so the id carries both a # and
        // a $.
        val embed = "<script src=\"https://player.performgroup.com/eplayer.js#a1b2c3\$d4e5f6\" async></script>"
        // single() requires the free-html container to hold exactly one WebView.
        val web = shadowOf(SignedInApp.all<WebView>(builder.getContainer(ArticleElementFreeHtmlDto("f1", embed), MainScope())).single())
        // markup given to loadData is a data URL, whose '#' starts the fragment: the WebView shows only what comes before
        val shown = web.lastLoadDataWithBaseURL?.data ?: web.lastLoadData?.data?.substringBefore('#')
        // The id must survive past its # and $, and the markup must end with the closing iframe
        // tag, so nothing after the # was cut.
        assertTrue(shown, "eplayer.html#a1b2c3\$d4e5f6\"" in shown!! && shown.endsWith("</iframe>"))
    }

    @Test
    fun shareSendsTheArticleLinkThroughTheChooser() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        f!!.menu(R.id.action_share)
        // Sharing goes through a chooser, and the actual ACTION_SEND intent travels in its
        // EXTRA_INTENT.
        val send = started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Budget für das kommende Jahr beschlossen", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the kicker, a colon and the title, then the article link on a new line.
        assertEquals("Nationalrat: Budget für das kommende Jahr beschlossen\nhttps://www.newspaper.example/politik/innenpolitik/1001/budget-für-das-kommende-jahr-beschlossen", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun commentsLoadTheCommentStreamWithTheReadersCoralToken() = article(1001, "Budget für das kommende Jahr beschlossen") { s, f ->
        f!!.menu(R.id.action_comment)
        // The comment screen replaces the article in front; its WebView's loaded URL is polled
        // from the activity.
        val url = SignedInApp.until { var u: String? = null; s.onActivity { a -> u = (SignedInApp.front(a) as? CommentScreen)?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webview)).lastLoadedUrl } }; u }
        assertEquals("https://www.newsroom.example/app-routes/comment-stream/1001?userCanComment=0", url)
        // The coral-token cookie can be set after the page starts loading, so it is polled for the
        // same URL.
        assertNotNull(SignedInApp.until { CookieManager.getInstance().getCookie(url)?.takeIf { "coral-token=" in it } })
    }

    @Test
    fun theHeaderImageOpensTheSingleImageViewer() = article(1001, "Budget für das kommende Jahr beschlossen") { _, f ->
        f!!.requireView().findViewById<android.view.View>(R.id.header_image).performClick()
        // The header image click must start SingleImageActivity, which is then launched from that
        // intent.
        open<SingleImageActivity>(started(SingleImageActivity::class.java.name)) {
            // The viewer is checked by the content description of the article's image.
            assertEquals("Bild 1001", it.findViewById<android.view.View>(R.id.header_image).contentDescription)
        }
    }

    @Test
    fun aVideoArticlePlaysItsVideo() = article(1103, "Rundflug über den Erzberg") { _, f ->
        f!!.requireView().findViewById<android.view.View>(R.id.ivPlay).performClick()
        open<VideoActivity>(started(VideoActivity::class.java.name)) { a ->
            val uri = SignedInApp.until { a.findViewById<PlayerView>(R.id.player_view).player?.currentMediaItem?.localConfiguration?.uri }
            // The player gets its media item after the activity starts, so the URI is polled; it
            // must be article 1103's video file.
            assertEquals("https://cdn.newspaper.example/video/1103.mp4", uri.toString())
        }
    }

    @Test
    fun anArticleOpenedAfterAVideoIsTheOneAskedFor() = article(1103, "Rundflug über den Erzberg") { s, f ->
        f!!.requireView().findViewById<android.view.View>(R.id.ivPlay).performClick()
        // Consumes the video intent so a later lookup does not take it; the video screen itself is
        // never launched.
        started(VideoActivity::class.java.name)
        s.onActivity { SignedInApp.nav(it).openArticle(1001) }
        // Reads the article only from a front ArticleFragment other than the video article's f.
        val shown = { var a: ContentItemDto? = null; s.onActivity { a = ((SignedInApp.front(it) as? ArticleFragment)?.takeIf { n -> n !== f })?.viewModel?.currentState?.article }; a }
        // Waits for article 1001. On timeout it falls back to whatever id is shown, so the failure
        // names the wrong article.
        assertEquals(1001, SignedInApp.until { shown()?.takeIf { it.id == 1001 } }?.id ?: shown()?.id)
    }

    @Test
    fun withoutTheYouTubeServiceAYouTubeVideoReportsThatItCannotPlay() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The activity reads its arguments from a bundle under the _args extra.
        val intent = Intent(app, YoutubePlayerActivity::class.java).putExtra("_args", bundleOf(YoutubePlayerActivity.EXTRA_VIDEO_URI to "yt-1103"))
        open<YoutubePlayerActivity>(intent) {
            // Without the service, the player reports SERVICE_MISSING in a toast instead of
            // playing.
            assertEquals("Das Video kann nicht abgespielt werden (SERVICE_MISSING).", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aFreeHtmlArticleShowsItsHtmlPage() = article(1101, null) { _, _ ->
        open<FreeHtmlActivity>(started(FreeHtmlActivity::class.java.name)) { a ->
            val web = shadowOf(a.findViewById<WebView>(R.id.webview))
            // Article 1101 opens FreeHtmlActivity instead of an article screen, and that activity
            // loads its HTML through loadData.
            assertEquals("<div id=\"wahl\">Ergebnisse aller Gemeinden</div>", SignedInApp.until { web.lastLoadData?.data })
        }
    }

    @Test
    fun embedsShowTheQuoteAndTheInlineGalleryOpensItsImages() = article(1104, "Wir bauen für alle Vereine.") { _, f ->
        val view = f!!.requireView()
        // The inline gallery's label counts its images.
        assertTrue("2 FOTOS" in SignedInApp.texts(view))
        // Clicks the first visible image view; hidden views with the same id are skipped.
        SignedInApp.views(view).first { it.id == R.id.image && it.isShown }.performClick()
        open<DiashowActivity>(started(DiashowActivity::class.java.name)) { a ->
            assertEquals(2, SignedInApp.until { a.findViewById<ViewPager>(R.id.view_pager).adapter?.count?.takeIf { it > 0 } })
        }
    }

    @Test
    fun aGalleryArticleShowsItsImagesAndTheirOverview() = article(1102, null) { _, _ ->
        open<DiashowActivity>(started(DiashowActivity::class.java.name)) { a ->
            assertEquals(3, SignedInApp.until { a.findViewById<ViewPager>(R.id.view_pager).adapter?.count?.takeIf { it > 0 } })
            // The counter reads 1 / 3 on the first of three images; the message prints what is
            // shown.
            assertNotNull(SignedInApp.texts(a.window.decorView).toString(), SignedInApp.until { "1 / 3".takeIf { it in SignedInApp.texts(a.window.decorView) } })
            // the picture has come: sharing it sends its bitmap through the chooser
            SignedInApp.until(step = 50) { a.findViewById<ViewPager>(R.id.view_pager).findViewWithTag<android.widget.ImageView>(0)?.drawable as? android.graphics.drawable.BitmapDrawable }
            // Sharing needs the loaded picture, so the test first waits until the first page's
            // ImageView (tag 0) holds a BitmapDrawable.
            a.onOptionsItemSelected(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_share))
            assertEquals("image/*", started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
            // The overview item starts DiashowOverviewActivity, which is read back below.
            a.onOptionsItemSelected(a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_overview))
        }
        open<DiashowOverviewActivity>(started(DiashowOverviewActivity::class.java.name)) { a ->
            val list = SignedInApp.until { SignedInApp.all<androidx.recyclerview.widget.RecyclerView>(a.window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
            // The list fills after the activity starts, so the test polls for the first
            // RecyclerView with items and expects all three images.
            assertEquals(3, list?.adapter?.itemCount)
        }
    }
}
