package node;

import java.util.Map;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a named node of details that a remote log carries. */
public interface FeedbackNode {
    String getName();

    Map<String, Object> getContent();
}
