/*
 * Exercises the More screen's preference list for a signed-in reader: logout, account deletion,
 * abo refresh, developer options, legal pages, push topics, the account and help links, and
 * feedback. The signedIn rule sets up the session. settings() opens the main activity on
 * moreFragment, waits for the account rows, checks that the list is a signed-in one, and then
 * passes the activity and the MorePreferenceFragment to each test's check. Rows are looked up by
 * their key strings and dialogs through ShadowDialog.getLatestDialog. Results are read from
 * PatronStandIn, PushServer or the started intents.
 */
package com.selvivex.ui.more

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selvivex.ui.freehtml.FreeHtmlActivity
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.TextView
import com.selvivex.ui.article.ArticleFragment
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.feedback.FeedbackFragment
import com.selvivex.ui.main.MainActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.PushServer
import stubserver.PatronStandIn

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val signedIn = SignedInApp.signedIn()

    /**
     * The preferences fragment sits in the front fragment's child manager under
     * R.id.fragment_preferences; the cast throws if another fragment is found there.
     */
    private fun prefs(a: MainActivity) = SignedInApp.front(a).childFragmentManager
        .findFragmentById(R.id.fragment_preferences) as MorePreferenceFragment

    /**
     * Keys are string resources, so the id is turned into its string before the lookup. The !!
     * makes a missing row fail the test at once.
     */
    private fun MorePreferenceFragment.row(key: Int) = findPreference<Preference>(getString(key))!!

    private fun settings(check: (MainActivity, MorePreferenceFragment) -> Unit) =
        SignedInApp.main { it.navigate(R.id.moreFragment) }.use { s ->
            // the account rows of a signed-in reader head the list
            val shown = SignedInApp.until { var t = emptyList<String>(); s.onActivity { t = SignedInApp.texts(it.window.decorView) }; t.takeIf { "Mein Konto verwalten" in it } }
            // A signed-in list shows "Regionen folgen" and lacks "Anmelden"; shown is printed if
            // the check fails.
            assertTrue("$shown", shown != null && "Regionen folgen" in shown && "Anmelden" !in shown)
            s.onActivity { check(it, prefs(it)) }
            // The explicit Unit makes the use block, and so each test built on settings, return
            // Unit.
            Unit
        }

    @Test
    fun settingsListTheAccountRowsAndLogoutSignsOut() = settings { _, p ->
        assertFalse(p.row(R.string.pref_key_login).isVisible)
        p.row(R.string.pref_key_logout).performClick()
        // takeIf { it } turns false into null, so until waits for the login row to appear after
        // logout.
        assertNotNull(SignedInApp.until { p.row(R.string.pref_key_login).isVisible.takeIf { it } })
        // The session is checked at the API as well as in the row visibility.
        assertFalse(SignedInApp.app.pianoAbohubApi.isUserLoggedIn())
        assertFalse(p.row(R.string.pref_key_logout).isVisible)
    }

    @Test
    fun afterLogoutTheEpaperRowsAreHidden() = settings { _, p ->
        assertTrue(p.row(R.string.pref_category_epaper).isVisible)
        p.row(R.string.pref_key_logout).performClick()
        assertNotNull(SignedInApp.until { p.row(R.string.pref_key_login).isVisible.takeIf { it } })
        assertFalse(p.row(R.string.pref_category_epaper).isVisible)
    }

    private fun deleteAccount(p: MorePreferenceFragment) {
        // Clicking the row opens a confirmation dialog, and its positive button confirms. The cast
        // to the androidx AlertDialog throws if the latest dialog is of another type.
        p.row(R.string.pref_key_delete_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun deletingTheAccountRemovesItAtTheBackendAndSignsOut() = settings { _, p ->
        deleteAccount(p)
        assertNotNull(SignedInApp.until { p.row(R.string.pref_key_login).isVisible.takeIf { it } })
        // After deletion the reader's token no longer has a profile in PatronStandIn.
        assertFalse(PatronStandIn.profiles.containsKey("reader-token-1"))
    }

    @Test
    fun aRefusedDeletionShowsTheErrorAndKeepsTheReaderSignedIn() = settings { _, p ->
        PatronStandIn.profiles.clear() // the backend no longer knows the reader: 401
        deleteAccount(p)
        // A message containing "löschen" is skipped as the confirmation still being shown, so
        // until waits for the error that follows.
        val error = SignedInApp.until { message()?.takeIf { "löschen" !in it } }
        assertEquals("Das Konto konnte nicht gelöscht werden.", error)
    }

    /**
     * Yields null when no dialog is shown or it is not an androidx AlertDialog, so it can be
     * checked again until a message appears.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun refreshingTheAboFindsNoPurchaseAndStaysInactive() = settings { _, p ->
        p.row(R.string.pref_key_abo_refresh).performClick()
        // startsWith is used because the message may go on after its first sentence.
        assertNotNull(SignedInApp.until { message()?.takeIf { it.startsWith("Ihr Abo konnte nicht aktualisiert werden.") } })
        assertEquals("Nicht aktiv", p.row(R.string.pref_key_abo).summary)
    }

    /**
     * Fills the dialog's ed_article_id field, confirms, and idles the main looper so work posted
     * by the click runs before the test continues.
     */
    private fun enter(text: String) = (ShadowDialog.getLatestDialog() as AlertDialog).run {
        findViewById<EditText>(R.id.ed_article_id)!!.setText(text)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theVersionRowUnlocksDeveloperOptionsThatOpenAnArticleById() = settings { a, p ->
        repeat(10) { p.row(R.string.pref_category_version).performClick() }
        enter("9876")
        p.row(R.string.pref_key_debug_test_article_by_id).performClick()
        // The article id entered here must open the ArticleFragment whose title is awaited below.
        enter("1001")
        assertNotNull(SignedInApp.until { (SignedInApp.front(a) as? ArticleFragment)?.let { SignedInApp.texts(it.requireView()) }?.takeIf { "Budget für das kommende Jahr beschlossen" in it } })
    }

    @Test
    fun theLegalRowsOpenTheirPages() = settings { a, p ->
        for ((key, title) in listOf(R.string.pref_key_imprint to "Impressum", R.string.pref_key_anb to "Allgemeine Nutzungsbedingungen",
            R.string.pref_key_privacy to "Datenschutz", R.string.pref_key_accessibility to "Barrierefreiheit")) {
            p.row(key).performClick()
            assertNotNull(title, SignedInApp.until { (SignedInApp.front(a) as? ArticleFragment)?.let { SignedInApp.texts(it.requireView()) }?.takeIf { title in it } })
            // Popping after each page brings the settings back for the next row, so front(a) is no
            // longer the previous ArticleFragment.
            SignedInApp.nav(a).popBackStack()
        }
    }

    @Test
    fun thePushRowSubscribesTheTopicsTheReaderChooses() = settings { _, p ->
        val server = PushServer.start()
        p.row(R.string.pref_key_push).performClick()
        // The topic picker is a platform android.app.AlertDialog, not the androidx one, so the
        // cast differs from the other dialogs.
        val topics = SignedInApp.until { ShadowDialog.getLatestDialog() as? android.app.AlertDialog }!!
        // only "Sport" (the third topic) stays chosen
        for (i in 0..2) if (topics.listView.isItemChecked(i) != (i == 2)) shadowOf(topics).clickOnItem(i)
        topics.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Passes only when PushServer reports a subscription to exactly the list ["sport"] within
        // the 30_000 limit.
        assertTrue(server.awaitSubscription(listOf("sport"), 30_000))
    }

    /**
     * Reads the next started intent from the shadow application; the !! fails the test if until
     * yields null.
     */
    private fun started() = SignedInApp.until { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }!!

    @Test
    fun theAccountRowOpensTheServicePageInACustomTab() = settings { _, p ->
        p.row(R.string.pref_key_my_account).performClick()
        val tab = started()
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The host of the Custom Tab's data names the service page.
        assertEquals("service.publisher.example", tab.data?.host)
    }

    @Test
    fun withoutABrowserTheHelpPageOpensInTheAppsOwnWebPage() = settings { _, p ->
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        p.row(R.string.pref_key_help).performClick()
        val page = started()
        assertEquals(FreeHtmlActivity::class.java.name, page.component?.className)
        // Robolectric only records the intent, so it is launched here by hand; the WebView's last
        // loaded URL shows which page opened.
        ActivityScenario.launch<FreeHtmlActivity>(page).use { s ->
            s.onActivity { a ->
                val url = SignedInApp.until { shadowOf(a.findViewById<WebView>(R.id.webview)).lastLoadedUrl }
                assertTrue("$url", url!!.startsWith("https://hilfe.publisher.example/"))
            }
        }
    }

    @Test
    fun feedbackFromTheSettingsRowIsSentToTheBackend() = settings { a, p ->
        PatronStandIn.feedback.clear()
        p.row(R.string.pref_key_feedback).performClick()
        // isResumed makes sure the view is in place before its fields are set.
        val f = SignedInApp.until { (SignedInApp.front(a) as? FeedbackFragment)?.takeIf { it.isResumed } }!!
        val v = f.requireView()
        v.findViewById<android.view.View>(R.id.star4).performClick()
        v.findViewById<TextView>(R.id.tfText).text = "Gute App"
        v.findViewById<android.view.View>(R.id.btnSendFeedback).performClick()
        val sent = SignedInApp.until { PatronStandIn.feedback.firstOrNull() }!!
        assertEquals(4, sent.get("rating").asInt)
        // The sent text starts with the reader's text, then a newline and "AppVersion=", so app
        // details are appended after what the reader wrote.
        assertTrue(sent.toString(), sent.get("text").asString.startsWith("Gute App\nAppVersion="))
        // After sending, the title changes to "Danke".
        assertEquals("Danke", SignedInApp.until { v.findViewById<TextView>(R.id.tvTitle).text.toString().takeIf { it == "Danke" } })
    }
}
