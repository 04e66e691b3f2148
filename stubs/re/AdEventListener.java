package re;

import java.util.Map;

/** Stand-in for the Smart AdServer SDK (not served by any registry): hears of VAST errors to log them. */
public interface AdEventListener {
    void logVastError(String vastLoaderName, String vastLoaderClassname, int errorType, int statusCode, String vastXmlDocument, Map<String, ? extends Object> descriptionParams);
}
