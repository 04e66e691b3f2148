package de.daltalix.lib;

import android.content.Context;

import java.util.Map;

/**
 * An event a session logs: its group and name say what happened, the creation time says when. The
 * category and custom parameters are optional and checked by StringValidator.
 */
public abstract class AbstractEvent {

    private final long timestamp = System.currentTimeMillis() / 1000;
    private Context context;
    private String category;
    private Map<String, String> customParams;

    public abstract String getGroup();

    public abstract String getName();

    /** Seconds since the epoch at which the event was created. */
    public long getTimestamp() {
        return timestamp;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setCategory(String category) {
        this.category = StringValidator.validateAndReport(category, "category", StringValidator.ValidationMode.LENGTH);
    }

    public String getCategory() {
        return category;
    }

    @SuppressWarnings("unchecked")
    public void setCustomParams(Map<String, String> customParams) {
        this.customParams = customParams == null ? null
                : StringValidator.validateMap(customParams, "customParams", StringValidator.ValidationMode.LENGTH);
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    /** "EnterForeground" becomes "enterForeground". */
    static String eventName(Enum<?> type) {
        String name = type.name();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
