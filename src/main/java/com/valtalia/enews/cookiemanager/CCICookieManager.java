/*
 * Enum singleton whose init makes Android's WebView cookie store accept cookies and installs a
 * process-wide java.net cookie handler.
 */
package com.valtalia.enews.cookiemanager;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.CookieHandler;

@Deprecated
public enum CCICookieManager {

    INSTANCE;

    private void setupCookieManagerProxy(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // This replaces the JVM-wide default, so later java.net HTTP connections route their
        // cookies through this proxy.
        CookieHandler.setDefault(new CookieManagerProxy());
    }

    public void init(Context context) {
        setupCookieManagerProxy(context);
    }

}
