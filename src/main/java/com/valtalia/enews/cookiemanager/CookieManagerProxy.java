/*
 * Bridges java.net cookie handling to the WebView CookieManager, so HTTP connections and web views
 * share a single cookie store.
 */
package com.valtalia.enews.cookiemanager;

import android.webkit.CookieManager;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the app's HTTP connections share cookies with the web views: cookies are read from and
 * stored into the WebView CookieManager.
 */
public class CookieManagerProxy extends CookieHandler {

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        Map<String, List<String>> result = new HashMap<>();
        // With no stored cookie, the method returns an empty map, and no Cookie header is added.
        String cookie = CookieManager.getInstance().getCookie(uri.toString());
        if (cookie != null) {
            result.put("Cookie", Collections.singletonList(cookie));
        }
        return result;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            // Header names are compared without regard to case. A null key, which some connections
            // use for the status line, is skipped.
            if (header.getKey() != null && header.getKey().equalsIgnoreCase("Set-Cookie")) {
                for (String value : header.getValue()) {
                    // Each Set-Cookie value is stored on its own under the full request URI.
                    CookieManager.getInstance().setCookie(uri.toString(), value);
                }
            }
        }
    }
}
