package se;

import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the metrics a remote log carries, by name. */
public class MapLogNode implements FeedbackNode {
    private final Map<String, Object> metrics;

    public MapLogNode(Map<String, Object> metrics) {
        this.metrics = metrics;
    }

    @Override
    public String getName() { return "metrics"; }

    @Override
    public Map<String, Object> getContent() { return metrics; }
}
