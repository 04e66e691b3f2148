/*
 * Shows a web page in a WebView, loading the URL and optional HTML that the view model's state
 * supplies. onCreate sets up back handling and, inside the resumed-scope helper, collects state to
 * set a token cookie and load the page, collects share effects, and drives the progress bar.
 * onCreateView keeps one inflated view for the fragment's whole life and restores saved WebView
 * history once. onPause hands that history back to the view model, and a non-null saved state then
 * stops the load pipeline from reloading. The inner client sends navigation through UrlHandler,
 * answers HTTP auth from a whitelist, injects consent script after each page and leaves the screen
 * if the renderer dies.
 */
package com.selvivex.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebResourceRequestCompat
import com.selvivex.R
import com.selvivex.databinding.FragmentWebBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.util.UrlHandler
import com.selvivex.util.UrlHandler.Companion.getHeadlessContent
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment() {
    private val viewModel: WebViewModel by viewModels()
    private val args: WebFragmentArgs by navArgs()

    private val navController by lazy { findNavController() }
    private val urlHandler by lazy { UrlHandler(navController) }

    /**
     * Kept from one onCreateView to the next, so the same WebView and its back history survive a
     * destroyed and recreated view until onDestroy clears it.
     */
    private var myView: View? = null

    /**
     * Null before inflation and after onDestroy, which is why every use goes through a null-safe
     * call.
     */
    internal var binding: FragmentWebBinding? = null

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    /**
     * The share and comment items are shown only when the nav arguments enable them; returning
     * false for any other item leaves it to other menu handlers.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_web, menu)
            menu.findItem(R.id.action_share).isVisible = args.shareEnabled
            menu.findItem(R.id.action_comment).isVisible = args.commentEnabled
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_share -> {
                    viewModel.dispatch(WebViewModel.Action.ShareClick)
                    return true
                }
                R.id.action_comment -> {
                    viewModel.dispatch(WebViewModel.Action.CommentsClick)
                    return true
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first steps through the WebView history; with no history left, the callback
        // disables itself and re-sends the back press so the next handler or the default one acts.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.webview?.canGoBack() == true) binding?.webview?.goBack() else {
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
        launchWhenResumedCancelWhenPaused {
            binding?.ivBack?.clicks()
                ?.onEach { navController.navigateUp() }
                ?.launchIn(this)
            // Loads only when the fragment was not restored from a saved instance, the view model
            // holds no WebView state and a URL exists; the custom URL is then de-duplicated and
            // skipped if the WebView already shows it, so resuming does not reload the page.
            viewModel.state
                .distinctUntilChanged { old, new -> old.visitorId == new.visitorId && old.url == new.url && old.webState == new.webState }
                .filter { savedInstanceState == null }
                .filter { it.webState == null }
                .filter { it.url != null }
                .map { it.customUrl }
                .distinctUntilChanged()
                .filter { binding?.webview?.url != it }
                .onEach {
                    // The cookie is written and flushed before loading so the first request
                    // already carries the token; a null access token gives an empty value,
                    // "user-token=".
                    CookieManager.getInstance().apply {
                        // cookie domain: the leading scheme/host part of the url, lower-cased
                        val domain = Regex("^(?:https?:\\/\\/)?(?:[^@\\/\\n]+@)?(?:www\\.)?([^:\\/\\n]+)")
                            .find(it)?.value?.lowercase(Locale.ROOT)
                        setCookie(domain, "user-token=${pianoAbohubApi.accessToken ?: ""}")
                        flush()
                    }
                    // When the state carries HTML, it is shown with the URL as base, so relative
                    // links and cookies resolve against that URL; otherwise the URL itself is
                    // fetched.
                    val html = viewModel.currentState.html
                    if (html != null)
                        binding?.webview?.loadDataWithBaseURL(
                            /* baseUrl = */ it,
                            /* data = */ html,
                            /* mimeType = */ "text/html",
                            /* encoding = */ "utf-8",
                            /* historyUrl = */ null,
                        )
                    else binding?.webview?.loadUrl(it)
                }
                .catch { Timber.e(it) }
                .launchIn(this)

            // A share effect whose chooser is null is dropped without starting anything.
            viewModel.effects
                .onEach { effect ->
                    when (effect) {
                        is WebViewModel.Effect.OpenShareIntent ->
                            effect.createChooser?.let { startActivity(it) }
                    }
                }
                .launchIn(this)
            // The progress bar follows isLoading, and repeated equal values cause no extra
            // visibility updates.
            viewModel.state
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach { binding?.pbIndicator?.isVisible = it }
                .launchIn(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Computed before reuse so restoreState runs only on the first inflation; a reused view
        // already holds its pages.
        val isNew = myView == null
        return (myView ?: inflater.inflate(R.layout.fragment_web, container, false)).also { view ->
            myView = view
            // Rebinding the same view gives a fresh binding object over the kept WebView.
            binding = FragmentWebBinding.bind(view)
            if (isNew) {
                val state = viewModel.currentState.webState
                if (state != null) { binding?.webview?.restoreState(state) }
            }
        }
    }

    /**
     * The view is released here rather than on view destruction, which is what lets it outlive the
     * fragment's view.
     */
    override fun onDestroy() {
        myView = null
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The history saved on every pause lets onCreateView restore it after the fragment is
        // recreated, and it also blocks the load pipeline.
        val bundle = Bundle().also { binding?.webview?.saveState(it) }
        viewModel.dispatch(WebViewModel.Action.SaveState(bundle))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.setText(args.title)

            // Removing first keeps a reused toolbar from holding the provider twice when
            // onViewCreated runs again.
            toolbar.removeMenuProvider(menuProvider)
            toolbar.addMenuProvider(menuProvider)

            webview.apply {
                webViewClient = myWebViewClient

                // JavaScript and DOM storage are on so page scripts and the injected consent
                // script can run.
                settings.userAgentString = "ANDROIDKlz"
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
            }
        }
    }

    private val myWebViewClient = MyWebViewClient()

    inner class MyWebViewClient : WebViewClient() {

        // After each page, the Didomi script is injected once the SDK is ready, and PageLoaded
        // clears the loading state.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val didomi = Didomi.getInstance()
            didomi.onReady { view.evaluateJavascript(didomi.getJavaScriptForWebView()) { } }
            viewModel.dispatch(WebViewModel.Action.PageLoaded)
        }

        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
            // Uses the first whitelist entry whose URL host matches the challenge host; an entry
            // with an unparsable URL is logged and counts as no match, and with no match the
            // request is cancelled.
            val item = viewModel.currentState.whiteListData.firstOrNull { runCatching { isHostMatching(host, URL(it.url).host) }.onFailure { Timber.e(it) }.getOrDefault(false) }
            if (item != null && handler != null) {
                handler.proceed(item.auth?.user, item.auth?.password)
            } else handler?.cancel()
        }

        // Matches an equal host or a subdomain, ignoring case: "api.example.com" matches
        // "example.com" through the ".example.com" suffix, but "badexample.com" does not; a null
        // or empty host never matches.
        private fun isHostMatching(host: String?, allowedHost: String?): Boolean {
            if (host.isNullOrEmpty() || allowedHost.isNullOrEmpty()) return false
            return host.equals(allowedHost, ignoreCase = true) ||
                host.endsWith(".$allowedHost", ignoreCase = true)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean = try {
            // The default returns false, which lets the app die with the renderer, so the screen
            // with the dead WebView is left instead and true is returned.
            super.onRenderProcessGone(view, detail)
            navController.navigateUp()
            true
        } catch (err: Exception) {
            // True is still returned if leaving the screen throws, so the app is not killed along
            // with the renderer.
            Timber.e(err)
            true
        }

        // Returning true cancels the WebView load; returning false lets it load, and each such
        // path first marks the page as loading.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            when {
                request == null || url == null -> {
                    viewModel.dispatch(WebViewModel.Action.PageLoading)
                    return false
                }
                else -> {
                    return if (UrlHandler.isHeadlessContent(url)) {
                        val headless = UrlHandler.headLessContent.value.getHeadlessContent(url)
                        // Event content is opened through UrlHandler only for a non-redirect URL
                        // containing "#event"; any other headless URL loads in the WebView.
                        return if (headless?.type == "event" && request.url?.toString()?.contains("#event") == true && !WebResourceRequestCompat.isRedirect(request)) {
                            UrlHandler(navController).openUrl(url)
                            true
                        } else {
                            viewModel.dispatch(WebViewModel.Action.PageLoading)
                            false
                        }
                    } else urlHandler.openUrl(request.url.toString()).also { if (!it) viewModel.dispatch(WebViewModel.Action.PageLoading) }
                }
            }
        }
    }
}
