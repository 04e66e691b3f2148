/*
 * Opens a web page in a full-screen web view, without a camera or AR session. createViewIntent
 * stores the URL and model path as extras, and onCreate reads them back under the same keys and
 * loads the page.
 */
package com.ixtanix.android.vdarsdk.arcore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class IxtanixArFallbackActivity extends AppCompatActivity {

    public static final String INTENT_EXTRA_KEY_URL = "url";
    public static final String INTENT_EXTRA_KEY_PATH = "modelpath";

    public static Intent createViewIntent(Context context, String url, String path) {
        Intent intent = new Intent(context, IxtanixArFallbackActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_URL, url);
        intent.putExtra(INTENT_EXTRA_KEY_PATH, path);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing this activity selects the Activity constructor, because the Context constructor
        // always throws.
        IxtanixArWebView webView = new IxtanixArWebView(this);
        setContentView(webView);

        String url = getIntent().getStringExtra(INTENT_EXTRA_KEY_URL);
        // With no URL extra, nothing is loaded and the web view stays empty.
        if (url != null) {
            String path = getIntent().getStringExtra(INTENT_EXTRA_KEY_PATH);
            // A null or empty path, or an http/https URL, makes the web view load the URL
            // unchanged.
            webView.loadUrl(url, path);
        }
    }

}
