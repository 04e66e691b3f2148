package viewability;

import java.io.Serializable;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a tracking url to call once the ad was viewable enough for long enough. */
public class ViewabilityTrackingItem implements Serializable {
    public final String url;
    public final double minViewablePercent;
    public final long minDurationMillis;

    public ViewabilityTrackingItem(String url, double minViewablePercent, long minDurationMillis) {
        this.url = url;
        this.minViewablePercent = minViewablePercent;
        this.minDurationMillis = minDurationMillis;
    }
}
