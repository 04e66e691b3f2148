/*
 * Video-capable web chrome client that forwards layout, group and web view to the base class with
 * null for the view.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.view.ViewGroup

class SpanFragment2VideoEnabledWebChromeClient(
    layout: View,
    webView: DigitalWebView,
    group: ViewGroup
) :
    VideoEnabledWebChromeClient(
        layout,
        group,
        null,
        webView
    )
