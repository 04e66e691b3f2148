package io.didomi.sdk

import android.webkit.JavascriptInterface

/**
 * The `androidInterface` object the web notice ([WebViewUIFragment]) calls back into: status
 * changes and resource errors go to [NoticeViewModel], and the visibility callbacks keep its
 * notice / preferences / vendors flags in step with what the web page shows.
 */
internal class WebViewJsInterface(private val model: NoticeViewModel) {

    @JavascriptInterface
    fun onUserStatusChanged(status: String) = model.onUserStatusChanged(status)

    @JavascriptInterface
    fun onResourceError(error: String) = model.onResourceError(error)

    @JavascriptInterface
    fun onNoticeShown() {
        model.noticeVisible = true
    }

    @JavascriptInterface
    fun onNoticeHidden() {
        model.noticeVisible = false
        if (!model.preferencesVisible && !model.vendorsVisible) model.dismissUi()
    }

    @JavascriptInterface
    fun onPreferencesShown() {
        model.preferencesVisible = true
    }

    @JavascriptInterface
    fun onPreferencesHidden() {
        model.preferencesVisible = false
        if (!model.noticeVisible && !model.vendorsVisible) model.dismissUi()
    }

    @JavascriptInterface
    fun onVendorsShown() {
        model.vendorsVisible = true
    }

    @JavascriptInterface
    fun onVendorsHidden() {
        model.vendorsVisible = false
        if (!model.noticeVisible && !model.preferencesVisible) model.dismissUi()
    }

    @JavascriptInterface
    fun dismiss() = model.dismissUi()
}
