package com.ixtanix.android.vdarsdk;

import android.content.Intent;

import com.ixtanix.android.vdarsdk.jni.VDARSDKEngine;

/**
 * Task that takes care of showing the AR view
 */
public class VDARSDKOpenARViewTask implements Runnable{
	private final VDARSDKController controller;
	public final long lambdaId;

	public VDARSDKOpenARViewTask(VDARSDKController controller, long lambdaId){ 
		this.controller = controller;
		this.lambdaId = lambdaId;
	}

	/**
	 * In every path the lambda runs on the rendering thread. The one exception is a successful
	 * activity launch, where it is stored for later.
	 */
	public void run() {
		if(controller.arViewOpenListener==null){
			if(controller.getCurrentAnnotationView()==null){
				//Show default AR activity

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setClass(VDARSDKController.getAndroidActivity(), VDARDefaultARActivity.class);
				
				//Camera starting delay passed to the activity
				i.putExtra("cameraStartingDelay", 3);

				//In case there is already a lambda to run, we run it now since it will be discarded by the new one.
				if(controller.lambdaToRunAfterARActivity!=0l){
					final long id2 = controller.lambdaToRunAfterARActivity;
					controller.getInstance().runInRenderingThread(new Runnable() {
						@Override
						public void run() {
							VDARSDKEngine.runLambda(id2);
						}
					});
					controller.lambdaToRunAfterARActivity = 0l;
				}
				// Only one pending lambda is kept, which is why any earlier one was run and
				// cleared above.
				controller.lambdaToRunAfterARActivity = lambdaId;
				try{
					VDARSDKController.getAndroidActivity().startActivity(i);
				}catch(Exception ex){
					// If the activity cannot start, the pending lambda is cleared and run at once
					// so it is not lost.
					controller.lambdaToRunAfterARActivity = 0l;
					PlatformHelper.showAlert(Translator.translate("Unable to load the AR activity"), "Error");
					controller.getInstance().runInRenderingThread(new Runnable() {
						@Override
						public void run() {
							VDARSDKEngine.runLambda(lambdaId);
						}
					});
				}
			}else{
				//An annotation view already exists - just run the lambda
				controller.getInstance().runInRenderingThread(new Runnable() {
					public void run() {
						VDARSDKEngine.runLambda(lambdaId);
					}
				});
			}
		}else{
			//Open AR view through listener
			controller.arViewOpenListener.onARViewRequested();
			controller.getInstance().runInRenderingThread(new Runnable() {
				public void run() {
					VDARSDKEngine.runLambda(lambdaId);
				}
			});
		}

	}

}
