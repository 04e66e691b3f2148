/*
 * Checks the path from a push message to its notification and article, and from an in-app message
 * to its dialog and target. The push cases start MyNotificationExtenderService with a prepared
 * intent and read the single posted notification through Robolectric's NotificationManager shadow.
 * The in-app case first waits until messages stop being suppressed for lack of consent, then shows
 * two cards through showAndTap and checks where each button leads.
 */
package com.selvivex.ui.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import com.selvivex.R
import com.selvivex.data.model.local.Push
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.push.elronex.MyNotificationExtenderService
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.selvivex.ui.article.ArticleFragment
import stubserver.DidomiStandIn

@RunWith(RobolectricTestRunner::class)
class PushAndInAppMessageTest {
    @get:Rule val signedIn = SignedInApp.signedIn()
    /**
     * Registers DidomiStandIn before every case, so the consent SDK has what the app needs when it
     * starts.
     */
    @Before fun didomi() = DidomiStandIn.register()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPushShowsItsNotificationAndOpeningItShowsTheArticle() {
        // Grants POST_NOTIFICATIONS, so the service may post the notification the case reads.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Title and text end up in the notification; customData carries the article id 1001 and
        // its bar title.
        val push = Intent(app, MyNotificationExtenderService::class.java).putExtra("id", "n-1")
            .putExtra("title", "Eilmeldung").putExtra("text", "Budget beschlossen")
            .putExtra("customData", bundleOf("id" to "1001", "barTitle" to "Politik"))
        // startCommand(0, 1) hands the intent to the created service with flags 0 and start id 1.
        Robolectric.buildService(MyNotificationExtenderService::class.java, push).create().startCommand(0, 1)
        // single() fails the case if no notification or more than one was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Eilmeldung", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Budget beschlossen", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the reader taps it while the app runs: MainActivity (single top) gets it as a new intent
        val open = shadowOf(shown.contentIntent).savedIntent
        SignedInApp.launch().use { s ->
            s.onActivity { a ->
                ReflectionHelpers.callInstanceMethod<Unit>(a, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, open))
                val headline = "Budget für das kommende Jahr beschlossen"
                var t = emptyList<String>()
                // t keeps the last texts read, so a timeout can report what was shown.
                val article = SignedInApp.until { t = SignedInApp.texts(a.window.decorView); (SignedInApp.front(a) as? ArticleFragment)?.takeIf { headline in t } }
                assertNotNull("${SignedInApp.front(a)} $t", article)
            }
        }
    }

    @Test
    fun aPushWhoseLinkEndsInAnAmpersandStillShowsItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Intent(app, MyNotificationExtenderService::class.java).putExtra("id", "n-2")
            .putExtra("title", "Eilmeldung").putExtra("text", "Budget beschlossen")
            .putExtra("url", "https://www.newspaper.example/politik/1001?utm_source=push&")
        Robolectric.buildService(MyNotificationExtenderService::class.java, push).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's intent carries the parsed Push under the NOTIFICATION key.
        val opened = shadowOf(shown.contentIntent).savedIntent.getParcelableExtra<Push>(MyNotificationExtenderService.NOTIFICATION)!!
        // The trailing ampersand is dropped from the link, and utm_source=push is read as the utm
        // source "push".
        assertEquals("https://www.newspaper.example/politik/1001" to "push", opened.url to opened.utmSource)
    }

    /**
     * Builds a card whose primary button opens url; the other slots are null.
     */
    private fun card(url: String) = CardMessage(
        Text("Neu für Sie", "#000000"), Text("Ihre Themen auf einen Blick", "#000000"), null,
        Action(url, Button(Text("Ansehen", "#FFFFFF"), "#000000")), null, "#FFFFFF",
    )

    /** Shows [message] through the display MainActivity set and taps the dialog's primary button. */
    private fun showAndTap(s: ActivityScenario<MainActivity>, message: CardMessage) {
        // show must accept the message.
        assertTrue(FirebaseInAppMessaging.getInstance().show(message))
        // The dialog counts only once its view is shown, not when the fragment is merely added.
        SignedInApp.until(s, "the message dialog") {
            (it.supportFragmentManager.findFragmentByTag("inAppMessage") as? KLZInAppMessagingDialog)?.view?.isShown == true
        }
        s.onActivity {
            val dialog = it.supportFragmentManager.findFragmentByTag("inAppMessage") as KLZInAppMessagingDialog
            assertTrue(SignedInApp.texts(dialog.requireView()).containsAll(listOf("Neu für Sie", "Ansehen")))
            // The primary button runs the card's action.
            dialog.requireView().findViewById<View>(R.id.btnPrimary).performClick()
        }
    }

    @Test
    fun anInAppMessageOpensItsDialogAndItsActionGoesToMyAppOrTheWebPage() {
        SignedInApp.launch().use { s ->
            val fiam = FirebaseInAppMessaging.getInstance()
            // messages wait for consent (the consent SDK lives as long as the JVM: the notice asks unless given
            // before); the display takes them from the next time the app comes to the front
            val agree = { WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.mapNotNull { w.getRootView(it) } }
                .flatMap { SignedInApp.views(it) }.firstOrNull { it.isShown && it.id == io.didomi.sdk.R.id.button_notice_footer_agree } }
            // Each poll succeeds once messages are no longer suppressed; until then it clicks a
            // visible agree button of the consent notice, and with no button it returns null and
            // keeps polling.
            SignedInApp.until { (!fiam.areMessagesSuppressed() || agree()?.performClick() == true).takeIf { it } }
            // After agreeing, the activity is taken through CREATED and back to RESUMED, so the
            // app comes to the front again and the display picks up messages.
            if (fiam.areMessagesSuppressed()) {
                s.moveToState(Lifecycle.State.CREATED)
                s.moveToState(Lifecycle.State.RESUMED)
            }
            assertNotNull(SignedInApp.until { fiam.takeIf { !it.areMessagesSuppressed() } })

            showAndTap(s, card("exampleapp://forYou"))
            SignedInApp.until(s, "My App") { SignedInApp.nav(it).currentDestination?.id == R.id.myAppFragment }
            // fiam.reported must hold both the impression and the click with its URL.
            assertTrue(fiam.reported.containsAll(listOf("impression", "clicked:exampleapp://forYou")))

            showAndTap(s, card("https://www.example.at/aktion"))
            // A web link is not shown in MainActivity: it starts FreeHtmlActivity with the URL as
            // EXTRA_URL.
            val web = shadowOf(app).nextStartedActivity
            assertEquals(FreeHtmlActivity::class.java.name, web.component?.className)
            assertEquals("https://www.example.at/aktion", web.getStringExtra(FreeHtmlActivity.EXTRA_URL))
        }
    }
}
