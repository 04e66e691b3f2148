package bidding;

import java.io.Serializable;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the price of a bidding ad and its currency. */
public class BidPrice implements Serializable {
    public final double price;
    public final String currency;

    public BidPrice(double price, String currency) {
        this.price = price;
        this.currency = currency;
    }
}
