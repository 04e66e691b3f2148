package de.daltalix.android.qdslib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The survey web view's client: a link the survey page follows opens in the browser, not in the
 * popup.
 */
public class QdsInappWebViewClient extends WebViewClient {

	private final Context context;

	public QdsInappWebViewClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no installed app handles this link; keep the survey page as it is
		}
		return true;
	}
}
