package io.piano.android.composer.showtemplate

import android.webkit.JavascriptInterface

/** Stand-in for the Piano Composer SDK (not served by any registry): what a shown template's page can call in the app; the app overrides what it handles. */
open class ComposerJs {
    @JavascriptInterface
    open fun login(eventData: String) {
    }

    @JavascriptInterface
    open fun register(eventData: String) {
    }

    @JavascriptInterface
    open fun close(eventData: String?) {
    }

    @JavascriptInterface
    open fun customEvent(eventData: String) {
    }
}
