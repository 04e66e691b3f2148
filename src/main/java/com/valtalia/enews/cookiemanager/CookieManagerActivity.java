package com.valtalia.enews.cookiemanager;

import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the reader screens that show web content: the web view cookies are written to storage
 * whenever the screen goes to the background.
 */
public abstract class CookieManagerActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        super.onPause();
        CookieManager.getInstance().flush();
    }
}
