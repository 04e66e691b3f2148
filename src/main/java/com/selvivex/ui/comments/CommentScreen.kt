/*
 * Shows a web comment stream in a WebView and links it to the native app. The view model's state
 * drives the loading indicator and which URL is loaded. Its effects either reload the page or
 * start a composer flow, whose results open login or registration, purchases, tracking or links.
 * The WebView client keeps in-stream routes inside the WebView and hands every other link to
 * urlHandler, while a JavaScript interface lets page scripts dispatch actions back to the view
 * model. onResume saves and overrides the window's status bar and keyboard mode and onPause
 * restores them, so the two must stay paired.
 */
package com.selvivex.ui.comments

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.google.gson.JsonSyntaxException
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.databinding.FragmentCommentBinding
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.startComposer
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONException
import org.json.JSONObject
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class CommentScreen : Hilt_CommentScreen(R.layout.fragment_comment) {

    @Inject lateinit var prefDataRepo: PrefDataRepo
    @Inject lateinit var tracker: Tracker

    @Inject lateinit var elroNexManager: ElroNexManager

    private val navController by lazy { findNavController() }

    private val urlHandler by lazy { UrlHandler(navController) }

    val viewModel: CommentViewModel by viewModels()
    val binding: FragmentCommentBinding by viewBinding(FragmentCommentBinding::bind)
    /**
     * Holds the collection of the current composer flow; it is cancelled before a new composer
     * starts, so results from only one composer are handled at a time.
     */
    var composeJob: Job? = null

    /**
     * These three fields hold what onResume found on the window and are written back by onPause;
     * the defaults matter only if onPause runs without a prior onResume.
     */
    private var previousIsAppearanceLightStatusBars: Boolean = true
    private var previousStatusBarColor: Int = Color.WHITE
    private var previousInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED

    /**
     * Host of the last URL passed to load(). It is null before the first load, so then only
     * news.example hosts count as same host and every HTTP auth request is cancelled.
     */
    private var loadedHost: String? = null

    inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Only comment-stream routes and the illegal-content report on the host of the last
            // load(), or on the news site whose article links are rewritten below, stay inside the
            // WebView. Every other link goes to urlHandler, and returning true stops the WebView
            // from loading it.
            val host = Uri.parse(url).host.orEmpty()
            // For example, m.news.example ends with ".news.example" and counts as same host, while
            // othernews.example neither equals news.example nor has that suffix, so its links go
            // to urlHandler.
            val sameHost = host.equals(loadedHost, ignoreCase = true) ||
                host.equals("news.example", ignoreCase = true) || host.endsWith(".news.example", ignoreCase = true)
            if (sameHost && (url.contains("app-routes") || url.contains("view=illegalContentReport"))) {
                // PageLoading is dispatched before the rewrite decision; PageLoaded comes from
                // onPageFinished once the resulting page finishes.
                viewModel.dispatch(CommentViewModel.Action.PageLoading)
                // The pattern matches "news.example/" followed by eight or more digits and a "?".
                // A URL that already contains app-routes fails it, because non-digits follow the
                // slash.
                val varsRegex = "news\\.example\\/\\d{8,}\\?".toRegex()
                if (varsRegex.containsMatchIn(url)) {
                    val newUrl = url.replace(
                        "news.example",
                        "news.example/app-routes/comment-stream"
                    )
                    // The rewritten URL is loaded directly, and returning true cancels the
                    // original navigation.
                    view?.loadUrl(newUrl)
                    return true
                }
                // Returning false lets the WebView load the in-stream URL unchanged.
                return false
            } else {
                urlHandler.openUrl(url)
                return true
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Only the host of the last load() gets an answer to an auth challenge. A null host,
            // or any other host, is cancelled.
            if (host != null && host.equals(loadedHost, ignoreCase = true)) {
                handler?.proceed("test", "YOUR_HTTP_AUTH_PASSWORD")
            } else {
                handler?.cancel()
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs for every finished page, including one loaded after a rewrite, so the indicator
            // hides once that page is done.
            viewModel.dispatch(CommentViewModel.Action.PageLoaded)
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean = try {
            // The default returns false, which lets the app die with the renderer. The screen
            // with the dead WebView is left instead, any exception is logged, and true is
            // returned so the app keeps running.
            super.onRenderProcessGone(view, detail)
            navController.navigateUp()
            true
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
    }


    @SuppressLint("JavascriptInterface")
    private fun setupWebView() = with(binding) {
        // Page scripts reach the JSInterface methods through a global object of this name. Android
        // calls them on a background thread, not the main thread.
        webview.addJavascriptInterface(JSInterface(), "JSInterface")
        webview.settings.apply {
            // JavaScript must be on for both the stream page and the injected interface.
            javaScriptEnabled = true
            // enable local storage
            domStorageEnabled = true
        }
        webview.webViewClient = MyWebViewClient()
    }

    fun load(url: String) = with(binding) {
        // The user agent is set before loadUrl so the first request of each load already carries
        // it.
        webview.settings.userAgentString = "ANDROIDKlz"
        // loadedHost is updated before loading so links and auth requests from the new page are
        // checked against its host.
        loadedHost = Uri.parse(url).host
        webview.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs this registration during onCreate. The launcher is used by
        // the register and login composer results.
        val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // result codes of a successful login or registration
            when (result.resultCode) {
                // Any other code, including a cancelled login, is ignored.
                1,
                2 -> {
                    viewModel.dispatch(CommentViewModel.Action.UserStateChanged)
                }
            }
        }

        // All collectors share one scope, so they start and stop together.
        launchWhenResumedCancelWhenPaused {
            binding.ivBack.clicks()
                .bind { navController.navigateUp() }
                .launchIn(this)

            // distinctMap re-renders only when webPageLoading changes. The indicator and the
            // WebView always show opposite visibility.
            viewModel.state
                .distinctMap { it.webPageLoading }
                .bind {
                    with(binding) {
                        pbIndicator.isVisible = it
                        webview.isVisible = !it
                    }
                }
                .launchIn(this)

            // Blank URLs are skipped, and distinctMap stops the same URL from loading twice in a
            // row. Reloading an unchanged URL goes through the Refresh effect instead.
            viewModel.state
                .distinctMap { it.url }
                .filter { it.isNotBlank() }
                .bind {
                    with(binding) {
                        // isInvisible hides the composer but keeps its layout space.
                        composerView.isInvisible = true
                        load(it)
                    }
                }
                .launchIn(this)

            viewModel.effects
                .bind {
                    when (it) {
                        is CommentViewModel.Effect.StartComposer -> {
                            binding.composerView.isVisible = true
                            composeJob?.cancel()
                            // The flow is launched in the same resumed scope, so its results are
                            // collected only alongside the other collectors. isPremium picks
                            // "paid" or "comment" as the fifth argument.
                            composeJob = requireActivity().startComposer(
                                "url",
                                tracker,
                                null,
                                if (viewModel.isPremium) "paid" else "comment",
                                null,
                                mutableMapOf(
                                    "comment_path" to listOf("true")
                                ),
                                prefDataRepo,
                            ) { _, _ ->
                                binding.freemiumWebview
                            }.onEach { result ->
                                when (result) {
                                    // Hides the composer and asks the view model to re-check the
                                    // user's state.
                                    PianoComposeResult.NonSite -> {
                                        binding.composerView.isInvisible = true
                                        viewModel.dispatch(CommentViewModel.Action.UserStateChanged)
                                    }
                                    is PianoComposeResult.TrackElroNex -> {
                                        // Tracking events are forwarded unchanged.
                                        elroNexManager.trackEvent(result.event)
                                    }
                                    is PianoComposeResult.RefreshUserStatus -> {
                                    }
                                    is PianoComposeResult.PCError -> {
                                    }
                                    is PianoComposeResult.StartIAP -> {
                                        (requireActivity() as MainActivity).startIAP(result.androidParams)
                                    }
                                    is PianoComposeResult.StartRegister -> {
                                        // The result codes of both registration and login are
                                        // handled by startForResult.
                                        startForResult.launch(
                                            AuthActivity.newInstance(
                                                null,
                                                true,
                                                "register"
                                            )
                                        )
                                    }
                                    is PianoComposeResult.StartLogin -> {
                                        startForResult.launch(
                                            AuthActivity.newInstance(
                                                null,
                                                true,
                                                "login"
                                            )
                                        )
                                    }
                                    is PianoComposeResult.OnHandleUrl -> {
                                        // Links from the composer use the same handler as external
                                        // links from the WebView.
                                        urlHandler.openUrl(result.url)
                                    }
                                    else -> {}
                                }
                            }
                                .launchIn(this)
                        }
                        is CommentViewModel.Effect.Refresh -> {
                            // Loads the effect's URL directly, bypassing the distinct url
                            // collector, so an unchanged URL can be reloaded.
                            with(binding) {
                                composerView.isInvisible = true
                                load(it.url)
                            }
                        }
                        else -> {}
                    }
                }.launchIn(this)
        }
    }

    private inner class JSInterface {

        @JavascriptInterface
        fun ctCloseDSAReportScreen() =
            viewModel.dispatch(CommentViewModel.Action.CloseDSAReportScreenTriggered)

        @JavascriptInterface
        fun ctInsufficientUser() =
            viewModel.dispatch(CommentViewModel.Action.CoralCallbackTriggered)

        /**
         * Expects JSON with a boolean "success". For example, {"success":true} dispatches
         * ActivationCallback(true). Malformed JSON or a missing key raises JSONException and
         * dispatches ActivationCallback(false). Any other exception is rethrown on the calling
         * thread.
         */
        @JavascriptInterface
        fun ctUserVerification(success: String) {
            runCatching {
                val jsonObject = JSONObject(success)
                viewModel.dispatch(
                    CommentViewModel.Action.ActivationCallback(jsonObject.getBoolean("success"))
                )
            }.onFailure {
                when (it) {
                    is JsonSyntaxException, is JSONException -> viewModel.dispatch(
                        CommentViewModel.Action.ActivationCallback(false)
                    )
                    else -> throw (it)
                }
            }
        }
    }

    /**
     * Puts back the keyboard mode, icon appearance and status bar colour that onResume saved.
     */
    override fun onPause() {
        super.onPause()

        requireActivity().window.apply {
            setSoftInputMode(previousInputMode)
            WindowCompat.getInsetsController(
                this,
                binding.root
            ).isAppearanceLightStatusBars = previousIsAppearanceLightStatusBars
            statusBarColor = previousStatusBarColor
        }
    }

    override fun onResume() {
        super.onResume()

        // white status bar with dark icons, no resizing for the keyboard
        requireActivity().window.apply {
            // Each previous value is read before it is overwritten, so onPause can restore exactly
            // what was there.
            previousInputMode = attributes.softInputMode
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            WindowCompat.getInsetsController(
                this,
                binding.root
            ).apply {
                previousIsAppearanceLightStatusBars = this.isAppearanceLightStatusBars
                isAppearanceLightStatusBars = true
            }
            previousStatusBarColor = statusBarColor
            statusBarColor = Color.WHITE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configuration needs the binding, so it runs once the view exists and before any load
        // from the collectors started in onCreate.
        setupWebView()
    }
}
