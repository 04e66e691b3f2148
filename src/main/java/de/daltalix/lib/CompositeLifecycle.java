/*
 * Fans each lifecycle callback out to a fixed array of listeners, calling them in array order. The
 * array holds a single LockFileHandler, so onResume and onStop here drive its crash-detection lock
 * file.
 */
package de.daltalix.lib;

import android.content.Context;

public final class CompositeLifecycle implements ContextListener {

	public final ContextListener[] listeners;

	public CompositeLifecycle() {
		this.listeners = new ContextListener[]{new LockFileHandler()};
	}

	@Override
	public void onStart(Context context) {
		for (ContextListener listener : listeners) {
			listener.onStart(context);
		}
	}

	@Override
	public void onStop(Context context) {
		for (ContextListener listener : listeners) {
			listener.onStop(context);
		}
	}

	@Override
	public void onResume(Context context) {
		for (ContextListener listener : listeners) {
			listener.onResume(context);
		}
	}

}
