/*
 * Lifecycle callbacks for start, resume and stop, each receiving a Context.
 */
package de.daltalix.lib;

import android.content.Context;

public interface ContextListener {
    void onStart(Context context);

    void onResume(Context context);

    void onStop(Context context);
}
