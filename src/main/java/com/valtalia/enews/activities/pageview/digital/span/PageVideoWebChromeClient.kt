/*
 * A VideoEnabledWebChromeClient for page videos that puts the vitals container before the loading
 * view in the parent's arguments.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class PageVideoWebChromeClient(
  fullscreenLayout: FrameLayout,
  loading: View,
  webView: DigitalWebView,
  vitalsContainer: ViewGroup)
  : VideoEnabledWebChromeClient(
    fullscreenLayout,
    vitalsContainer,
    loading,
    webView)
