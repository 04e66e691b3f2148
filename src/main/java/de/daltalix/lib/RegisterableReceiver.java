/*
 * A broadcast receiver that registers itself for the single action returned by getAction and
 * tracks whether it is registered.
 */
package de.daltalix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class RegisterableReceiver extends BroadcastReceiver implements Registrable {
    /**
     * Blocks double registration, and blocks unregistering a receiver the Context does not hold,
     * which would make unregisterReceiver throw.
     */
    public boolean registered = false;

    public abstract String getAction();

    @Override
    public void register(Context context) {
        if(registered) {
            DebugLog.logWarn("" + this.getClass().getSimpleName() +" is already registered!");
            return;
        }
        context.registerReceiver(this, new IntentFilter(getAction()));
        registered = true;
    }

    @Override
    public void unregister(Context context) {
        if(!registered) {
            DebugLog.logWarn("" + this.getClass().getSimpleName() +" is NOT registered!");
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }
}
