package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.VDARSDKEngine;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that runs the AR view task's lambda in the rendering thread and then cancels its timer.
 */
public class VDARSDKDelayedRunTask extends TimerTask {
	private final VDARSDKOpenARViewTask owner;
	private final Timer timer;
	
	public VDARSDKDelayedRunTask(VDARSDKOpenARViewTask owner, Timer timer){
		super();
		this.owner = owner;
		this.timer = timer;
	}
	
	public void run() {
		VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
			public void run() {
				VDARSDKEngine.runLambda(owner.lambdaId);
			}
		});
		// Cancelling the timer makes this task fire once. It also discards any other tasks
		// scheduled on the same timer.
		timer.cancel();
	}

}
