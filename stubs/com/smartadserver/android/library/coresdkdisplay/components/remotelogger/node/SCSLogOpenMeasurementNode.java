package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node;

import java.util.HashMap;
import java.util.Map;

import node.FeedbackNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the Open Measurement partner and how it is built in, as a remote log names them. */
public class SCSLogOpenMeasurementNode implements FeedbackNode {
    public enum ImplementationType { NATIVE, WEBVIEW }

    private final Map<String, Object> content = new HashMap<>();

    public SCSLogOpenMeasurementNode(String partnerName, String partnerVersion, ImplementationType implementationType) {
        content.put("partnerName", partnerName);
        content.put("partnerVersion", partnerVersion);
        content.put("implementationType", implementationType != null ? implementationType.name() : null);
    }

    @Override
    public String getName() { return "openMeasurement"; }

    @Override
    public Map<String, Object> getContent() { return content; }
}
