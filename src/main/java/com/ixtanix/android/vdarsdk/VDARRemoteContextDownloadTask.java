/*
 * Downloads one remote context into a temporary file and then inserts it locally, reporting to an
 * optional observer and to this task's percentage entry in controller.taskPRC. The run first waits
 * while downloads are suspended, builds the request, creates the temp file and parses the server
 * URL, then starts a downloader. That downloader's callback drives the rest: progress updates,
 * failure cleanup, or on completion an insertion job on controller.insertTasks. lockObject is
 * notified when the download stage ends, while insertion may still be running.
 */
package com.ixtanix.android.vdarsdk;

import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.RenderingEngine;
import com.ixtanix.android.vdarsdk.jni.SDKController;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Future;

/**
 * Runnable class that takes care of downloading a remotely-hosted context.
 */
public class VDARRemoteContextDownloadTask implements VDARRemoteController.RunnableID {
	private final VDARRemoteController controller;
	private final String remoteID;
	private final Observer observer;
	private final Object lockObject;
	
	public VDARRemoteContextDownloadTask(VDARRemoteController remoteController, String ID, Observer observer,Object lockObj){
		this.controller = remoteController;
		this.remoteID = ID;
		this.observer = observer;
		this.lockObject = lockObj;
	}
	
	/**
	 * taskID keys this task's entry in controller.taskPRC; each change to it is followed by
	 * updateProgress.
	 */
	public void run(final int taskID) {

		// Blocks on the controller's monitor while downloadSuspended is set; another thread must
		// clear the flag and notify on the controller. Interrupts are ignored and the flag is
		// rechecked.
		synchronized (controller) {
			while(controller.downloadSuspended){
				try {
					controller.wait();
				} catch (InterruptedException e) {}
			}
		}
		
		VDARSDKController.log(Log.INFO,"VDARRemoteController", "Starting to download context "+remoteID+"...");
		
		Map<String,Object> requestBody = new HashMap<String,Object>();
		Map<String,Object> request = new HashMap<String,Object>();
		
		request.put("id", remoteID);
		
		requestBody.put("classType","ManageRequest");
		requestBody.put("requestType", "4");
	
		final HashMap<String,String> query = controller.buildRequest(requestBody, request, true);
		
		final VDARRemoteController.ObserverUpdateInfo info = controller.new ObserverUpdateInfo();
		// Status 1 marks the info as in progress; every path that reports an end sets it to 0
		// before the last observer update.
		info.status = 1;
		
		// When no temp file can be made, this path only informs the observer; it neither touches
		// taskPRC nor notifies lockObject.
		final File file = controller.createTempFile();
		if(file==null){
			//error
			if(observer!=null){
				info.status = 0;
				info.error = "Unable to create temporary file for context download. It seems that the device is running out of space.";
				observer.update(controller, info);
			}
		}else{
			URL serverURL;
			try {
				serverURL = new URL(controller.getRemoteAPIServer());
			} catch (MalformedURLException e) {
				VDARSDKController.log(Log.ERROR, "VDARRemoteController", "Error while fetching remote context due to bad remote API server URL:");
				VDARSDKController.log(Log.ERROR, "VDARRemoteController", Log.getStackTraceString(e));
				info.status = 0;
				info.error = "Error while fetching remote context due to bad remote API server URL.";
				if(observer!=null)observer.update(controller, info);
				// Marks the task at 100 and wakes the waiter on lockObject before returning, as
				// the other ending paths do.
				controller.taskPRC.put(taskID, 100);
				controller.updateProgress();
				synchronized (lockObject) {
					lockObject.notify();
				}
				return;
			}
			// The callback acts on three kinds of downloader status: 2 leads to insertion, 0
			// reports progress, 3 or 4 report failure. Any other status is ignored.
			VDARDownload.createDownloader(serverURL, query, file, new Observer(){
				public void update(Observable observable, Object data) {
					VDARDownload download = (VDARDownload) observable;
					if(download.getStatus()==2){
						// A finished download counts as 90 percent; insertion supplies the last
						// 10.
						info.progress =90;
						controller.taskPRC.put(taskID, 90);
						controller.updateProgress();
						VDARSDKController.log(Log.INFO,"VDARRemoteController", "Context "+remoteID+" downloaded. Inserting...");
						if(observer!=null)observer.update(controller, info);
						
						//Start insertion task locally - it fills in the info structure.
						final Future<?> f = controller.insertTasks.submit(new Runnable(){

							//Insert locally
							public void run() {
								try{
									// waitLock and done[0] keep this insertion job running until
									// the addContext completion callback fires. The one-element
									// array lets that inner Runnable set a flag captured as final.
									final Object waitLock = new Object();
									final boolean[] done = new boolean[1];
									// A false result means immediate failure. The Runnable is the
									// completion callback: it deletes the temp file, adds the id
									// to fetchedContexts and marks progress 100.
									final boolean status = ContextController.getInstance().addContext(file.getAbsolutePath(), remoteID, new Runnable() {
										public void run() {
											file.delete();
											VDARSDKController.log(Log.INFO,"VDARRemoteController", "Context "+remoteID+" downloaded and inserted.");
											info.progress = 100;
											if(observer!=null){
												info.status = 0;
												info.fetchedContexts.add(remoteID);
												observer.update(controller, info);
											}
											controller.taskPRC.put(taskID, 100);
											controller.updateProgress();
											synchronized (waitLock) {
												done[0] = true;
												waitLock.notify();
											}
										}
									});
									//Force rendering
									if(SDKController.getInstance().getCurrentApplicationState()!=SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN){
										VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
											public void run() {
												RenderingEngine.getInstance().runFor(1000);
											}
										});
									}
									if(!status){
										file.delete();
										VDARSDKController.log(Log.ERROR,"VDARRemoteController", "Error while inserting context "+remoteID);
										info.progress = 100;
										if(observer!=null){
											info.status = 0;
											// On failure fetchedContexts is cleared, so the
											// observer sees the error with no fetched ids.
											info.fetchedContexts.clear();
											info.error = Translator.translate("Unable to insert model: ")+"Internal error";
											observer.update(controller, info);
										}
										controller.taskPRC.put(taskID, 100);
										controller.updateProgress();
									}
									synchronized (waitLock) {
										try {
											while(!done[0]) waitLock.wait();
										} catch (InterruptedException e) {}
									}
								}catch(RuntimeException e){
									file.delete();
									if(observer!=null){
										info.status = 0;
										info.error = Translator.translate("Unable to insert model: ")+e.getMessage();
										observer.update(controller, info);
									}
									controller.taskPRC.put(taskID, 100);
									controller.updateProgress();
								}
							}
						});
						controller.tasksFutures.add(f);
						// Wakes the lockObject waiter once insertion is queued, not when it
						// finishes.
						synchronized (lockObject) {
							lockObject.notify();
						}
					}else if(download.getStatus()==0){
						float p = download.getProgress();
						// Scales download percent p into 0 to 90 as a float; for example, p = 50
						// gives 45.0 and p = 100 gives 90.0.
						info.progress = p/100.0f * 90;
						if(observer!=null)observer.update(controller, info);
						// The task's share uses p * 0.9 truncated to int; for example, p = 50
						// gives 45.
						controller.taskPRC.put(taskID, (int)(p*0.9));
						controller.updateProgress();
					}else if(download.getStatus()==3 || download.getStatus()==4){
						// On status 3 or 4 the partial file is removed and the downloader's error
						// message is appended to the report. The task is then marked 100 and the
						// lockObject waiter is woken.
						file.delete();
						if(observer!=null){
							info.status = 0;
							info.error = Translator.translate("Error while downloading some of the content.")+" "+download.getErrorMessage();
							if(observer!=null)observer.update(controller, info);
						}
						controller.taskPRC.put(taskID, 100);
						controller.updateProgress();
						synchronized (lockObject) {
							lockObject.notify();
						}
					}
				}				
			});
		}
	}
}
