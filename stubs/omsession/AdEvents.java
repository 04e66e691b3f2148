package omsession;

import com.iab.omid.library.smartadserver1.adsession.media.VastProperties;

/** Stand-in for the IAB Open Measurement SDK as the Smart AdServer SDK bundles it (not served by any registry): the impression and loaded events of a session. Measurement is not rebuilt: nothing is recorded. */
public final class AdEvents {
    private AdEvents() {
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents();
    }

    public void impressionOccurred() {
    }

    public void loaded() {
    }

    public void loaded(VastProperties properties) {
    }
}
