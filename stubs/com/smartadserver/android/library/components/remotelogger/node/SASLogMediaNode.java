package com.smartadserver.android.library.components.remotelogger.node;

import java.util.HashMap;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the media (video) details a display error is logged with. */
public class SASLogMediaNode implements FeedbackNode {
    private final String mediaUrl;
    private final String mediaType;

    public SASLogMediaNode(String mediaUrl, String mediaType) {
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
    }

    @Override
    public String getName() { return "media"; }

    @Override
    public Map<String, Object> getContent() {
        Map<String, Object> content = new HashMap<>();
        content.put("url", mediaUrl);
        content.put("type", mediaType);
        return content;
    }
}
