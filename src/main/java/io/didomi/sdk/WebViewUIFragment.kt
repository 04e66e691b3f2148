/*
 * Full-screen, non-cancelable bottom sheet dialog that hosts a WebView driven by NoticeViewModel.
 * onAttach passes the fragment to visit on getComponent() before it reads uiProvider and model,
 * then makes the model the delegate when uiProvider is a ConsentScreenController. onCreateView
 * chooses which visibility flow dismisses the sheet. onViewCreated wraps the WebView in JsWebView
 * and adds the JS interface, and onDestroyView tears these down and clears the delegate. show adds
 * at most one instance per fragment manager, found by its tag.
 */
package io.didomi.sdk

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager

internal class WebViewUIFragment : BaseBottomSheetDialog() {

    init {
        // Tapping outside cannot close the sheet, and back presses go to backPressedCallback
        // instead.
        isCancelable = false
    }

    /**
     * These lateinit fields must be set before onAttach reads uiProvider and model, or that access
     * throws.
     */
    override lateinit var themeProvider: ThemeProvider
    lateinit var uiProvider: ConsentNoticeState
    lateinit var model: NoticeViewModel

    private var webViewPresenter: JsWebView? = null
    /**
     * Lazy, so model is first read in onViewCreated, after onAttach.
     */
    private val presenter: WebViewJsInterface by lazy { WebViewJsInterface(model) }
    private val dismissHelper = FragmentDismissHelper()

    override val isFullscreen: Boolean
        get() = true

    override fun getTheme(): Int {
        return R.style.Didomi_Theme_BottomSheetDialog_WebViewUI
    }

    override fun onAttach(context: Context) {
        getComponent()?.visit(this)
        (uiProvider as? ConsentScreenController)?.setDelegate(model)
        super.onAttach(context)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Handle the back button event
        override fun handleOnBackPressed() {
            // defer back navigation to the view model
            model.onBackPressed()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.let { it.onBackPressedDispatcher.addCallback(it, backPressedCallback) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.didomi_fragment_webview_ui, container, false)

        // A deeplink argument means the sheet opens on a sub-screen, so it watches sub-screen
        // visibility rather than notice visibility. Example: show(fm, 3) stores 3, so
        // registerForPreferencesState is used.
        if (arguments?.containsKey(DEEPLINK_ARG_KEY) == true) {
            dismissHelper.registerForPreferencesState(this, uiProvider)
        } else {
            dismissHelper.registerForNoticeState(this, uiProvider)
        }

        view.setBackgroundColor(Color.TRANSPARENT)

        return view
    }

    override fun onDestroyView() {
        // With a cached web SDK the JsWebView is destroyed; otherwise it is kept and
        // attachNoticeInterface is called only while an activity is attached.
        if (model.isWebSdkCached()) {
            webViewPresenter?.destroy()
        } else {
            if (activity != null) {
                webViewPresenter?.attachNoticeInterface()
            }
        }

        super.onDestroyView()

        // Dropping the presenter and delegate keeps no reference to the old view or model after
        // the view is gone.
        webViewPresenter = null
        (uiProvider as? ConsentScreenController)?.setDelegate(null)
        backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.didomi_webview)?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            webViewPresenter = JsWebView(it, model)
        }
        // arguments exist only when show stored a deeplink, so this passes null when there is no
        // deeplink, rather than Bundle.getInt's default of 0.
        webViewPresenter?.addJavascriptInterface(presenter, arguments?.getInt(DEEPLINK_ARG_KEY))
    }

    companion object {
        const val DEEPLINK_ARG_KEY = "deeplink"

        fun show(fragmentManager: FragmentManager, deeplinkView: Int? = null) {
            // The tag check stops a second sheet from stacking; if one already exists, the call
            // only logs a warning.
            if (fragmentManager.findFragmentByTag("WebViewUIFragment") == null) {
                val fragment = WebViewUIFragment()
                deeplinkView?.let {
                    fragment.arguments = Bundle().apply {
                        putInt(DEEPLINK_ARG_KEY, deeplinkView)
                    }
                }
                fragment.show(fragmentManager, "WebViewUIFragment")
            } else {
                Log.w("Fragment with tag 'WebViewUIFragment' is already present")
            }
        }
    }
}
