package viewability;

import android.graphics.Rect;

/** Stand-in for the Smart AdServer SDK (not served by any registry): how much of an ad view is on screen. */
public class ViewabilityState {
    public final boolean viewable;
    public final double visibleRatio;
    public final Rect visibleArea;

    public ViewabilityState(boolean viewable, double visibleRatio, Rect visibleArea) {
        this.viewable = viewable;
        this.visibleRatio = visibleRatio;
        this.visibleArea = visibleArea;
    }
}
