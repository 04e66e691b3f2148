package omsession;

import android.webkit.WebView;

import java.util.List;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the partner and the creative (web view or native scripts) a session measures. */
public final class AdSessionContext {
    public final OmPartner partner;
    public final WebView webView;
    public final List verificationScripts;

    private AdSessionContext(OmPartner partner, WebView webView, List verificationScripts) {
        this.partner = partner;
        this.webView = webView;
        this.verificationScripts = verificationScripts;
    }

    public static AdSessionContext createHtmlAdSessionContext(OmPartner partner, WebView webView, String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner, webView, null);
    }

    public static AdSessionContext createNativeAdSessionContext(OmPartner partner, String omidJsScript, List verificationScripts, String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner, null, verificationScripts);
    }
}
