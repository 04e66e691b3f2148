package se;

import java.util.HashMap;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a VAST error a remote log tells of. */
public class VastErrorLogNode implements FeedbackNode {
    private final Map<String, Object> content = new HashMap<>();

    public VastErrorLogNode(String loaderClassName, String vastXml, int errorType, int statusCode, Map<String, ?> descriptionParams) {
        content.put("loader", loaderClassName);
        content.put("vast", vastXml);
        content.put("errorType", errorType);
        content.put("statusCode", statusCode);
        content.put("params", descriptionParams);
    }

    @Override
    public String getName() { return "vastError"; }

    @Override
    public Map<String, Object> getContent() { return content; }
}
