package ads;

import com.smartadserver.android.library.model.SASFormatType;

import java.util.HashMap;

/** Stand-in for the Smart AdServer SDK (not served by any registry): what an ad element tells the remote logger about itself. */
public interface LoggableAdElement {
    String getAdResponseString();

    HashMap getExtraParameterMap();

    SASFormatType getFormatType();

    int getInsertionId();

    bidding.BidPrice getBiddingAdPrice();

    AdCreative getSelectedMediationAd();
}
