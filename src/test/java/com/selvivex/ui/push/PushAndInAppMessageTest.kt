package com.selvivex.ui.push

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.Text
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.push.elronex.MyNotificationExtenderService
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    @Before fun didomi() = DidomiStandIn.register()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPushShowsItsNotificationAndOpeningItShowsTheArticle() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Intent(app, MyNotificationExtenderService::class.java).putExtra("id", "n-1")
            .putExtra("title", "Eilmeldung").putExtra("text", "Budget beschlossen")
            .putExtra("customData", bundleOf("id" to "1001", "barTitle" to "Politik"))
        Robolectric.buildService(MyNotificationExtenderService::class.java, push).create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Eilmeldung", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Budget beschlossen", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the reader taps it while the app runs: MainActivity (single top) gets it as a new intent
        val open = shadowOf(shown.contentIntent).savedIntent
        SignedInApp.main { }.use { s ->
            s.onActivity { a ->
                SignedInApp.until { SignedInApp.front(a).takeIf { it.isResumed && SignedInApp.nav(a).currentDestination?.id == R.id.newsFragment } }
                ReflectionHelpers.callInstanceMethod<Unit>(a, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, open))
                val headline = "Budget für das kommende Jahr beschlossen"
                var t = emptyList<String>()
                val article = SignedInApp.until { t = SignedInApp.texts(a.window.decorView); (SignedInApp.front(a) as? ArticleFragment)?.takeIf { headline in t } }
                assertNotNull("${SignedInApp.front(a)} $t", article)
            }
        }
    }
}
