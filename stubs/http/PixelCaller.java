package http;

/** Stand-in for the Smart AdServer SDK (not served by any registry): calls tracking pixel urls. */
public interface PixelCaller {
    void sendPixel(String url, boolean retryOnFailure);
}
