package de.daltalix.lib;

import android.content.Context;

/**
 * Registers and unregisters the components that belong to a session type.
 */
public class SessionStateStore implements Registrable
{

    public final Registrable[] components;
	public final IOLSessionType sessionType;

    /**
     * Constructor.
     *
     * @param sessionType the session type for which to measure.
     */
    public SessionStateStore(IOLSessionType sessionType)
    {
		this.sessionType = sessionType;
        // Only a connectivity receiver is created for the session type; any component added to
        // this array is registered and unregistered in array order.
        this.components = new Registrable[]{ new ConnectivityReceiver(sessionType) };
    }

	@Override
    public void register(Context context)
    {
        for (Registrable r : this.components)
        {
            r.register(context);
            Logger.logReceiverRegistration(r, true);
        }
    }

	@Override
    public void unregister(Context context)
    {
        for (Registrable r : this.components)
        {
            r.unregister(context);
            Logger.logReceiverRegistration(r, false);
        }
    }

}
