/*
 * Hosts the login screen. It decides when to start the login flow, passes the launch data to the
 * view model, and carries out whatever the view model asks for through AuthMvvm.View. onCreate
 * builds the view model, registers this activity for results from the Piano API, runs handleIntent
 * and starts collecting results; onDestroy removes the registration. handleIntent waits for
 * consent handling through Didomi and GDPRManager, unless that has already failed.
 * handleLoginIntent then gives the view model the shared content item, plus any content id and
 * widget, and the view model answers through launchPiano, goToMain, showRetry or finishActivity.
 */
package com.selvivex.ui.authorization

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import at.florianschuster.control.bind
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.databinding.ActivityAuthBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.navigator.finishActivityWithResult
import com.selvivex.ui.base.navigator.showAlert
import com.selvivex.ui.main.MainActivity
import com.selvivex.util.launchWhenCreatedCancelWhenDestroyed
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity<ActivityAuthBinding, AuthMvvm.ViewModel>(), AuthMvvm.View {

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    @Inject
    lateinit var contentItemManager: ContentItemManager

    private var pianoDestination: String? = null

    /**
     * Starts the login flow right away when consent handling has failed. Otherwise it starts the
     * flow once, on whichever comes first: a Didomi error, a finished first init, or the 5 second
     * timeout.
     */
    private fun handleIntent(intent: Intent?) {
        when {
            GDPRManager.hasFailed -> handleLoginIntent(intent)
            else -> {
                // Set when the login flow starts, so the timeout and the init-done callback do not
                // start it a second time.
                var showingDidomi = false
                Didomi.getInstance()
                    .onError {
                        showingDidomi = true
                        handleLoginIntent(intent)
                    }
                // fall back to the login flow if consent handling has not reported back in time
                lifecycleScope.launch {
                    // The timer runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    delay(5000)
                    if (!showingDidomi) {
                        showingDidomi = true
                        handleLoginIntent(intent)
                    }
                }
                // Only a true initDone starts the flow; a false report leaves the timeout as the
                // fallback.
                GDPRManager.isFirstInitDone { initDone ->
                    if (initDone && !showingDidomi) {
                        showingDidomi = true
                        handleLoginIntent(intent)
                    }
                }
            }
        }
    }

    /**
     * When the intent has EXTRA_CONTENT_ITEM_ID, the id is read with -1 as the default. Without
     * that extra, the view model is told it started without an id and still gets the widget extra;
     * with no intent at all, the widget is null.
     */
    private fun handleLoginIntent(intent: Intent?) {
        intent
            ?.also { nonNullIntent ->
                val contentItem = contentItemManager.contentItemHolder.contentItem

                // The content item comes from the shared ContentItemManager holder, not from the
                // intent, and is set before either start call.
                viewModel.setContentItem(contentItem)

                if (nonNullIntent.hasExtra(EXTRA_CONTENT_ITEM_ID))
                    viewModel.startedWithContentItemId(nonNullIntent.getIntExtra(EXTRA_CONTENT_ITEM_ID, -1), nonNullIntent.getStringExtra(EXTRA_PIANO_WIDGET))
                else
                    viewModel.startedWithoutContentItemId(nonNullIntent.getStringExtra(EXTRA_PIANO_WIDGET))
            }
            ?: viewModel.startedWithoutContentItemId(null)
    }

    /**
     * Passes each result emitted by the API's resultSubject to the view model's
     * handleActivityResult until the activity is destroyed; an error in the stream is logged and
     * closes the activity.
     */
    private fun listenForResult(api: PianoAbohubApi) {
        launchWhenCreatedCancelWhenDestroyed {
            api.resultSubject.bind(viewModel::handleActivityResult)
                .catch {
                    Timber.e(it)
                    finishActivity()
                }
                .launchIn(this)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java).apply { progressDialogManager = mProgressDialogManager }
        setAndBindContentView(savedInstanceState, R.layout.activity_auth)

        // This registration is undone by removeResultRegistration in onDestroy.
        pianoAbohubApi.registerForActivityResult(this)

        handleIntent(intent)
        // Retry runs the whole consent-then-login sequence again with the original intent.
        binding.btnRetry.setOnClickListener { handleIntent(intent) }

        listenForResult(pianoAbohubApi)
    }

    public override fun onDestroy() {
        super.onDestroy()
        pianoAbohubApi.removeResultRegistration(this)
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun showToast(text: String) {
        Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
    }

    override fun showDialogView(@StringRes textRes: Int) {
        showAlert(messageRes = textRes, positiveButtonRes = R.string.ok)
    }

    override fun showRetry() = with(binding) {
        retryLayout.visibility = View.VISIBLE
    }

    override fun launchPiano(widgetId: String?) {
        // With no widget id, the "login" widget is used.
        pianoAbohubApi.startPianoLoginFlow(this, widgetId ?: "login", "social-login")
    }

    override fun finishActivity() {
        finish()
    }

    override fun goToMain() {
        Intent(KlzApp.instance.applicationContext, MainActivity::class.java)
            .apply { `package` = packageName }
            .also { startActivity(it) }

        // The main screen is opened first, then this activity closes with result code 2.
        finishActivityWithResult(2)
    }

    companion object {
        const val EXTRA_CONTENT_ITEM_ID = "content_id"
        const val EXTRA_PIANO_WIDGET = "piano_widget"
        const val EXTRA_DEEPLINK_DATA = "key_deeplink_data"
        const val EXTRA_CONTENT_ITEM = "content_item"
        const val EXTRA_STARTED_FROM_COMPOSER = "started_from_composer"

        fun newInstance(): Intent {
            return Intent(KlzApp.instance.applicationContext, AuthActivity::class.java)
                .apply {
                    `package` = KlzApp.instance.applicationContext.packageName
                }
        }

        /**
         * A null id leaves the extra out, so handleLoginIntent takes the path without a content
         * id.
         */
        fun newInstance(contentItemId: Int?): Intent {
            return newInstance()
                .apply {
                    contentItemId?.let { putExtra(EXTRA_CONTENT_ITEM_ID, it) }
                }
        }

        /**
         * The content item itself is not added to the intent; it only decides whether the composer
         * flag and widget extras are added, so a null item yields a bare intent.
         */
        fun newInstance(contentItem: ContentItemDto?, startedFromComposer: Boolean, pianoWidget: String = "register"): Intent {
            return newInstance()
                .apply {
                    contentItem?.let {
                        putExtra(EXTRA_STARTED_FROM_COMPOSER, startedFromComposer)
                        putExtra(EXTRA_PIANO_WIDGET, pianoWidget)
                    }
                }
        }

        fun newInstance(deepLinkString: String): Intent {
            return newInstance()
                .apply {
                    putExtra(EXTRA_DEEPLINK_DATA, deepLinkString)
                }
        }
    }
}
