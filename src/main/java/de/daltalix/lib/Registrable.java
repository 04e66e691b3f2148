/*
 * Contract for objects that attach to and detach from a Context.
 */
package de.daltalix.lib;

import android.content.Context;

public interface Registrable {
    void register(Context context);
    void unregister(Context context);
}
