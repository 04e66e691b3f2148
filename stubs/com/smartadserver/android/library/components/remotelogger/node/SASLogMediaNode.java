package com.smartadserver.android.library.components.remotelogger.node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the media (video) details a remote log carries. */
public class SASLogMediaNode implements FeedbackNode {
    public enum MediaType { VIDEO, AUDIO, IMAGE }

    public enum ContainerType { MP4, WEBM, HLS, UNKNOWN }

    private final Map<String, Object> content = new HashMap<>();

    public SASLogMediaNode(MediaType mediaType, ContainerType containerType, String fileUrl, long fileSize, long fileLoadingTime, long resourceSize, long mediaSize, List totalBitrates, List videoBitrates) {
        content.put("type", mediaType != null ? mediaType.name() : null);
        content.put("container", containerType != null ? containerType.name() : null);
        content.put("url", fileUrl);
        content.put("fileSize", fileSize);
        content.put("fileLoadingTime", fileLoadingTime);
        content.put("resourceSize", resourceSize);
        content.put("mediaSize", mediaSize);
        content.put("totalBitrates", totalBitrates);
        content.put("videoBitrates", videoBitrates);
    }

    @Override
    public String getName() { return "media"; }

    @Override
    public Map<String, Object> getContent() { return content; }
}
