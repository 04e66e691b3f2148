/*
 * Video-capable web chrome client for page bundles; the arguments are reordered to match the base
 * order of layout, group, view, web view.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SpanFragment2PreparePageBundleWebChromeClient(
    layout: FrameLayout,
    view: View?,
    webView: DigitalWebView,
    group: ViewGroup
) : VideoEnabledWebChromeClient(
    layout,
    group,
    view,
    webView
)
