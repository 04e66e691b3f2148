/*
 * Exposes a set of methods to page JavaScript, each forwarding to the bound VDARWebView or to
 * PlatformHelper. Callback calls build a script that names a page-supplied function and run it
 * back through executeJS, and alert() builds a native dialog on the view's thread.
 */
package com.ixtanix.android.vdarsdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

public class VDARJavascriptInterface {

    public VDARWebView mWebView;

    /** Binds the interface to the given web view */
    public VDARJavascriptInterface(VDARWebView webview) {
        mWebView = webview;
    }

    @JavascriptInterface
    public void openInternalURL(String url) {
        mWebView.openInternalURL(url);
    }

    @JavascriptInterface
    public void playMovie(String uri) {
        mWebView.playMovie(uri);
    }

    @JavascriptInterface
    public int getAPIVersion() {
        return 4;
    }

    @JavascriptInterface
    public void getPhoneLanguageCallbackString(String callbackFunction) {
        // The callback text is inserted as given, with the language in single quotes: "onLang" and
        // "en" give var c = onLang; c('en').
        String js = "var c = " + callbackFunction + "; c('" + PlatformHelper.getPhoneLanguage() + "')";
        mWebView.executeJS(js);
    }

    @JavascriptInterface
    public void getUserLocalizationCallbackString(String callbackFunction) {
        // Produces a call such as cb(1.5,2.5), with latitude first and longitude second.
        String js = callbackFunction + "(" + PlatformHelper.getDeviceLatitude() + "," + PlatformHelper.getDeviceLongitude() + ")";
        mWebView.executeJS(js);
    }

    @JavascriptInterface
    public void evalAnnotationJS(String js) {
        mWebView.evalAnnotationJS(js);
    }

    @JavascriptInterface
    public void prompt(String message) {
        PlatformHelper.showAlert(message, "");
    }

    @JavascriptInterface
    public void closeBrowser() {
        mWebView.closeBrowser();
    }

    @JavascriptInterface
    public void alert(final String text, final String title){
        // JavaScript interface methods run off the UI thread, so the dialog is built through post
        // on the view's thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(mWebView.getContext())
                        .setMessage(text)
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                // The title is set only when it is non-empty.
                if (title != null && title.length() > 0) {
                    dialog.setTitle(title);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
    }


}
