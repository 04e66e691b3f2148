/*
 * A WebView subclass that sets up its settings, exposes a JavaScript bridge named "vdarsdk", and
 * sends link clicks through checkUpdateURLAndLayout. The constructor installs
 * InternalCustomWebViewClient with super.setWebViewClient, while the overridden setWebViewClient
 * only stores the caller's client, so the internal client always runs first and then forwards to
 * it. checkUpdateURLAndLayout hands "external" links to another app, drops "js-frame" calls,
 * resolves relative paths against internalBrowserPath, opens PDFs through PlatformHelper, and adds
 * or removes the bridge per URL before loading. With htmlAnnot set, the URL, movie and JS helpers
 * delegate to the annotation; otherwise they call PlatformHelper on the UI thread.
 */
package com.ixtanix.android.vdarsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.net.URL;

/**
 * This class extends a WebView to perform some additional initialization and add ShouldOverride functionalities.
 */
public class VDARWebView extends WebView { 
	public static final String TAG = "VDARWebView";
	
	/**
	 * Base directory for resolving relative links, also passed to PlatformHelper; set to "" when
	 * there is no intent or the intent has no extras.
	 */
	public String internalBrowserPath;
	
	public VDARHTMLAnnotation htmlAnnot = null;
	
	/**
	 * Each of these constructors passes a null intent, so internalBrowserPath becomes ""; the
	 * AttributeSet is not used.
	 */
	public VDARWebView(Context context) {
		this(null, context);
	}
	
	public VDARWebView(Context context, VDARHTMLAnnotation htmlAnnot) {
		this(null, context);
		this.htmlAnnot = htmlAnnot;
	}
	
	public VDARWebView(Context context, AttributeSet attr) {
		this(null, context);
	}
	
	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	public VDARWebView(Intent intent, Context context){
		super(context);
		// CookieSyncManager.getInstance throws IllegalStateException until createInstance has been
		// called, so the catch creates it once with the application context and starts syncing.
		try {
			CookieSyncManager.getInstance();
		}catch (Exception e){
			CookieSyncManager.createInstance(context.getApplicationContext());
			CookieSyncManager.getInstance().startSync();		
		}
	
		if (intent!=null && intent.getExtras() != null){
			internalBrowserPath = intent.getExtras().getString("internalBrowserPath");
		}
		else{
			internalBrowserPath = "";
		}
		
		getSettings().setJavaScriptEnabled(true);
		getSettings().setAllowFileAccess(true);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setUseWideViewPort(true);
		setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setScrollbarFadingEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setSupportZoom(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowFileAccessFromFileURLs(true);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        
        // The app cache directory is created before its path is given to setAppCachePath.
        File cacheDir = new File(PlatformHelper.getCachePathForModel(null)+"/appCache");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
        
        getSettings().setDatabaseEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAppCachePath(cacheDir.getAbsolutePath());
        getSettings().setDomStorageEnabled(true);
        
        // The bridge is registered for the first load; later navigations add or remove it in
        // checkUpdateURLAndLayout.
        addJavascriptInterface(new VDARJavascriptInterface(this), "vdarsdk");
        
        clearSslPreferences();
        
        // PDFs offered as downloads are not loaded here but opened through PlatformHelper.openPDF.
        // If no page has been opened yet, the hosting browser is closed as well.
        setDownloadListener(new DownloadListener(){

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				if ("application/pdf".equals(mimetype)) {
					stopLoading();
					PlatformHelper.openPDF(url, internalBrowserPath);
					if (!firstPageOpened) {
						closeBrowser();
					}
					firstPageOpened = true;
				}
			}
        	
        });
        
        // Calls the superclass directly because the overridden setWebViewClient below would only
        // store the client.
        super.setWebViewClient(new InternalCustomWebViewClient());
	}
	
	/**
	 * Close the current WebView.
	 */
	public void closeBrowser() {
		// Acts only for a standalone browser (htmlAnnot null). It removes the bridge and finishes
		// the hosting Activity, running at once on the main thread and otherwise posting to the
		// view's queue.
		Runnable runnable = new Runnable() {
			public void run(){
				if (htmlAnnot == null) {
		    		removeJavascriptInterface("vdarsdk");
		    		
		    		if (getContext() instanceof Activity) {
		    			((Activity) getContext()).finish();
		    		}
				}
			}
		};
		
		if (Thread.currentThread() == Looper.getMainLooper().getThread()){
			runnable.run();
		}else{
			post(runnable);
		}
	};
	
	
	/**
	 * Set once a page finishes loading or a PDF is opened; while false, opening a PDF also closes
	 * the browser.
	 */
	public boolean firstPageOpened = false;
    
    /**
     * Checks if the provided URL is valid, if it begins with external it opens the native, corresponding android
     * app. This function should be called instead of overriding shouldOverrideUrlLoading. <br>
     * Examples: <br>
     * * "external://http://www.google.com" will open the android chrome app with www.google.com page
     * * "external://market://details?id=com.example.app" will open the android play store app with
     * the given application.
     * @param url
     * @return null if an It was an "external" link, so "handle by os", else the url.
     */
	public String checkUpdateURLAndLayout(String url, Boolean doUpload){
		if (url==null){
			return null;
		}
		
		if (url.length()>8 && url.toLowerCase().substring(0,8).equals("external")) {
			if (getContext() instanceof Activity) {
				((Activity)getContext()).finish();
			}
			
			String unescapedUrl = url.substring(8);
			if (unescapedUrl.startsWith("://")) {
				unescapedUrl = unescapedUrl.substring(3);
			}
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(unescapedUrl));
			Context activity=VDARSDKController.getAndroidActivity();
			activity.startActivity(intent);
			
			return null;
		} else if (url.length() > 8 && url.toLowerCase().substring(0, 8).equals("js-frame")) {
			VDARSDKController.log(Log.VERBOSE,TAG,"JS call successfully aborted by browser");
			return null;
		}
		
		// A URL that cannot be parsed leaves urlobj null, which triggers the relative-path attempt
		// below.
		URL urlobj = null;
		try {
			urlobj = new URL(url);
		} catch (Exception e) {
			Log.w(TAG, "Error creating URL object", e);
		}
		
		if (urlobj == null) {
			//Trying to resolve relative links
			try {
				url ="file://"+internalBrowserPath+"/"+url;
				urlobj = new URL(url);

				if ("application/pdf".equals(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)))) {
					PlatformHelper.openPDF(url, internalBrowserPath);
					if (!firstPageOpened) {
						closeBrowser();
					}
					firstPageOpened=true;
					return null;
				}
			} catch (Exception e) {
				Log.w(TAG, "Error creating file URL object", e);
			}
		}
		// When doUpload is false, only the resolved URL is returned and nothing is loaded.
		if(doUpload){
			// The native bridge stays only with the SDK's own pages
			if (isTrustedURL(urlobj)) {
				addJavascriptInterface(new VDARJavascriptInterface(this), "vdarsdk");
			} else {
				removeJavascriptInterface("vdarsdk");
			}
			loadUrl(url);
		}
		return url;
	}
	
	/**
	 * Whether a page may use the native bridge: a local file, or a page of the annotation page's own site.
	 */
	private boolean isTrustedURL(URL urlobj) {
		// A file URL is always accepted. Any other URL needs the same protocol as
		// htmlAnnot.urlObject and the same host ignoring case; with no annotation or no annotation
		// URL it is refused.
		if (urlobj == null) {
			return false;
		}
		if ("file".equals(urlobj.getProtocol())) {
			return true;
		}
		URL own = htmlAnnot != null ? htmlAnnot.urlObject : null;
		return own != null && own.getProtocol().equals(urlobj.getProtocol()) && own.getHost().equalsIgnoreCase(urlobj.getHost());
	}
	
	/**
	 * Calls the destroy method of WebView after having removed the javascript interface
	 * and syncronized the cookies.
	 */
	@Override
	public void destroy() {
		// The bridge is removed and cookies are synced before the WebView is torn down.
		removeJavascriptInterface("vdarsdk");
		CookieSyncManager.getInstance().sync();
		super.destroy();
	}
	
    /**
     * Executes the JS in the html annotation
     * @param js
     */
    public void evalAnnotationJS(String js){
        // Does nothing for a standalone browser without htmlAnnot.
        if(htmlAnnot != null){
           htmlAnnot.evalAnnotationJS(js);
        }
    }
    
    @SuppressLint("NewApi")
	public void executeJS(final String js) {
    	// evaluateJavascript runs on the main thread, using the same dispatch as closeBrowser; its
    	// result is discarded because the callback is null.
    	Runnable runnable = new Runnable(){
    		public void run() {
    			evaluateJavascript(js, null);
    		}
    	};
    	
		if (Thread.currentThread() == Looper.getMainLooper().getThread()){
			runnable.run();
		}else{
			post(runnable);
		}
    }
    
    public class InternalCustomWebViewClient extends WebViewClient{
    	/**
    	 * Private, so only the outer view can create it.
    	 */
    	private InternalCustomWebViewClient() {}
    	
    	@Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url){
    		// checkUpdateURLAndLayout already loads the URL, so true is returned to stop the
    		// WebView's own load; with an external client, that client's answer is returned as is.
    		checkUpdateURLAndLayout(url, true);
    		if (externalWebClient!=null){
    			return externalWebClient.shouldOverrideUrlLoading(view, url);
    		}else{
    			return true;
    		}
    	}
    	
    	@Override
    	public void onPageStarted(WebView view, String url, Bitmap favicon){
    		if (externalWebClient!=null){
    			externalWebClient.onPageStarted(view, url, favicon);
    		}else{
    			super.onPageStarted(view, url, favicon);
    		}
    	}
    	
    	@Override
    	public void onPageFinished(WebView view, String url){
    		// Injectes the JS listeners into the DOM
    		String js="";
    		// Resets the callback array on every finished page. Each getPhoneLanguage or
    		// getUserLocalization call pushes its callback and passes the bridge a string naming
    		// its slot, e.g. the first call sends 'window.vdarsdkcallbacks_android[0]', so the
    		// native side can invoke it by that expression.
    		js=js+"window.vdarsdkcallbacks_android=[];";
    		js=js+"vdarsdk.getPhoneLanguage = function(callback) {window.vdarsdkcallbacks_android.push(callback); vdarsdk.getPhoneLanguageCallbackString('window.vdarsdkcallbacks_android['+(window.vdarsdkcallbacks_android.length-1)+']');};";
    		js=js+"vdarsdk.getUserLocalization = function(callback) {window.vdarsdkcallbacks_android.push(callback); vdarsdk.getUserLocalizationCallbackString('window.vdarsdkcallbacks_android['+(window.vdarsdkcallbacks_android.length-1)+']');};";
    		executeJS(js);
    		firstPageOpened = true;
    		if (externalWebClient!=null){
    			externalWebClient.onPageFinished(view, url);
    		}else{
    			super.onPageFinished(view, url);
    		}
    	}
    	
    	@Override
    	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
    		if (externalWebClient!=null){
    			externalWebClient.onReceivedError(view, errorCode, description, failingUrl);
    		}else{
    			super.onReceivedError(view, errorCode, description, failingUrl);
    		}
    	}
    }
    
    /**
     * Client supplied through setWebViewClient; while null, forwarded callbacks fall back to
     * WebViewClient defaults.
     */
    public WebViewClient externalWebClient=null;
    
    @Override
    public void setWebViewClient(WebViewClient client){
    	externalWebClient=client;
    }
	
    /**
     * Requests the html annotation to open a URL
     * @param url
     */
	public void openInternalURL(final String url){
		// Delegates to the annotation when present; otherwise PlatformHelper.openURL runs on the
		// UI thread, posted through VDARSDKController.runOnUiThread when called from another
		// thread.
		if(htmlAnnot != null){
            htmlAnnot.openInternalURL(url);
		}else if(!Looper.getMainLooper().equals(Looper.myLooper())){
            VDARSDKController.runOnUiThread(new Runnable() {
            	public void run(){
        			PlatformHelper.openURL(url, true, true, true, internalBrowserPath);
            	}
            });
		}else{
			PlatformHelper.openURL(url, true, true, true, internalBrowserPath);
		}
	}
	
	/**
	 * Presents a video from an URL to the user
	 * @param url
	 */
	public void playMovie(final String url) {
		// Same dispatch as openInternalURL, using PlatformHelper.playMovie for a standalone
		// browser.
		if(htmlAnnot != null){
            htmlAnnot.playMovie(url);
		}else if(!Looper.getMainLooper().equals(Looper.myLooper())){
            VDARSDKController.runOnUiThread(new Runnable() {
            	public void run(){
        			PlatformHelper.playMovie(url, internalBrowserPath, true, 0.0);
            	}
            });
		}else{
			PlatformHelper.playMovie(url, internalBrowserPath, true, 0.0);
		}
	}
}
