package com.selvivex.ui.main

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.web.SimpleWebviewActivity
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.Didomi
import io.piano.android.id.PianoIdActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubserver.DidomiStandIn
import stubserver.StubData

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            DidomiStandIn.register()
            SignedInApp.start()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<ActivityScenario<Activity>>()

    /** The preferences DataStore lives as long as the JVM: later tests start as a fresh install again. */
    @After
    fun freshInstall() = runBlocking {
        started.forEach { it.close() }
        SignedInApp.Graph().let { it.appModule.providePrefDataRepo(it.app).setIsOnboardingDone(false) }
    }

    private fun views(v: View) = SignedInApp.views(v).filter { it.isShown }

    /** Every view on screen, in all windows. */
    private fun shown() = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.mapNotNull { w.getRootView(it) } }.flatMap { views(it) }

    private fun text(s: String, kind: Class<*> = TextView::class.java) = shown().firstOrNull { kind.isInstance(it) && (it as TextView).text.toString() == s }

    /** The sign-in screen started for the login screen's result: the intent, the login screen, the sign-in. */
    private var pending: Triple<Intent, Activity, ActivityScenario<Activity>>? = null

    /**
     * Runs the main looper until [read] gives a value; starts the activities the app asks for and hands the sign-in
     * screen's result back to the login screen, as Android does.
     */
    private fun <T : Any> until(what: String, read: () -> T?): T = SignedInApp.until(60_000, 100) {
        shadowOf(app).nextStartedActivityForResult?.let { next ->
            if (next.requestCode < 0) started += ActivityScenario.launch<Activity>(next.intent)
            else pending = Triple(next.intent, resumed().first { !it.isFinishing }, ActivityScenario.launchActivityForResult<Activity>(next.intent).also { started += it })
        }
        // the sign-in screen finished: its result goes back to the login screen, and it is gone
        pending?.let { (intent, asker, screen) ->
            var finished = false
            screen.onActivity { finished = it.isFinishing }
            if (finished) {
                pending = null
                shadowOf(asker).receiveResult(intent, screen.result.resultCode, screen.result.resultData)
                screen.close()
            }
        }
        read()
    } ?: throw AssertionError("timed out waiting for $what; on screen: ${shown().filterIsInstance<TextView>().map { it.text }}")

    private fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)

    /** Types [email] and [password] into the sign-in form and taps "Anmelden", as a reader does. */
    private fun signIn(email: String, password: String) {
        val form = until("the sign-in form") { resumed().filterIsInstance<PianoIdActivity>().firstOrNull { !it.isFinishing } }.window.decorView
        val (mail, secret) = SignedInApp.all<EditText>(form)
        mail.setText(email)
        secret.setText(password)
        SignedInApp.all<Button>(form).single { it.text.toString() == "Anmelden" }.performClick()
    }

    @Test
    fun aFirstStartAsksSignInOnboardingAndConsentThenShowsTheNewsSections() {
        val titles = JsonParser.parseReader(File(StubData.dir("patron"), "articles.json").reader()).asJsonArray
            .mapNotNull { it.asJsonObject.get("title")?.asString }.toSet()
        // a fresh install holds no consent (the consent SDK lives as long as the JVM)
        Didomi.getInstance().onReady { ReflectionHelpers.getField<ConsentRepository>(Didomi.getInstance(), "consentRepository").resetConsent() }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        started += ActivityScenario.launch<Activity>(launch)

        // not signed in: the login screen asks Piano ID, a new reader signs in; the onboarding: intro, main region, push
        // topics; then the news tab, where the consent notice asks first
        signIn("max.neu@mail.example", "max-neu")
        val next = until("onboarding") { shown().firstOrNull { it.id == R.id.btnNext } }
        val step2 = app.getString(R.string.onboarding_choose_main_region)
        val graz = until("regions") { text("Graz", Checkable::class.java) ?: null.also { if (text(step2) == null) next.performClick() } }
        assertFalse("no region chosen yet", next.isEnabled)
        graz.performClick()
        until("push topics") { text(app.getString(R.string.done)) ?: null.also { if (text(step2) != null) next.performClick() } }.performClick()
        until("consent notice") { shown().firstOrNull { it.id == io.didomi.sdk.R.id.button_notice_footer_agree } }
            .performClick()

        until("news sections") {
            shown().filterIsInstance<RecyclerView>().flatMap { views(it) }.filterIsInstance<TextView>()
                .firstOrNull { it.text.toString() in titles }
        }
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndRetryOnTheLoginScreen() {
        SignedInApp.reset()
        started += ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        signIn("max.neu@mail.example", "falsch")
        until("retry") { text(app.getString(R.string.auth_retry)) }.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("E-Mail-Adresse oder Passwort ist falsch."))
        assertFalse(SignedInApp.app.pianoAbohubApi.isUserLoggedIn())
        // the retry opens the sign-in form again
        until("the sign-in form again") { resumed().filterIsInstance<PianoIdActivity>().firstOrNull { !it.isFinishing } }
    }

    @Test
    fun aReaderWhoDeclinesConsentGetsThePayOrOkWall() {
        SignedInApp.signIn()
        try {
            Didomi.getInstance().onReady { ReflectionHelpers.getField<ConsentRepository>(Didomi.getInstance(), "consentRepository").resetConsent() }
            started += ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            until("consent notice") { shown().firstOrNull { it.id == io.didomi.sdk.R.id.button_notice_footer_disagree } }.performClick()
            val wall = until("the pay-or-OK wall") { shown().firstOrNull { it.id == R.id.web_view_pok } as WebView? }
            assertEquals("https://buy.piano.io/checkout/template/show?templateId=OTPOKWALL", shadowOf(wall).lastLoadedUrl)
        } finally {
            SignedInApp.reset()
        }
    }

    @Test
    fun aDeepLinkToTheServicePagesOpensLoggedOutInAPlainWebView() {
        SignedInApp.reset()
        val url = "https://www.newspaper.example/dsi/abo"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app.packageName)
        link.component = app.packageManager.resolveActivity(link, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        started += ActivityScenario.launch<Activity>(link)
        val loaded = until("the web view") {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<SimpleWebviewActivity>()
                .firstNotNullOfOrNull { shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        }
        assertEquals(url, loaded)
    }
}
