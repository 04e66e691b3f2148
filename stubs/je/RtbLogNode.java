package je;

import java.util.HashMap;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the real-time-bidding partner a remote log names. */
public class RtbLogNode implements FeedbackNode {
    private final String partnerName;
    private final String partnerValue;

    public RtbLogNode(String partnerName, String partnerValue) {
        this.partnerName = partnerName;
        this.partnerValue = partnerValue;
    }

    @Override
    public String getName() { return "rtb"; }

    @Override
    public Map<String, Object> getContent() {
        Map<String, Object> content = new HashMap<>();
        content.put("partnerName", partnerName);
        content.put("partnerValue", partnerValue);
        return content;
    }
}
