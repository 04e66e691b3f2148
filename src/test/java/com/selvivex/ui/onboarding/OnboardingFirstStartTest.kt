/*
 * Drives the first-start onboarding under Robolectric. The first case runs the main-region view
 * model directly on providers built over the test graph's database. The other two launch
 * MainActivity and walk the real screens from intro to push topics, using until to run the main
 * looper and shown/text to find views in every window, dialogs included. The push SDK, the consent
 * SDK and PatronStandIn.profiles persist between cases, so each case clears or restores that state
 * itself.
 */
package com.selvivex.ui.onboarding


import android.content.DialogInterface
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import com.elronex.ElroNex
import com.google.gson.Gson
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.data.local.InterestsRepoImpl
import com.selvivex.data.local.PrefRepoImpl
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.local.UserRepoImpl
import com.selvivex.data.provider.InterestProviderImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.main.BottomNavTracker
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel
import com.selvivex.ui.tracking.Tracker
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.Didomi
import io.piano.analytics.PianoAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.PushServer
import stubserver.PatronStandIn

@RunWith(RobolectricTestRunner::class)
class OnboardingFirstStartTest {
    /**
     * The servers are started once for the class, before any case runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.servers()
    }

    /**
     * The graph supplies the app, the database and the APIs; the fields below share its database
     * and patronApi, so the view model and the assertions read the same data.
     */
    private val graph = SignedInApp.Graph()
    private val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
    private val interests = InterestProviderImpl(InterestsRepoImpl(graph.appModule.interestDao(graph.db)), graph.patronApi)
    /**
     * The preferences repository is passed to the Tracker in the first case.
     */
    private val prefs = graph.appModule.providePrefDataRepo(graph.app)

    @After
    fun close() {
        // The database is closed after each case, before SignedInApp.reset.
        graph.db.close()
        SignedInApp.reset()
    }

    /** The view models work on the main looper: run it until [read] gives a value. */
    private fun <T : Any> until(what: String, read: () -> T?): T = SignedInApp.until(step = 100, probe = read) ?: throw AssertionError("timed out waiting for $what")

    @Test
    fun theChosenMainRegionIsStoredAndFollowed() {
        // The tracker is set inside apply, so it is in place before the first dispatch.
        val viewModel = OnboardingMainRegionViewModel(regions, interests).apply {
            tracker = Tracker(
                graph.app, PrefRepoImpl(graph.app), graph.pianoAbohubApi, PianoAnalytics.getInstance(graph.app),
                regions, UserRepoImpl(graph.app, Gson()), ElroNexManager(graph.app), BottomNavTracker(), prefs
            )
        }
        // the regions come from the content stand-in; Steiermark is the filter until one is stored
        val steiermark = until("regions") { viewModel.currentState.takeIf { !it.loading && it.mainRegions.isNotEmpty() } }
        // The default filter lists exactly Graz and Leoben, in that order.
        assertEquals(listOf("Graz", "Leoben"), steiermark.mainRegions.map { it.name })
        // The follow step later marks this interest as a favourite, so the test first waits until
        // the repository holds it.
        until("interests") { runBlocking { interests.getById("kaernten/klagenfurt") } }

        // Switching the filter reloads mainRegions; the next line polls until Klagenfurt shows up
        // in the new list.
        viewModel.dispatch(OnboardingMainRegionViewModel.Action.MainRegionFilter(OnboardingMainRegionViewModel.MainRegion.Kaernten))
        val klagenfurt = until("Kärnten") { viewModel.currentState.mainRegions.firstOrNull { it.name == "Klagenfurt" } }
        // The region is selected by its id taken from the state, not by its name.
        viewModel.dispatch(OnboardingMainRegionViewModel.Action.SetRegion(klagenfurt.regionId))

        until("selection") { viewModel.currentState.selectedRegion?.takeIf { it.name == "Klagenfurt" } }
        // Reading the first value of selectedRegionFlow proves the choice reached the provider,
        // not only the view state.
        assertEquals("Klagenfurt", runBlocking { regions.selectedRegionFlow.first() }!!.name)
        // the region's own ressort is followed as an interest
        until("followed") { runBlocking { interests.getById("kaernten/klagenfurt") }?.takeIf { it.favorite } }
    }

    /** The views shown in all windows (a dialog has its own). */
    private fun shown() = WindowManagerGlobal.getInstance().let { w -> w.viewRootNames.mapNotNull { w.getRootView(it) } }
        .flatMap { SignedInApp.views(it) }.filter { it.isShown }

    /**
     * Returns the first shown TextView whose text equals s exactly, in any window, or null; until
     * polls it.
     */
    private fun text(s: String) = shown().firstOrNull { it is TextView && it.text.toString() == s }

    @Test
    fun oneAgreementToThePushConsentKeepsTheTopicOn() {
        // push.subscriptions() maps a subscription id to its topics; the later checks look up the
        // SDK's own id in it.
        val push = PushServer.start()
        // the push SDK lives as long as the JVM: no topic is on, as on a fresh install
        val elroNex = ElroNex.getInstance(graph.app).apply { subscriptionTopics.forEach(::removeSubscriptionTopic) }
        // Removal may not be visible at once, so the case waits for an empty topic list before the
        // app starts.
        until("no topic") { elroNex.subscriptionTopics.takeIf { it.isEmpty() } }
        // a fresh install holds no consent (the consent SDK lives as long as the JVM)
        val repo = { ReflectionHelpers.getField<ConsentRepository>(Didomi.getInstance(), "consentRepository") }
        Didomi.getInstance().onReady { repo().resetConsent() }
        // The reader is logged in before the launch, so MainActivity starts signed in and sends
        // this reader into the onboarding.
        SignedInApp.app.pianoAbohubApi.loginWithToken("reader-token-3", "refresh-3")
        // use closes the scenario when the block ends, even on failure.
        ActivityScenario.launch(MainActivity::class.java).use {
            // the onboarding: intro, main region, push topics
            val next = until("onboarding") { shown().firstOrNull { it.id == R.id.btnNext } }
            val step2 = graph.app.getString(R.string.onboarding_choose_main_region)
            // Each poll returns the checkable "Graz" once it is shown; until then it clicks Next
            // only while the main-region title is absent, which moves past the intro without
            // skipping the region step. The region is then chosen.
            until("regions") { text("Graz")?.takeIf { it is Checkable } ?: null.also { if (text(step2) == null) next.performClick() } }.performClick()
            // Next is clicked only while the main-region title is still shown, so the topic step
            // is reached and not passed.
            val news = until("push topics") { text("Nachrichten") ?: null.also { if (text(step2) != null) next.performClick() } }
            // The topic's switch is the R.id.rb view in the same row as its "Nachrichten" label.
            val switch = (news.parent as View).findViewById<CompoundButton>(R.id.rb)
            switch.performClick()
            // Robolectric's record of shown dialogs is filtered to AlertDialogs; the consent
            // prompt is the first one found.
            val consent = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>() }
            val dialog = until("the consent dialog") { consent().firstOrNull() }
            // Both the consent text and the data-security text must be shown in the prompt.
            assertTrue(text(graph.app.getString(R.string.elronex_consent_text)) != null && text(graph.app.getString(R.string.elronex_consent_data_security)) != null)
            // The positive button is the reader's agreement.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Non-null only when the push server records "news" under the SDK's current
            // subscription id; it is used as a probe and again in the last assertion.
            val subscribed = { push.subscriptions()[elroNex.getSubscriptionId(graph.app)]?.takeIf { "news" in it } }
            until("the topic subscribed", subscribed)
            // The probe never yields a value, so this only keeps the looper running for the whole
            // period given, letting a late change show up before the final check.
            SignedInApp.until<Any>(2_000) { null }
            // still on, and the consent is not asked again
            assertTrue(switch.isChecked && subscribed() != null && GDPRManager.isVendorConsentGiven(Vendor.ELRONEX))
        }
    }

    @Test
    fun aTopicTurnedOnWithConsentAndPermissionAlreadyGivenIsSubscribed() {
        val push = PushServer.start()
        // no topic on and no subscription yet, as on a fresh install (the push SDK lives as long as the JVM)
        val elroNex = ElroNex.getInstance(graph.app).apply { subscriptionTopics.forEach(::removeSubscriptionTopic) }
        until("no topic") { elroNex.subscriptionTopics.takeIf { it.isEmpty() } }
        // Clears the SDK's stored subscriptionId in its private preferences, read by reflection;
        // commit writes it synchronously, before the launch.
        ReflectionHelpers.getField<android.content.SharedPreferences>(elroNex, "preferences").edit().remove("subscriptionId").commit()
        // the reader agreed to the push vendor before
        Didomi.getInstance().onReady { GDPRManager.giveVendorConsent(Vendor.ELRONEX) }
        // Consent is granted asynchronously in onReady, so the case waits until the manager
        // reports it.
        until("the consent") { GDPRManager.isVendorConsentGiven(Vendor.ELRONEX).takeIf { it } }
        // the region chosen below reaches the new reader's profile: it is put back for the other cases
        val fresh = PatronStandIn.profiles.getValue("reader-token-3").deepCopy()
        SignedInApp.app.pianoAbohubApi.loginWithToken("reader-token-3", "refresh-3")
        // The finally block restores the profile even when a step fails or times out.
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                val next = until("onboarding") { shown().firstOrNull { it.id == R.id.btnNext } }
                val step2 = graph.app.getString(R.string.onboarding_choose_main_region)
                until("regions") { text("Graz")?.takeIf { it is Checkable } ?: null.also { if (text(step2) == null) next.performClick() } }.performClick()
                val news = until("push topics") { text("Nachrichten") ?: null.also { if (text(step2) != null) next.performClick() } }
                (news.parent as View).findViewById<CompoundButton>(R.id.rb).performClick()
                until("the topic subscribed") { push.subscriptions()[elroNex.getSubscriptionId(graph.app)]?.takeIf { "news" in it } }
            }
        } finally {
            PatronStandIn.profiles["reader-token-3"] = fresh
        }
    }
}
