/*
 * Hosts the epaper search screen and reacts to effects from its view model. StartSearchView embeds
 * a search fragment whose channel is built from the stored region. StartComposer runs a composer
 * flow whose results tell the view model whether access to a document was granted. OpenDoc opens
 * an issue that IssueManager already holds, or downloads it first. On resume, a logged-in user
 * triggers a fresh access request for the document whose access failed, so the flow can continue
 * after signing in.
 */
package com.selvivex.ui.epaper.search

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import at.florianschuster.control.bind
import com.valtalia.enews.Doc
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.nativesearchkit.search.SearchFragment
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.databinding.FragmentEpaperSearchBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.epaper.EpaperUtils
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.Page
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.lockScreenToPortrait
import com.selvivex.util.startComposer
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import reactivecircus.flowbinding.android.view.clicks
import app.util.SearchUtils

private const val layout = R.layout.fragment_epaper_search

@AndroidEntryPoint
class EpaperSearchFragment: Hilt_EpaperSearchFragment<EpaperSearchViewModel>(R.layout.fragment_epaper_search) {

    private val binding: FragmentEpaperSearchBinding by viewBinding(FragmentEpaperSearchBinding::bind)
    private val navController by lazy { findNavController() }
    @Inject lateinit var prefDataRepo: PrefDataRepo
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var elroNexManager: ElroNexManager
    @Inject lateinit var pianoAbohubApi: PianoAbohubApi
    /**
     * Holds at most one composer flow; startComposer cancels the previous job before it stores a
     * new one.
     */
    var composerJob: Job? = null
    /**
     * Set to true when onResume dispatches an access refresh.
     */
    var accessCheckDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it fires again whenever the fragment is created anew, including
        // after recreation.
        tracker.trackPianoOverviewPageDisplay(pageName = Page.EPAPER_SEARCH)
        // The view model is scoped to this fragment through ViewModelProvider(this).
        viewModel = ViewModelProvider(this).get(EpaperSearchViewModel::class.java)
        // Both collectors below use launchIn(this), so they run in the scope this block provides
        // and stop with it.
        launchWhenResumedCancelWhenPaused {
            binding.toolbarlayout.toolbarTitle.setText(getString(R.string.epaper_search_toolbar_title))
            binding.toolbarlayout.ivBack.isVisible = true
            lockScreenToPortrait(lifecycle)

            binding.toolbarlayout.ivBack.clicks()
                .onEach { navController.navigateUp() }
                .launchIn(this)

            // StartSearchView embeds the search, StartComposer runs the composer for a document,
            // and OpenDoc opens a document's issue.
            viewModel.effects
                .onEach { effect ->
                    when(effect) {
                        is EpaperSearch.Effect.StartSearchView -> {
                            // Search channel name is derived from the selected region
                            val regionName = runBlocking { prefDataRepo.epaperRegionFlow.first() }.regionName.lowercase()
                            // For example, region "St. Goar" is lowercased to "st. goar", the
                            // space becomes "st._goar" and the dot gives "st__goar", so the
                            // channel is "klz_st__goar".
                            val ccisearch = "klz_".plus(regionName.replace(" ", "_").replace(".", "_"))
                            val fragment = SearchFragment.newInstance(
                                "https://digital.newspaper.example/ccidist-ws/klz/",
                                true,
                                ccisearch,
                                javaClass.name,
                                false,
                                true,
                                null,
                                2023,
                                12)
                            // The search fragment goes into the activity's fragment manager;
                            // commit() only schedules the replace, and the TrackView dispatch
                            // below follows it.
                            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.search_container, fragment).commit()
                            viewModel.dispatch(EpaperSearch.Action.TrackView)
                        }
                        is EpaperSearch.Effect.StartComposer -> startComposer(effect.item)
                        is EpaperSearch.Effect.OpenDoc -> openIssue(effect.document)
                    }
                }
                .launchIn(this)
        }
    }


    /**
     * The request is started from the activity, so its result goes to the activity. Navigation
     * tracking happens only if a wall impression set a payload; "login" maps to "einloggen" and
     * any other start value maps to "registrieren".
     */
    private fun goToAuth(start: String, trackingPayload : GeneralNavigationArea?) {
        requireActivity().startActivityForResult(AuthActivity.newInstance(null, true, start), 7467)
        trackingPayload?.let { tracker.trackPianoNavigationSelection(generalNavigationArea = it, navigationElement = if(start == "login") "einloggen" else "registrieren") }
    }


    private fun openIssue(item: Doc) {
        // The document's issue and publication ids form a CCI objects URL. A chain of
        // InternalURLHandler conversions then turns it into the issue id used for the IssueManager
        // lookup.
        val docUrl = SearchUtils.buildCciObjectsUrl("https://digital.newspaper.example/ccidist-ws/klz/", item.issue_id, item.publication_id)
        val issueId = InternalURLHandler.issueIdFromIssueUrl(InternalURLHandler.cciObjectJsonUrlFromHttpUrl(InternalURLHandler.httpUrlfromEPub(docUrl)))
        val issue = IssueManager.getInstance().get(issueId)
        // The article name from the filename goes to both open paths, so either one can reach the
        // found article.
        val internalLink = SearchUtils.extractArticleHtmlName(item.articlefilename)
        // Only the open calls run inside runCatching; an exception from the URL and id steps above
        // is not caught here.
        runCatching {
            when (issue) {
                null -> {
                    // An issue that IssueManager does not hold yet is downloaded from docUrl
                    // before it opens.
                    EpaperUtils.downloadAndOpenIssue(docUrl, requireActivity(), internalLink)
                }
                else -> {
                    EpaperUtils.openIssue(issue, requireActivity(), internalLink)
                }
            }
        }.onFailure {
            // Failures in either open path show a short toast and are logged.
            Toast.makeText(requireContext(), "Beim Öffnen ist ein Fehler aufgetreten", Toast.LENGTH_SHORT).show()
            Timber.e(it)
        }
    }

    private fun startComposer(item: Doc) {
        // The result lambda captures this variable and updates it on wall impressions, so a later
        // login or register uses the last wall seen. If no impression came first, it stays null
        // and goToAuth skips tracking.
        var trackingPayload : GeneralNavigationArea? = null

        // Cancelling first keeps two composer flows from driving the same views and dispatching
        // results twice.
        composerJob?.cancel()
        // Collected in lifecycleScope, this flow follows the fragment's lifecycle rather than the
        // resumed-only scope used for effects. The lambda supplies freemiumWebview as the web
        // view.
        composerJob =
            requireActivity().startComposer("www.newspaper.example", tracker, null, "epaper", prefDataRepo = prefDataRepo) { _, _ -> binding.freemiumWebview }
                .bind { result ->
                    when (result) {
                        is PianoComposeResult.TrackElroNex -> elroNexManager.trackEvent(result.event)

                        PianoComposeResult.StartingController -> {
                            // The composer view shows up and access is reported as refused for the
                            // current document.
                            binding.composerView.isVisible = true
                            viewModel.dispatch(EpaperSearch.Action.AccessRequestResult(item, granted = false))
                        }

                        PianoComposeResult.NonSite -> {
                            // The composer view hides and access is reported as granted.
                            binding.composerView.isVisible = false
                            viewModel.dispatch(EpaperSearch.Action.AccessRequestResult(item, granted = true))
                        }

                        is PianoComposeResult.PCError -> {
                            // Errors are only logged; the composer view's visibility and access
                            // state stay as they were.
                            Timber.tag("ComposeFlow").d(result.exception.toString())
                        }

                        is PianoComposeResult.StartIAP -> {
                            (requireActivity() as MainActivity).startIAP(result.androidParams)
                        }

                        is PianoComposeResult.StartLogin -> {
                            goToAuth("login", trackingPayload)
                        }

                        is PianoComposeResult.StartRegister -> {
                            goToAuth("register", trackingPayload)
                        }

                        is PianoComposeResult.LoginwallOfferImpression -> {
                            trackingPayload = GeneralNavigationArea.LOGWALL
                        }
                        is PianoComposeResult.RegwallOfferImpression -> {
                            trackingPayload = GeneralNavigationArea.REGWALL
                        }
                        is PianoComposeResult.PaywallTermImpression -> Unit

                        is PianoComposeResult.Close -> {
                            // Close only hides the view and does not report an access result.
                            binding.composerView.isVisible = false
                        }

                        is PianoComposeResult.OnHandleUrl -> {
                            // URLs from the composer go through UrlHandler with this fragment's
                            // nav controller.
                            UrlHandler(navController).openUrl(result.url)
                        }

                        else -> Unit
                    }
                }
                .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        // The navigation area reset comes before super.onDestroy().
        tracker.resetEpaperNavigationArea()
        super.onDestroy()
    }


    override fun onResume() {
        // The check runs before super.onResume() and reads currentState directly, so it sees
        // whatever failure the view model last recorded. Nothing is dispatched when the user is
        // logged out or no failure was recorded.
        if (pianoAbohubApi.isUserLoggedIn()) {
            viewModel.currentState.issueAccessFailed?.let {
                accessCheckDone = true
                viewModel.dispatch(EpaperSearch.Action.RefreshAccess(it, requireActivity()))
            }
        }
        super.onResume()
    }
}
