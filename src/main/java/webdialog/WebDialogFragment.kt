package webdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import java.util.HashMap

/** A dialog that loads a URL within a WebView.
 *
 * @param url The URL to be loaded.
 * @param additionalHttpHeaders Optional map of request headers
 */
abstract class WebDialogFragment() : AppCompatDialogFragment() {

    /**
     * Lazy, so arguments are read on first use; without a URL, about:blank loads.
     */
    private val url by lazy { readUrl(this) }
    private val headers by lazy { readHeaders(this) }
    private var shouldLoad: Boolean = false

    private var webView: WebView? = null

    /** Gets the reference to the WebView instance that will be showed by the dialog.
     *
     * Use this method to read configure, interact with the WebView.
     */
    fun getWebView(): WebView? = webView

    /** Handler that will communicate the webview with the dialog.
     *
     * Inject dependencies or delegates using this property.
     */
    var jsInterface: JsInterface? = null

    /** Base class constructor that must be called by subclasses in order to share parameters. */
    constructor(url: String, additionalHttpHeaders: Map<String, String>) : this() {
        // Parameters go into arguments so they are kept when the fragment is recreated through the
        // no-arg constructor.
        arguments = Bundle().apply {
            putString("url", url)
            // Empty headers are not stored, and readHeaders then yields an empty map.
            if (!additionalHttpHeaders.isEmpty()) {
                putSerializable("headers", HashMap(additionalHttpHeaders))
            }
        }
    }

    /** Hook method called by the dialog one-time initialization that allows to set properties or
     * otherwise configure the WebView (the receiver) before the content load.
     *
     * @param jsInterface: Concrete handler implementation to communicate with the dialog.
     */
    abstract fun WebView.configureWebView(jsInterface: JsInterface?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation builds a new WebView, so it must load, including after a restore.
        shouldLoad = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The layout root must be a WebView, or the cast throws.
        val layout = LayoutInflater.from(context).inflate(R.layout.fragment_show, null)
        webView = layout as WebView
        webView?.apply {
            // jsInterface is read once here, so it must be set before the dialog is created.
            configureWebView(jsInterface)
        }

        return AlertDialog.Builder(context)
            .setView(webView)
            .create()
    }

    override fun onStart() {
        super.onStart()
        if (!shouldLoad) {
            return
        }

        // Cleared before loading so later onStart calls do not reload.
        shouldLoad = false

        webView?.apply {
            if (headers.isEmpty()) {
                loadUrl(url)
            } else {
                loadUrl(url, headers)
            }
        }
    }

    companion object {
        private fun readUrl(fragment: WebDialogFragment): String {
            return fragment.arguments?.getString("url") ?: "about:blank"
        }

        @Suppress("UNCHECKED_CAST")
        private fun readHeaders(fragment: WebDialogFragment): Map<String, String> {
            // A missing or non-Map value yields an empty map; entry types are not checked.
            return fragment.arguments?.getSerializable("headers") as? Map<String, String>
                ?: emptyMap()
        }
    }
}
