package se;

import java.util.HashMap;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the error a remote log tells of, with the ad response and ad call it came from. */
public class ExceptionLogNode implements FeedbackNode {
    private final Map<String, Object> content = new HashMap<>();

    public ExceptionLogNode(String description, String adResponse, String adCallUrl, String adCallData) {
        content.put("description", description);
        content.put("adResponse", adResponse);
        content.put("adCallUrl", adCallUrl);
        content.put("adCallData", adCallData);
    }

    @Override
    public String getName() { return "exception"; }

    @Override
    public Map<String, Object> getContent() { return content; }
}
