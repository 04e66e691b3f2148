package omsession;

import android.view.View;

import com.iab.omid.library.smartadserver1.adsession.FriendlyObstructionPurpose;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the measurement session of one ad view. Measurement is not rebuilt: nothing is recorded. */
public final class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
    }

    public void start() {
    }

    public void finish() {
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
    }
}
