/*
 * A retained fragment that shows a web popup over a semi-transparent dark backdrop. The popup runs
 * a caller-given script inside a small inline HTML page. Script code reaches Java through a
 * QdsInappJsInterfaceClass exposed as "Android". That class closes the popup by removing the
 * fragment from the activity's content container, and onDestroyView does the same. newInstance
 * must be called before the view is built, since the script is kept in a static field.
 */
package de.daltalix.android.qdslib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class QdsInappFragment extends Fragment {

	/**
	 * Static fields are shared by all instances, so each newInstance call replaces the values for
	 * any fragment already showing.
	 */
	private static WeakReference<Activity> activity;
	private static String javaScriptURL;

	public static QdsInappFragment newInstance(Activity activity, String pJavaScriptURL) {
		QdsInappFragment.activity = new WeakReference<Activity>(activity);
		javaScriptURL = pJavaScriptURL;
		QdsInappFragment fragment = new QdsInappFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance across configuration changes instead of building a new one.
		setRetainInstance(true);
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Context context = getActivity().getApplicationContext();

		View baseView = LayoutInflater.from(context).inflate(R.layout.lib_webview, container, false);

		// When there is saved state, no view is returned, so the popup is not shown again after a
		// restore.
		if (savedInstanceState == null) {
			if (context != null) {
				// Alpha 127 out of 255 makes the backdrop roughly half-opaque black.
				baseView.setBackgroundColor(Color.argb(127, 0, 0, 0));
				WebView myWebView = (WebView) baseView.findViewById(R.id.libwebView);
				myWebView.getSettings().setJavaScriptEnabled(true);
				//set Webview to javaScript Interface for communication from JavaScript to Java
				myWebView.addJavascriptInterface(
						new QdsInappJsInterfaceClass(getActivity()), "Android"
				);
				myWebView.setWebViewClient(new QdsInappWebViewClient(context));

				myWebView.setBackgroundColor(Color.TRANSPARENT);
				// The stored string is placed verbatim as the body of a script tag, not as a src
				// attribute, so it must be script code.
				String summary =
						"<html>\n" +
								"<head>\n" +
								"    <meta charset=\"utf-8\">\n" +
								"    <meta name=\"viewport\" content=\"initial-scale=1.0, width=device-width\">\n" +
								"</head>\n" +
								"<body>\n" +
								"<div>\n" +
								"    <script>" + javaScriptURL + "</script>\n" +
								"</div>\n" +
								"</body>\n" +
								"</html>\n";
				//Load HTML and inject JavaScript
				myWebView.loadData(summary, "text/html", null);
				return baseView;
			}
		} else {
			return null;
		}
		return null;
	}

	@Override
	public void onDestroyView() {
		// getRetainInstance is true once onCreate has run, so this mainly guards against a missing
		// view.
		if (getView() != null && getRetainInstance()) {
			// Removes whatever fragment sits in the container with the content view's id.
			// commitAllowingStateLoss lets this run even after the activity has saved its state.
			FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
			//Remove Fragment when Popup Window is closed
			ft.remove(getActivity().getFragmentManager().findFragmentById(getActivity().findViewById(android.R.id.content).getId()));
			ft.commitAllowingStateLoss();
		}
		super.onDestroyView();
	}

}
