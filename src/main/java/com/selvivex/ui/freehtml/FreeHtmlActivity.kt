/*
 * Shows a web page or a raw HTML string in a WebView, driven by FreeHtmlViewModel. While the
 * screen runs, collectors bind the view model's state and effects to the screen: the title goes to
 * the header text, the loading flag switches between the progress bar and the web view, a
 * non-blank url is loaded, and OpenHtml effects load HTML. The WebViewClient reports navigation
 * and page completion back as PageLoading and PageLoaded actions, which closes the loop. Both the
 * system back key and the header back button start MainActivity with its parent stack when this
 * activity is the root of its task.
 */
package com.selvivex.ui.freehtml

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import androidx.core.view.isVisible
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.databinding.ActivityFreehtmlBinding
import com.selvivex.ui.freehtml.FreeHtmlViewModel.Action.PageLoaded
import com.selvivex.ui.freehtml.FreeHtmlViewModel.Action.PageLoading
import com.selvivex.ui.freehtml.FreeHtmlViewModel.Effect.OpenHtml
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

@AndroidEntryPoint
class FreeHtmlActivity : Hilt_FreeHtmlActivity(R.layout.activity_freehtml) {
    /**
     * The view model is scoped to this activity, so it outlives configuration changes.
     */
    val viewModel by viewModels<FreeHtmlViewModel>()
    val binding by viewBinding(ActivityFreehtmlBinding::bind)
    @Inject
    lateinit var tracker: Tracker

    companion object {
        val EXTRA_TITLE = "extra_title"
        val EXTRA_URL = "extra_url"
        val EXTRA_FREEHTML_ARTICLE_ID = "extra_article_id"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = MyWebViewClient()
    }

    fun load(url: String) {
        binding.webview.loadUrl(url)
    }

    fun loadHtml(html: String) {
        // No mime type or encoding is passed, so the html string is handed to the WebView as it
        // is.
        binding.webview.loadData(html, null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
            .apply {
                // Setting the package limits the intent to this app.
                `package` = packageName
            }
        // Only when nothing sits below this activity in the task does back rebuild MainActivity's
        // stack, and the return then skips the default handling.
        if (isTaskRoot) {
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .startActivities()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Every collector below is launched with launchIn(this), so they all share this block's
        // lifetime.
        launchWhenResumedCancelWhenPaused {
            binding.ivBack.clicks()
                .bind {
                    val intent = Intent(this@FreeHtmlActivity, MainActivity::class.java)
                        .apply {
                            `package` = packageName
                        }
                    if (isTaskRoot) {
                        TaskStackBuilder.create(this@FreeHtmlActivity)
                            .addNextIntentWithParentStack(intent)
                            .startActivities()
                    }
                    // Unlike onBackPressed, this path always finishes, even after it has started
                    // MainActivity.
                    finish()
                }
                .launchIn(this)
            viewModel.state
                .distinctMap { it.title }
                .bind { binding.tvTitle.text = it }
                .launchIn(this)
            viewModel.state
                .distinctMap { it.webPageLoading }
                .bind { loading ->
                    binding.pbIndicator.isVisible = loading
                    // The progress bar and the web view are never shown at the same time.
                    binding.webview.isVisible = !loading
                }
                .launchIn(this)
            // distinctMap keeps an unchanged url from reloading on each state emission, and the
            // filter skips blank urls.
            viewModel.state
                .distinctMap { it.url }
                .filter { it.isNotBlank() }
                .bind(::load)
                .launchIn(this)
            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        is OpenHtml -> loadHtml(effect.html)
                    }
                }
                .launchIn(this)
        }
        setupWebView()
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Returning false lets the WebView load the url itself; the dispatch only marks the
            // page as loading so the progress bar shows.
            viewModel.dispatch(PageLoading)
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This clears the loading flag again, which shows the web view.
            viewModel.dispatch(PageLoaded)
        }

        @RequiresApi(26)
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean = try {
            // The default returns false, which lets the app die with the renderer, so the screen
            // with the dead WebView is closed instead and true is returned.
            super.onRenderProcessGone(view, detail)
            finish()
            true
        } catch (e: Exception) {
            // An exception from super or finish is logged, and true is still returned so the app
            // keeps running.
            Timber.e(e)
            true
        }
    }
}
