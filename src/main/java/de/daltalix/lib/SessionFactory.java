/*
 * Sets the context on the given event, then wraps it with the session and send result in a new
 * EventPayload.
 */
package de.daltalix.lib;

import android.content.Context;

public abstract class SessionFactory {

	public static EventPayload create(Context context, AbstractEvent event, String session, SendResult sendResult) {
		event.setContext(context);
		return new EventPayload(event, session, sendResult);
	}
}
