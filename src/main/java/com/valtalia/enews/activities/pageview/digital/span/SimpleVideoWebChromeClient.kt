/*
 * A VideoEnabledWebChromeClient that passes null where PageVideoWebChromeClient passes its loading
 * view.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.view.View
import android.view.ViewGroup

class SimpleVideoWebChromeClient(
  webViewContent: View,
  webView: DigitalWebView,
  vitalsContainer: ViewGroup) : VideoEnabledWebChromeClient(
  webViewContent,
  vitalsContainer,
  null,
  webView)
