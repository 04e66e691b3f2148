/*
 * Activates an AR context by ID on the SDK's rendering thread, loading the context first when the
 * context controller does not have it yet; nothing happens if there is no controller or if the
 * context still cannot be found after loading.
 */
package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.Context;
import com.ixtanix.android.vdarsdk.jni.ContextController;

public final class NotificationHelper {

	public static void activateContext(final String contextID) {

		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {

			public void run() {

				ContextController controller = ContextController.getInstance();
				if (controller == null) {
					return;
				}
				Context activatedContext = controller.getContext(contextID);
				if (activatedContext == null) {
					controller.loadContext(contextID);
					activatedContext = controller.getContext(contextID);
				}

				if (activatedContext != null) {
					activatedContext.activate();
				}
			}
		});
	}

}
