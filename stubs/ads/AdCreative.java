package ads;

import java.io.Serializable;

/** Stand-in for the Smart AdServer SDK (not served by any registry): an ad of a mediation network that an ad element may carry instead of its own creative. */
public class AdCreative implements Serializable {
    public String networkName;
    public String adapterClassName;
    private int width;
    private int height;

    public AdCreative(String networkName, String adapterClassName, int width, int height) {
        this.networkName = networkName;
        this.adapterClassName = adapterClassName;
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** Tells the mediation network that its ad was displayed; no network is called here. */
    public void notifyDisplayed() {
    }
}
