/*
 * Drives the app's e-paper tab under Robolectric. Each UI test launches MainActivity through
 * epaperTab, which switches the bottom navigation to the current-issue destination and hands the
 * activity, the nav host and the current-issue fragment to the test body. The tests then poll
 * view-model state and views with waitFor, tap through the issue list, the region picker and the
 * archive, and feed access results straight into the view models' dispatch. servers prepares every
 * test before launch, and freshInstall afterwards clears the onboarding flag and stores Graz
 * again, so the next test finds the same region.
 */
package com.selvivex.ui.epaper

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.epaper.archive.AllIssuesAdapterItem
import com.selvivex.ui.epaper.archive.IssueArchiveScreen
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel
import com.selvivex.ui.epaper.current.CurrentIssueFragment
import com.selvivex.ui.epaper.current.CurrentIssueViewModel
import com.selvivex.ui.main.MainActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.EpaperStandIn

@RunWith(RobolectricTestRunner::class)
class EpaperTabTest {
    /**
     * Runs before every test, so each launch sees the same server routes; inGraz is called last,
     * after both install steps.
     */
    @Before
    fun servers() {
        SignedInApp.servers()
        EpaperStandIn.install()
        SignedInApp.inGraz()
    }

    @After
    fun freshInstall() = runBlocking {
        // Resets the preferences the tests change: the onboarding flag, through a fresh
        // SignedInApp.Graph, and the e-paper region, which
        // aRegionChosenInThePickerIsKeptAndItsIssuesLoad moves to Klagenfurt.
        SignedInApp.Graph().let { it.appModule.providePrefDataRepo(it.app).setIsOnboardingDone(false) }
        SignedInApp.app.prefDataRepo.setEpaperRegion(EpaperRegion.GRAZ)
    }

    /** Starts the app and opens its e-paper tab (the region is the stored default, Graz). */
    private fun epaperTab(test: (MainActivity, NavHostFragment, CurrentIssueFragment) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            // onActivity runs its block at once on the main thread, so activity is set before its
            // first use below; reading the lateinit before that would throw.
            scenario.onActivity { activity = it }
            // Waits until the bottom navigation exists and is shown, then sets selectedItemId,
            // which fires the item-selected listener as a tap would.
            waitFor { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.takeIf { it.isShown } }
                .selectedItemId = R.id.currentIssueFragment
            // The cast throws ClassCastException if the container holds anything but a
            // NavHostFragment.
            val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            // The test body runs only once the primary navigation fragment is a
            // CurrentIssueFragment; until navigation completes, the safe cast gives null and
            // waitFor keeps polling.
            test(activity, host, waitFor { host.childFragmentManager.primaryNavigationFragment as? CurrentIssueFragment })
        }

    @Test
    fun theTabListsTheRegionsIssueAndOpensItInTheReaderOnceAccessIsGranted() = epaperTab { activity, _, tab ->
        // the newest Graz issue on top, the region's supplement in its section
        val issues = waitFor { tab.viewModel.currentState.currentIssues.takeIf { it.isNotEmpty() && tab.binding.rvIssues.childCount > 0 } }
        // Exactly one current issue is expected for Graz, while the supplement comes from the
        // flattened sections, not from currentIssues.
        assertEquals(listOf("klz_graz_20261216"), issues.map { it.issue.pubId })
        assertEquals(listOf("klz_sonderbeilage_stmk"), tab.viewModel.currentState.sections.flatMap { it.issues }.map { it.pubId })

        // The wait above required childCount > 0, so getChildAt(0) is the first shown row and is
        // not null.
        tab.binding.rvIssues.getChildAt(0).findViewById<ImageView>(R.id.iv_issue).performClick()
        // no reader has access: the experience service answers the tap with the e-paper offer
        val issue = issues[0].issue
        // issueAccessFailed holds the reader URL whose access check failed; the wait ends only
        // when it matches the tapped issue.
        waitFor { tab.viewModel.currentState.issueAccessFailed?.takeIf { it == issue.readerUrl } }
        assertEquals("https://buy.piano.io/checkout/template/show?templateId=OTEPAPERWALL", shadowOf(tab.binding.freemiumWebview).lastLoadedUrl)
        assertTrue(tab.binding.composerView.isVisible)
        // the paywall service is not rebuilt: the test answers for it as it does for a subscriber
        tab.viewModel.dispatch(CurrentIssueViewModel.Action.AccessRequestResult(issue.readerUrl, issue.pubId, granted = true))
        // nextStartedActivity removes and returns the next intent the activity started, and gives
        // null until the reader is launched, so waitFor polls it.
        val reader = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("com.valtalia.enews.reader.action.VIEW", reader.action)
        // The first path recorded by EpaperStandIn must be this file, so opening the issue fetched
        // it before anything else.
        assertEquals("cciobjects.json", EpaperStandIn.requests.first())
        // the main issue shows ads: the handler holds the region's interstitial pages from the backend
        assertEquals("9,13,17,21", (activity.application as KlzApp).interstitialServiceHandler.getInterstitialString())
    }

    @Test
    fun aClickedIssueReachesTheCollectorWaitingForIt() = runBlocking {
        val url = "https://epaper.example/reader/graz/20261216"
        // UNDISPATCHED runs the collector at once on this thread up to its first suspension, so it
        // is already collecting before click is called below; filterNotNull skips the null state,
        // and after 2_000 ms withTimeoutOrNull yields null, which fails the assert.
        val opened = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(2_000) { CurrentIssueClickManager.issueClickState.filterNotNull().first() }
        }
        CurrentIssueClickManager.click(url)
        assertEquals(url, opened.await())
    }

    @Test
    fun aRegionChosenInThePickerIsKeptAndItsIssuesLoad() = epaperTab { activity, _, tab ->
        waitFor { tab.viewModel.currentState.currentIssues.takeIf { it.isNotEmpty() } }
        // Opens the region picker; Robolectric records the latest popup window on the
        // application's shadow.
        tab.binding.containerRegion.performClick()
        val popup = waitFor { shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing } }
        val carinthia = popup.contentView.findViewById<RecyclerView>(R.id.carinthiaRegionsList)
        // Polls until the Carinthia list has bound a TextView reading exactly "Klagenfurt", then
        // taps it.
        waitFor { SignedInApp.all<TextView>(carinthia).firstOrNull { it.text == "Klagenfurt" } }.performClick()
        // the region's newest issue, and the region stays chosen
        waitFor { tab.viewModel.currentState.currentIssues.takeIf { it.map { it.issue.pubId } == listOf("klz_klagenfurt_20261216") } }
        assertEquals("Klagenfurt", tab.binding.tvRegion.text.toString())
        // The choice is persisted: the region flow yields KLAGENFURT, which freshInstall later
        // resets to Graz.
        assertEquals(EpaperRegion.KLAGENFURT, runBlocking { SignedInApp.app.prefDataRepo.epaperRegionFlow.first() })
        // a date picked then loads that day's issue of the chosen region
        tab.viewModel.dispatch(CurrentIssueViewModel.Action.SetSelectedDate(SimpleDateFormat("yyyy-MM-dd").parse("2026-12-15")))
        // The wait ends once the first issue is no longer the 20261216 one, and the next line
        // checks it is exactly the 15 December issue of Klagenfurt.
        val picked = waitFor { tab.viewModel.currentState.currentIssues.takeIf { it.firstOrNull()?.issue?.pubId != "klz_klagenfurt_20261216" } }
        assertEquals(listOf("klz_klagenfurt_20261215"), picked.map { it.issue.pubId })
    }

    @Test
    fun theArchiveListsTheChosenMonthsIssuesNewestFirst() = epaperTab { activity, host, tab ->
        // the device is online (the archive asks; Robolectric's default network has no internet capability)
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        waitFor { tab.binding.archiveButton.takeIf { it.isShown } }.performClick()
        // The archive is opened in the same nav host, so it becomes that host's primary navigation
        // fragment.
        val archive = waitFor { host.childFragmentManager.primaryNavigationFragment as? IssueArchiveScreen }
        val day = SimpleDateFormat("yyyy-MM-dd")
        // a tap on the month opens the month picker
        waitFor { archive.binding.tvDate.takeIf { it.isShown } }.performClick()
        (waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The month picker is dismissed with its negative button; the month is then set through
        // the view model instead, once it has stopped loading.
        waitFor { archive.viewModel.takeIf { !it.currentState.isLoading } }
            .dispatch(IssueArchiveViewModel.Action.SetSelectedDate(day.parse("2026-12-01"), day.parse("2026-12-31")))
        // allIssues mixes month titles and issues; for 1 to 31 December the expected list is the
        // title 2026-12 followed by three Graz issues from the 16th down to the 14th.
        val items = waitFor { archive.viewModel.currentState.allIssues.takeIf { it.size > 1 } }
        assertEquals(listOf("2026-12", "klz_graz_20261216", "klz_graz_20261215", "klz_graz_20261214"), items.map {
            if (it is AllIssuesAdapterItem.EpaperIssue) it.issue.pubId else (it as AllIssuesAdapterItem.EPaperArchiveTitle).title
        })

        // an issue not yet downloaded opens once access is granted: it is downloaded and shown in the reader
        val issue = (items[2] as AllIssuesAdapterItem.EpaperIssue).issue
        // Adapter position 2 is the 20261215 issue taken above, since position 0 is the title;
        // findViewHolderForAdapterPosition stays null until that row is laid out.
        waitFor { archive.binding.issueRecycler.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<ImageView>(R.id.ivIssue) }.performClick()
        // no reader has access: the experience service answers the tap with the e-paper offer
        waitFor { archive.viewModel.currentState.issueAccessFailed?.takeIf { it == issue.readerUrl } }
        // The archive's AccessRequestResult takes only the reader URL and the flag, unlike the
        // current-issue action, which also takes the pubId.
        archive.viewModel.dispatch(IssueArchiveViewModel.Action.AccessRequestResult(issue.readerUrl, granted = true))
        assertEquals("com.valtalia.enews.reader.action.VIEW", waitFor { shadowOf(activity).nextStartedActivity }.action)
        assertEquals("cciobjects.json", EpaperStandIn.requests.first())
    }

    /**
     * Passes 40_000 as the limit and 50 as the step to SignedInApp.until; a null result becomes an
     * IllegalStateException "timed out", so any wait that never yields a value fails the test.
     */
    private fun <T : Any> waitFor(value: () -> T?): T = SignedInApp.until(40_000, 50, value) ?: error("timed out")
}
