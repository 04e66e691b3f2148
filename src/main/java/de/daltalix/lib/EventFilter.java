package de.daltalix.lib;

import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drops queued events whose consent string (built from the TCF data, see SessionEventProcessor)
 * does not grant the measurement vendor. Without TCF data from a CMP nothing is dropped.
 */
public abstract class EventFilter {

    public static JSONArray filterByConsent(JSONArray events, SharedPreferences preferences, List<Integer> tcfVendors) {
        String tcString;
        try {
            tcString = preferences.getString("IABTCF_TCString", "");
        } catch (ClassCastException e) {
            tcString = "";
        }
        if (tcString == null || tcString.isEmpty() || tcfVendors == null || tcfVendors.isEmpty()) {
            return events;
        }
        JSONArray kept = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            if (event == null) {
                continue;
            }
            String consent = EventPayload.getConsent(event);
            boolean granted;
            try {
                granted = consent != null && BitFlagUtil.isFlagSet(consent, tcfVendors);
            } catch (RuntimeException e) {
                // a consent string too short for the vendor's block grants nothing
                granted = false;
            }
            if (granted) {
                kept.put(event);
            } else {
                DebugLog.logDebug("Event dropped for missing consent: " + event);
            }
        }
        return kept;
    }
}
