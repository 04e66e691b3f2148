package com.smartadserver.android.library.model;

import java.io.Serializable;

/** Stand-in for the Smart AdServer SDK (not served by any registry): where an ad is asked for: site, page, format, keyword targeting, supply chain and master flag. */
public class SASAdPlacement implements Serializable {
    private final long siteId;
    private final String pageName;
    private final int formatId;
    private final String keywordTargeting;
    private final String supplyChainObjectString;
    private final boolean master;

    public SASAdPlacement(long siteId, String pageName, int formatId, String keywordTargeting) {
        this(siteId, pageName, formatId, keywordTargeting, null, true);
    }

    public SASAdPlacement(int siteId, String pageName, int formatId, String keywordTargeting, String supplyChainObjectString, boolean master) {
        this((long) siteId, pageName, formatId, keywordTargeting, supplyChainObjectString, master);
    }

    public SASAdPlacement(long siteId, String pageName, int formatId, String keywordTargeting, String supplyChainObjectString, boolean master) {
        this.siteId = siteId;
        this.pageName = pageName;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
        this.supplyChainObjectString = supplyChainObjectString;
        this.master = master;
    }

    /** What the app shows as the debug label of an ad slot. */
    @Override
    public String toString() {
        return "SASAdPlacement{siteId=" + siteId + ", pageName=" + pageName + ", formatId=" + formatId + ", keywordTargeting=" + keywordTargeting
                + ", supplyChainObjectString=" + supplyChainObjectString + ", master=" + master + "}";
    }
}
