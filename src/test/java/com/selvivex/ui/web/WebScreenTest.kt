/*
 * Checks that opening an in-app web screen loads its URL with the reader's parameters and token
 * cookie, and shows the given title.
 */
package com.selvivex.ui.web

import android.webkit.CookieManager
import android.webkit.WebView
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.util.extensionfunctions.openWebScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    @get:Rule val signedIn = SignedInApp.signedIn()

    @Test
    fun anInAppWebPageLoadsItsUrlWithTheReadersToken() {
        val url = "https://www.newspaper.example/service/gewinnspiel"
        // The screen is opened with a URL and a title; the flags are passed as true and false.
        SignedInApp.main { it.openWebScreen(url, "Gewinnspiel", true, false) }.use { s ->
            s.onActivity { a ->
                val loaded = SignedInApp.until { (SignedInApp.front(a) as? WebFragment)?.view?.let { shadowOf(it.findViewById<WebView>(R.id.webview)).lastLoadedUrl } }
                // The URL must be followed by a vid query parameter and must contain
                // inappwebview=true.
                assertTrue("$loaded", loaded!!.startsWith("$url?vid=") && "inappwebview=true" in loaded)
                assertEquals("Gewinnspiel", a.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
                // The reader's token must be set as a cookie for the page's URL.
                assertTrue(CookieManager.getInstance().getCookie(url).contains("user-token=reader-token-1"))
            }
        }
    }
}
