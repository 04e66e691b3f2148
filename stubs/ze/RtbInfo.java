package ze;

import java.io.Serializable;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the real-time-bidding partner an ad element was bought from. */
public class RtbInfo implements Serializable {
    private final String partnerName;
    private final String partnerValue;

    public RtbInfo(String partnerName, String partnerValue) {
        this.partnerName = partnerName;
        this.partnerValue = partnerValue;
    }

    public String getPartnerName() { return partnerName; }

    public String getPartnerValue() { return partnerValue; }
}
