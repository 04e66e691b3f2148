package de.daltalix.lib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes events that are older than a given maximum age.
 */
public abstract class EventTrimmer
{
    /**
     * Remove events that are older than the given maximum age.
     * <p/>
     * @param events   the events to check
     * @param maxAge Maximum age in seconds for events, older events will be trimmed.
     * @return the events that are not too old
     */
    public static final JSONArray filterByAge(JSONArray events, int maxAge)
    {
        JSONArray toBeSent = new JSONArray();
        // An empty input skips all logging and yields a new, empty array.
        if (events.length() != 0)
        {
            Logger.verbose("Age filtering " + events.length() + " events.");
            try
            {
                long now = System.currentTimeMillis() / 1000;
                // Seconds since the epoch. For example, now 1000 and maxAge 300 give 700, so an
                // event stamped 699 is trimmed and one stamped 700 is kept.
                long minimumAge = (now - maxAge);

                DebugLog.logDebug("Current timestamp: " + now);
                DebugLog.logDebug("Current cache time: " + maxAge);
                DebugLog.logDebug("Minimum age: " + minimumAge);

                JSONObject firstEvent = events.optJSONObject(0);
                // Only the first event is compared, so this shortcut relies on events being
                // ordered oldest first; a recent first event returns the input array itself.
                if (firstEvent != null && EventPayload.getTimestamp(firstEvent) < minimumAge)
                {
                    DebugLog.logDebug("Filtering needed.");
                    // Walks from the oldest end; a stale event discards everything collected so
                    // far, so only events after the newest stale one are kept, in their order.
                    for (int i = 0; i < events.length(); i++)
                    {
                        JSONObject thisEvent = events.getJSONObject(i);
                        if (EventPayload.getTimestamp(thisEvent) < minimumAge)
                        {
                            toBeSent = new JSONArray(); // drop this and all earlier events
                            continue;
                        }
                        toBeSent.put(thisEvent);
                    }
                }
                else
                {
                    // nothing removed, return the input array
                    Logger.verbose("No events removed. All events were created in the last "
                            + maxAge + " seconds.");
                    return events;
                }
            }
            catch (JSONException e)
            {
                Logger.warn(e + " when age filtering events:" + e.getMessage());
            }
            catch (Exception e)
            {
                Logger.warn(e + " when age filtering events:" + e.getMessage());
            }
            // An exception leaves only the events collected before it, so this branch also runs
            // when reading failed at the oldest end.
            if (toBeSent.length() == 0)
            {
                Logger.verbose("All " + events.length() + " events enqueued for dispatching are older than "
                        + maxAge + " s. All events will be deleted");
            }
            else
            {
                int removedEvents = events.length() - toBeSent.length();
                Logger.verbose("Removed " + removedEvents + " events that are older than " + maxAge + "s");
                Logger.verbose("Keeping " + toBeSent.length() + " filtered events out of "
                        + events.length() + " total enqueued events.");
            }
        }
        return toBeSent;
    }
}
