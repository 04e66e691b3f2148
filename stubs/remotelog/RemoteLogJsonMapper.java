package remotelog;

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog;

import java.util.List;
import java.util.Map;

import node.FeedbackNode;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a remote log as the JSON object the log endpoint takes, with its nodes' contents by name. */
public final class RemoteLogJsonMapper {
    private RemoteLogJsonMapper() {
    }

    public static JSONObject toJson(SCSRemoteLog log, List extras) {
        if (log == null) return null;
        try {
            JSONObject json = new JSONObject()
                    .put("timestamp", log.timestamp)
                    .put("tag", log.tag)
                    .put("appName", log.appName)
                    .put("level", log.level != null ? log.level.name().toLowerCase() : null)
                    .put("samplingRate", log.samplingRate)
                    .put("message", log.message)
                    .put("url", log.url != null ? log.url.toString() : null);
            addNodes(json, log.details);
            addNodes(json, extras);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    private static void addNodes(JSONObject json, List nodes) throws JSONException {
        if (nodes == null) return;
        for (Object node : nodes) {
            if (node instanceof FeedbackNode) {
                Map<String, Object> content = ((FeedbackNode) node).getContent();
                json.put(((FeedbackNode) node).getName(), new JSONObject(content));
            }
        }
    }
}
