package com.ixtanix.android.vdarsdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Base64;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.AbstractSensorController;
import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.OnlineQuery;
import com.ixtanix.android.vdarsdk.jni.SDKController;
import com.ixtanix.android.vdarsdk.jni.Sensor;
import com.ixtanix.android.vdarsdk.jni.SensorController;
import com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap;
import com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIteratorElement;
import com.ixtanix.android.vdarsdk.jni.StringVector;
import com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote controller.
 *
 * This class is used to send requests to the remote server. The most common requests are downloading contexts and synchronizing them with priors.
 */
public final class VDARRemoteController extends Observable {

	public static final String TAG = "VDARRemoteController";

	/**
	 * Volatile so that the double-checked locking in getInstance shows other threads a fully
	 * constructed controller rather than a partly initialised one.
	 */
	public static volatile VDARRemoteController instance;

	/**
	 * Endpoints for the form-style API. getRemoteAPIServer picks one of these two by useTestServer
	 * unless customRemoteApiServerEndpoint is set.
	 */
	public static final String DEFAULT_REMOTE_API_SERVER = "https://ar.sdk-vendor.example/api/api.php";
	public static final String TEST_DEFAULT_REMOTE_API_SERVER = "https://ar-test.sdk-vendor.example/api/api.php";
    /**
     * Base URL for beacon hits. sendBeaconData appends "beacondetection/" and the beacon id. There
     * is no test variant and no custom override.
     */
    public static final String NEW_API_SERVER = "https://api.sdk-vendor.example/api/";
    /**
     * Hosts used only by syncTagContexts, which picks one through isUsingRemoteTestServer and
     * appends the context-tag mapping path. The custom API endpoint does not apply to them.
     */
    public static final String SDK_API_SERVER = "https://sdk.sdk-vendor.example";
    public static final String SDK_API_TEST_SERVER = "https://sdk-test.sdk-vendor.example";
    /**
     * Online recognition endpoints, chosen by getVisionServerUrl when no custom vision endpoint is
     * set.
     */
    public static final String VISION_QUERY_SERVER_ENDPOINT = "https://vs.sdk-vendor.example/api/v1/query";
    public static final String VISION_QUERY_TEST_SERVER_ENDPOINT = "https://vs-test.sdk-vendor.example/api/v1/query";

	public static final boolean LOG_ONLINE_QUERY = false;
	
	/**
	 * buildRequest adds latitude, longitude and precision only when this flag and the caller's
	 * withLocation argument are both true and a fine or coarse location permission is granted.
	 * With the default false, no request carries a location.
	 */
	public boolean useLocationInBuildRequest = false;

    /**
     * Sent as the string "3" in the apiVersion field of every request built by buildRequest.
     */
    public static final int API_VERSION = 3;

	/**
	 * Request type codes. Callers send them as decimal strings in the requestType field of a
	 * ManageRequest, so REQUEST_ADD_JOURNAL_EVENT goes out as "29". The values are not contiguous.
	 */
	public static final int REQUEST_NOTHING = 0;
	public static final int REQUEST_ADD_IMAGE = 1;
	public static final int REQUEST_DELETE_IMAGE = 2;
	public static final int REQUEST_GET_MODEL_PACKAGE = 4;
	public static final int REQUEST_ADD_IMAGE_PACKAGE = 7;
	public static final int REQUEST_GET_ANNOTATIONS_LIST = 8;
	public static final int REQUEST_GET_IMAGE_THUMBNAIL = 9;
	public static final int REQUEST_GET_IMAGE = 12;
	public static final int REQUEST_REGISTER_REMOTE_NOTIFICATION = 15;
	public static final int REQUEST_STATS_MODEL_DETECTED = 17;
	public static final int REQUEST_CERTIFICATE_SIGNATURE = 18;
	public static final int REQUEST_STARTUP_SCRIPT = 20;
	public static final int REQUEST_GET_PARTIAL_MODEL_PACKAGE = 21;
	public static final int REQUEST_DEVICE_INFO_REPORT = 22;
	public static final int REQUEST_STATS_QRCODE_DETECTED = 23;
	public static final int REQUEST_GET_IMAGE_DEVICE_SCREEN = 24;
	public static final int REQUEST_GET_TRACKING_REF_IMAGE = 25;
	public static final int REQUEST_STATS_APPLICATION_RUN_TIME = 26;
	public static final int REQUEST_GET_MODEL_METADATA_FILE = 27;
	public static final int REQUEST_NOTIFICATION_SCRIPT = 28;
	public static final int REQUEST_ADD_JOURNAL_EVENT = 29;

	/**
	 * Server status value that the status-checking handlers treat as success. The sync handler
	 * also gives status 2 its own path.
	 */
	public static final int ANSWER_OK = 4;

	public static final int DETECTION_TIME_HIT_THRESHOLD = 15;

	/**
	 * When non-null, getRemoteAPIServer returns this value as is, ignoring useTestServer. It is
	 * read on each request, so a change applies to the next call.
	 */
	public String customRemoteApiServerEndpoint = null;
    /**
     * When non-null, getVisionServerUrl returns it instead of the built-in vision endpoints, again
     * regardless of useTestServer.
     */
    public String customVisionQueryServerEndpoint = null;
	/**
	 * Guarded by synchronizing on the list itself in add, remove and the UI-thread notification
	 * loop. Without that lock, a registration during iteration would make the for-each loop throw
	 * ConcurrentModificationException.
	 */
	public ArrayList<VDARRemoteControllerListener> progressListeners = new ArrayList<VDARRemoteControllerListener>();

	/**
	 * Runs context fetches, at most four at once, with further tasks waiting in the unbounded
	 * queue. Each worker stays blocked in addNewRemoteTask until its download signals completion,
	 * so a thread slot is held for the whole download, not only while the request is started.
	 */
	public final ThreadPoolExecutor downloadTasks = new ThreadPoolExecutor(4, 4, 5000, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());
	/**
	 * Holds the future of each submitted fetch. The sync's completion waiter polls and waits on
	 * each one, so cleanup runs only after every queued fetch has released its worker.
	 */
	public final ConcurrentLinkedQueue<Future<?>> tasksFutures = new ConcurrentLinkedQueue<Future<?>>();

	public final ThreadPoolExecutor insertTasks = new ThreadPoolExecutor(1, 1, 5000, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());

	/**
	 * Folder name of the context whose fetch completed most recently during a sync, passed to
	 * listeners with each progress event. It is the empty string when no folder mapping matches,
	 * and null outside a sync.
	 */
	public String currentFolder = null;

	/**
	 * Set to true while the sync queues its fetches, and set back to false under this instance's
	 * monitor with notifyAll once all of them are queued. This wakes any thread waiting on the
	 * controller.
	 */
	public boolean downloadSuspended = false;

	/**
	 * Passed to listeners with each progress event. It becomes true when a sync finishes, or
	 * earlier once a fetch completes at least 30 seconds after the sync started.
	 */
	public boolean recognitionEnabled = false;

	public static final int ERROR_INVALID_ANSWER = 0;
	public static final int ERROR_INVALID_REQUEST = 1;
	public static final int ERROR_NO_RESULT = 2;
	public static final int ERROR_INTERNAL_ERROR = 3;
	public static final int ERROR_IMAGE_NOT_ACCEPTABLE = 5;
    public static final int ERROR_UNAUTHORIZED = 6;

	/**
	 * Selects the test endpoints in getRemoteAPIServer, getVisionServerUrl and syncTagContexts.
	 * URLs are built per request, so a change affects the next call.
	 */
	public boolean useTestServer = false;

	/**
	 * True while an online query is in flight, including the download of a recognised context.
	 * performOnlineQuery checks and sets it under this instance's lock and returns at once while
	 * it is set.
	 */
	public boolean performingOnlineQuery = false;

	/**
	 * Pattern is year-month-day hours:minutes:seconds followed by a zone offset. parseDate sets
	 * this shared instance to GMT before each parse.
	 */
	public static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.US);
    /**
     * Used by sendRuntimeForApp. No zone is set on it, so it formats in the JVM default zone and
     * appends that zone's offset.
     */
    public static DateFormat formatter_iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

	/**
	 * Result channel for syncTagContexts. Once the download completes, is cancelled or fails,
	 * exactly one of the two methods is called.
	 */
	public interface Callback<T> {
	    void onSuccess(T value);
	    void onError(String errMessage, Throwable cause);
    }

	/**
	 * fetchRemoteModelImageAsynchronously maps these values to request types: NORMAL to 24,
	 * THUMBNAIL to 9 and TRACKING to 25.
	 */
	public enum VDARModelImageType {
		VDAR_IMAGE_THUMBNAIL, VDAR_IMAGE_NORMAL, VDAR_IMAGE_TRACKING
	};

	/**
	 * A task body that receives the id addNewRemoteTask allocated for it. That id is the key under
	 * which the task must write its progress into taskPRC.
	 */
	public interface RunnableID {
		void run(int id);
	}

	/**
	 * Source of unique taskPRC keys. getAndIncrement gives each caller a distinct id even when
	 * syncs and fetches allocate ids at the same time.
	 */
	public AtomicInteger nextTaskID = new AtomicInteger(0);

	/**
	 * Non-null while a sync is running. A second sync call returns false while it is set, and
	 * updateProgress clears it when the round reaches 100 percent.
	 */
	public Observer syncObserver = null;

	/**
	 * Status record handed to every Observer this controller notifies. Its progress scale depends
	 * on the caller: sync updates carry 0–100, while single fetches carry the downloader's own
	 * progress value.
	 */
	public final class ObserverUpdateInfo {
		public static final int COMPLETED = 0;
		public static final int IN_PROGRESS = 1;

		/**
		 * status keeps its int default of 0, which equals COMPLETED. Callers that report an
		 * unfinished state must therefore set IN_PROGRESS themselves.
		 */
		public ObserverUpdateInfo() {
			progress = 1.0f;
			error = null;
			result = null;
			fetchedContexts = new ArrayList<String>();
		}

		public int status;
		public float progress;
		public String error;
		/**
		 * Typed per call: byte[] for image content and certificates, String for device report data
		 * and notification scripts, and null elsewhere.
		 */
		public Object result;
		/**
		 * Ids of fetched contexts. A single fetch adds its one id on success, while a sync adds
		 * every id it kept, whether already current or newly downloaded.
		 */
		public ArrayList<String> fetchedContexts;

		public int getStatus() {
			return status;
		}

		public float getProgress() {
			return progress;
		}

		public boolean isCompleted() {
			return status == COMPLETED;
		}

		public String getError() {
			return error;
		}

		public Object getResult() {
			return result;
		}

		public ArrayList<String> getFetchedContexts() {
			return fetchedContexts;
		}

		@Deprecated
		public ArrayList<String> getFetchedModels(){
			return fetchedContexts;
		}
	}

	/**
	 * Progress record of the running sync, written by updateProgress and by the sync callbacks. It
	 * is replaced at sync start and set to null once the round is done.
	 */
	public ObserverUpdateInfo syncObsInfo = null;

	/**
	 * Maps a task id to its completion from 0 to 100. The sync request starts at 1, while each
	 * fetch and the completion-wait block start at 0. updateProgress averages all entries and
	 * treats the round as done only when every one reaches 100.
	 */
	public ConcurrentHashMap<Integer, Integer> taskPRC = new ConcurrentHashMap<Integer, Integer>();

	/**
	 * Register a prgress listener.
	 * 
	 * @param list
	 *            The listener.
	 */
	public void addProgressListener(VDARRemoteControllerListener list) {
		// The contains check stops a listener registered twice from receiving each progress event
		// twice.
		synchronized (progressListeners) {
			if (!progressListeners.contains(list)) {
				progressListeners.add(list);
			}
		}
	}

	/**
	 * Remove a registered progress listener.
	 * 
	 * @param list
	 *            The listener to remove.
	 */
	public void removeProgressListener(VDARRemoteControllerListener list) {
		synchronized (progressListeners) {
			progressListeners.remove(list);
		}
	}

	/**
	 * Get remote controller instance.
	 * 
	 * @return The instance of the remote controller.
	 */
	public static final VDARRemoteController getInstance() {
		// Double-checked locking, so only the first calls take the class lock. If the constructor
		// throws because the SDK controller is not started, instance stays null and a later call
		// tries again.
		if (instance == null) {
			synchronized (VDARRemoteController.class) {
				if (instance == null) {
					instance = new VDARRemoteController();
				}
			}
		}
		return instance;
	}

	public VDARRemoteController() {
        // Precondition: the SDK controller must exist before this controller is built. Otherwise
        // getInstance throws as well.
        if (VDARSDKController.getInstance() == null) {
            throw new RuntimeException("Unable to use remote controller before PixLive SDK is started.");
        }

        // Names the worker threads so they can be recognised in thread dumps. Apart from the name,
        // the default factory's settings are kept.
        downloadTasks.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = Executors.defaultThreadFactory().newThread(r);
                t.setName("DownloadCtxThread");
                return t;
            }
        });
		// With four core and four maximum threads and a 5000 ms keep-alive, this lets idle workers
		// exit after five seconds instead of staying alive between syncs.
		downloadTasks.allowCoreThreadTimeOut(true);

        insertTasks.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = Executors.defaultThreadFactory().newThread(r);
                t.setName("InsertCtxThread");
                return t;
            }
        });
		// Same timeout for the single insert worker, so no thread is kept while the executor is
		// idle.
		insertTasks.allowCoreThreadTimeOut(true);
	}
	
	/**
	 * Not a plain getter: it runs updateProgress, which posts listener and observer notifications
	 * and may close the current round.
	 */
	public float getProgress(){
		return updateProgress();
	}

	/**
	 * Averages taskPRC into a fraction and stores it as a percentage in syncObsInfo. When every
	 * entry is at 100, it also marks the round completed, detaches the sync observer and clears
	 * the map. Listeners and the observer are then notified on the UI thread, and the method
	 * returns the percentage.
	 */
	final float updateProgress() {

		float curProgress = 0.0f;

		// Ids of the round being summed; the UI runnable removes only these once the round is done.
		final List<Integer> roundTaskIDs = new ArrayList<Integer>(taskPRC.keySet());

		// Entries may change while download threads update them. Iterating a ConcurrentHashMap
		// tolerates that without throwing, so the sum is a best-effort snapshot.
		for (Integer prc : taskPRC.values()) {
			curProgress += prc;
		}

		// Done when every task reached 100 (also true when no task is left)
		boolean done = (curProgress == taskPRC.size() * 100);

		// Example: entries 50 and 100 give 150 / 200 = 0.75, reported as 75. With an empty map the
		// check above is 0 == 0, so done is true, and the NaN from 0/0 is replaced by 1.0 just
		// below.
		curProgress = curProgress / (taskPRC.size() * 100);

		if (done) {
			curProgress = 1.0f;
			// Clearing here makes the next sync average only its own tasks instead of this round's
			// finished entries.
			taskPRC.clear();
		}

		// Keeps the fraction within 0..1. For example, an entry stored above 100 could otherwise
		// report more than 100 percent.
		if (curProgress > 1.0f) {
			curProgress = 1.0f;
		}

		if (curProgress < 0.0f) {
			curProgress = 0.0f;
		}

		// Percentage from 0 to 100, used both for syncObsInfo.progress and for the listener
		// callbacks.
		final float p = curProgress * 100;
		if (syncObsInfo != null) {
			syncObsInfo.progress = p;
			if (done) {
				syncObsInfo.status = ObserverUpdateInfo.COMPLETED;
			}
		}

		// Captured now because the runnable runs later on the UI thread, after further downloads
		// may have changed the field.
		final boolean localRecognitionEnabled = recognitionEnabled;

		// The observer and its info are copied before being nulled below. The final COMPLETED
		// update still reaches the observer even though the fields are already cleared.
		final Observer syncObserverLocal = syncObserver;
		final ObserverUpdateInfo syncObsInfoLocal = syncObsInfo;
		// Nulling syncObserver is what allows a new sync to start.
		if (done) {
			syncObserver = null;
			syncObsInfo = null;
		}

		// Listeners and the sync observer are always called on the UI thread, never on the
		// download or worker thread that reported progress.
		VDARSDKController.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// Holds the list lock during the loop so registrations from other threads cannot
				// change the list mid-iteration.
				synchronized (progressListeners) {
					for (VDARRemoteControllerListener list : progressListeners) {
						list.onSyncProgress(VDARRemoteController.this, p, localRecognitionEnabled, currentFolder);
					}
				}

				if (syncObserverLocal != null && syncObsInfoLocal != null) {
					syncObserverLocal.update(VDARRemoteController.this, syncObsInfoLocal);
					if (done) {
						// Removes only the ids from this round's snapshot. Ids added to taskPRC
						// afterwards by a newly started round are kept.
						taskPRC.keySet().removeAll(roundTaskIDs);
					}
				}

			}
		});

		return p;
	}

	/**
	 * Allocates a progress id set to 0 and submits a worker that runs the body and then waits
	 * until the body's download sets lockObject and notifies it. This wait holds a pool thread per
	 * download, so at most four downloads run at once. The future also completes only after that
	 * signal, which the sync's completion waiter relies on.
	 */
	private void addNewRemoteTask(final RunnableID runnableID, final AtomicBoolean lockObject) {

		final int currentID = nextTaskID.getAndIncrement();
		taskPRC.put(currentID, 0);
		tasksFutures.add(downloadTasks.submit(new Runnable() {
			@Override
			public void run() {
				runnableID.run(currentID);
				synchronized (lockObject) {
					try {
						// The loop on the flag covers spurious wakeups. It also covers a callback
						// that already set the flag before the worker reached wait(), in which
						// case no wait happens at all.
						while (!lockObject.get()) {
							lockObject.wait();
						}
					} catch (InterruptedException e) {
					}
				}
			}
		}));
	}

	/**
	 * Synchronizes the contexts of the application with the remote server using the given priors.
	 * An application prior is added when none is given.
	 * 
	 * @param priors
	 *            The priors sent to the server, can be null.
	 * @param observer
	 *            An observer that will be notified of the synchronization progress.
	 * @return false if a synchronization is already running or the server URL is invalid, true otherwise.
	 */

	public boolean syncRemoteContextsAsynchronouslyWithPriors(List<VDARPrior> priors, Observer observer){

		// Only one sync at a time: syncObserver stays set until updateProgress finishes the round
		// or the URL check below fails.
		if (syncObserver != null) {
			return false;
		}

		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		// Marks the body as a query. The priors go under "priors" as a JSON array.
		requestMap.put("classType", "QueryRequest");

		boolean appPriorPresent = false;

		JSONArray priorJSON = new JSONArray();

        ArrayList<VDARPrior> allPriors = new ArrayList<>();

		if (priors != null) {
		    allPriors.addAll(priors);
            for (VDARPrior prior : priors) {
				if (prior instanceof VDARApplicationPrior){
					appPriorPresent = true;
				}

				// A prior whose serialised form does not parse as JSON is left out of the request
				// without any report.
				try {
					JSONObject json = new JSONObject(prior.getPriorData().toJSONString());
					priorJSON.put(json);
				} catch (JSONException e) {
				}
			}
		}

		// Guarantees an application prior in the request. With null priors, for example, priorJSON
		// ends up with exactly this one entry.
		if(!appPriorPresent) {
		    allPriors.add(new VDARApplicationPrior());

            try {
                JSONObject json = new JSONObject(new VDARApplicationPrior().getPriorData().toJSONString());
                priorJSON.put(json);
            } catch (JSONException e) {
            }
        }

		syncObserver = observer;

        requestMap.put("priors", priorJSON);

		// Location is allowed for this request, subject to useLocationInBuildRequest and
		// permissions inside buildRequest.
		final HashMap<String, String> request = buildRequest(requestMap, null, true);

		final URL remoteServerURL;
		try {
			// On a malformed URL the observer is told synchronously, on the calling thread, with
			// COMPLETED and an error. syncObserver is released and false is returned. Sensors are
			// not yet paused at this point, so nothing needs restarting.
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while syncing remote contexts due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
			obsInfo.status = ObserverUpdateInfo.COMPLETED;
			obsInfo.error = "Error while fetching remote context due to bad remote API server URL.";
			observer.update(this, obsInfo);
			syncObserver = null;

			return false;
		}
		
		// Pauses the proximity, beacon and vision controllers for the duration of the sync.
		// setBlockStarting(true) keeps them from being restarted meanwhile, and each outcome
		// handled in the callback clears the block and starts them again.
		AbstractSensorController proxController = SensorController.getInstance().getControllerForSensorType(Sensor.SensorType.PROXIMITY);
		if(proxController != null){
			proxController.setBlockStarting(true);
			proxController.stopProcessing();
		}

		AbstractSensorController beaconController = SensorController.getInstance().getControllerForSensorType(Sensor.SensorType.VIDIBEACON);
		if(beaconController != null){
			beaconController.setBlockStarting(true);
			beaconController.stopProcessing();
		}

		AbstractSensorController visionController = SensorController.getInstance().getControllerForSensorType(Sensor.SensorType.VISION);
		if (visionController != null) {
			visionController.setBlockStarting(true);
			visionController.stopProcessing();
		}
		
		// Progress entry for the sync request itself. Starting it at 1 means that, when it is the
		// only entry, the first update reports 1 percent rather than 0.
		final int syncTask = nextTaskID.getAndIncrement();

		taskPRC.put(syncTask, 1);
		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
		syncObsInfo = obsInfo;
		obsInfo.progress = 0;
		obsInfo.status = ObserverUpdateInfo.IN_PROGRESS;
		// Value written to the sync request's entry when its answer has been handled. It is only
		// one of the entries that must reach 100 before the round ends.
		final int finalBlock = 100;
		// First notification of the round, delivering the IN_PROGRESS record to the observer.
		updateProgress();

		// Reference time for the 30-second rule applied when each fetch completes.
		final Long startSyncTime = System.currentTimeMillis();
		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;

				// Only a completed download with content is parsed here. Progress notifications
				// from the downloader fall through both branches and are ignored.
				if (down.getStatus() == VDARDownload.COMPLETE && down.getContent() != null) {

					int status = 0;

					JSONObject root = null;
					JSONObject answerData = null;
					JSONArray models = null;
					JSONObject timestamps = null;
                    JSONObject modelFolder = null;
                    JSONObject folderList = null;
					boolean validAnswer = false;

					try {
						String answer = down.getContentAsString();
						root = new JSONObject(answer);

						// A missing or non-integer status leaves status at 0, which neither
						// ANSWER_OK nor the status 2 check accepts.
						try {
							status = root.getInt("status");
						} catch (Exception e) {
							// No status
							Log.e(TAG, Log.getStackTraceString(e));
						}

						try {
							answerData = (JSONObject) root.get("data");
						} catch (Exception e) {
						}

	                    // The online recognition switch is set from every parsed answer before the
	                    // success check. A failed answer without the flag therefore turns online
	                    // recognition off.
	                    if (answerData != null) {
	                        if (answerData.has("onlineRecognition")) {
	                            SDKController.getInstance().setEnableOnlineRecognition(answerData.getBoolean("onlineRecognition"));
	                        } else {
	                            SDKController.getInstance().setEnableOnlineRecognition(false);
	                        }
	                    } else {
	                        SDKController.getInstance().setEnableOnlineRecognition(false);
	                    }

						// Success?
						if (status == ANSWER_OK && answerData != null) {
							try {
								models = answerData.getJSONArray("models");
							} catch (Exception e) {
							}

							try {
								timestamps = (JSONObject) answerData.get("modelsTimestamp");
							} catch (Exception e) {
							}
							
							try {
	                            modelFolder = answerData.optJSONObject("modelFolder");
							} catch (Exception e) {
							}
							
							try {
	                            folderList = answerData.optJSONObject("folderList");
							} catch (Exception e) {
							}
							
							// Both the id list and the timestamp map are needed. Without either of
							// them the answer goes down the error branch.
							validAnswer = models != null && timestamps != null;
						}

						// Status 2 has its own path. An empty map is passed to
						// removeUnnecessaryContexts and refreshContexts, the SDK is saved,
						// autosave is turned back on, the sensors restart, and the sync entry is
						// set to 100, all without recording an error.
						if(status == 2){
							StringBoolUnorderedMap downloadedModels = new StringBoolUnorderedMap();

							ContextController.getInstance().removeUnnecessaryContexts(downloadedModels);
							ContextController.getInstance().refreshContexts(downloadedModels);

							SDKController.getInstance().save();
							SensorController.getInstance().setAutosave(true);

							if(proxController != null){
								proxController.setBlockStarting(false);
								proxController.startProcessing();
							}

							if(beaconController != null){
								beaconController.setBlockStarting(false);
								beaconController.startProcessing();
							}
							
							if(visionController != null){
								visionController.setBlockStarting(false);
								visionController.startProcessing();
							}

							taskPRC.put(syncTask, finalBlock);
							updateProgress();
							return;
						}

						if (validAnswer) {

							// Collects one message per fetch that completed without a context.
							// They are joined into syncObsInfo.error when the sync ends.
							final ArrayList<String> errorsFetch = new ArrayList<String>();

							// Get successfully downloaded models
							final StringBoolUnorderedMap downloadedModels = new StringBoolUnorderedMap();

							// Models loaded during this sync
							final StringBoolUnorderedMap loadedModels = new StringBoolUnorderedMap();

							// Holds indices into models, not ids. The loop below reads each id
							// again by index.
							ArrayList<Integer> modelsToDownload = new ArrayList<Integer>(models.length());

							// Non-string entries are logged and skipped, so such an id is neither
							// kept nor fetched.
							for (int n = 0; n < models.length(); n++) {
								String id = null;
								if (models.get(n) == null || !(models.get(n) instanceof String)) {
									VDARSDKController.log(Log.ERROR, TAG,
											"Got unknown context ID from server: " + models.get(n) + ". Ignoring it.");
									continue;
								}

								long timeDownloaded = 0;

								id = (String) models.get(n);

								// A missing or unparsable timestamp leaves timeDownloaded at 0,
								// which shouldUpdateContext then judges like any other value.
								try {
									timeDownloaded = parseDate((String) timestamps.get(id));
								} catch (Exception e) {

								}

								// Contexts needing an update are queued. The others go straight
								// into downloadedModels so the pruning step keeps them.
								if (ContextController.getInstance().shouldUpdateContext(id, timeDownloaded)) {
									modelsToDownload.add(n);
								} else {
									downloadedModels.set(id, true);
								}
							}

							if (modelsToDownload.size() > 0) {

							    // Deactivate autosave
	                            SensorController.getInstance().setAutosave(false);
								// Asks the sensor controller for capacity matching the number of
								// fetches about to be queued.
								SensorController.getInstance().ensureRoomForSensors(modelsToDownload.size());

								downloadSuspended = true;

								for (Integer n : modelsToDownload) {

									String remoteID = (String) models.get(n);

	                                // Copied into finals so each per-context observer can capture
	                                // them.
	                                final JSONObject arrayModelFolder = modelFolder;
	                                final JSONObject arrayFolderList = folderList;

									// Acts only on the final COMPLETED update. An empty
									// fetchedContexts means the fetch failed and its error is
									// recorded; otherwise the id joins both the keep set and the
									// loaded set.
									Observer observer = new Observer() {
										@Override
										public void update(Observable observable, Object data) {
											ObserverUpdateInfo info = (ObserverUpdateInfo) data;
											if (info.getStatus() == ObserverUpdateInfo.COMPLETED) {
	                                            if(info.fetchedContexts.size() == 0){
	                                                errorsFetch.add(info.error);
	                                            }else{
	                                                String fetchedContext = info.fetchedContexts.get(0);
	                                                if(fetchedContext != null) {
	                                                    downloadedModels.set(fetchedContext, true);
	                                                    loadedModels.set(fetchedContext, true);
	                                                }
	                                            }

	                                            // Seconds since the sync began. For example, 45000
	                                            // ms gives 45.0, which passes the 30-second check
	                                            // below.
	                                            double processingTime = System.currentTimeMillis() - startSyncTime;
	                                            processingTime /= 1000;

	                                            try {
	                                                // Looks up the context's folder key in modelFolder,
	                                                // then that key's folderName in folderList.
	                                                // JSONObject.get throws JSONException for a missing
	                                                // key, and that case sets currentFolder to the empty
	                                                // string.
	                                                if (arrayModelFolder != null && arrayModelFolder.get(remoteID) != null) {
	                                                    Object folderRef = arrayModelFolder.get(remoteID);
	                                                    if (folderRef != null) {
	                                                        currentFolder = ((JSONObject) arrayFolderList.get(folderRef.toString())).get("folderName").toString();
	                                                    } else {
	                                                        currentFolder = "";
	                                                    }
	                                                } else {
	                                                    currentFolder = "";
	                                                }
	                                            } catch (JSONException e) {
	                                                currentFolder = "";
	                                            }

	                                            // Once 30 seconds have passed, the first fetch to
	                                            // complete saves the SDK state and sets
	                                            // recognitionEnabled. The extra progress update lets
	                                            // listeners see the flag before the sync ends; the
	                                            // check on the flag makes this happen at most once
	                                            // while it stays false.
	                                            if (processingTime >= 30 && !recognitionEnabled) {
	                                                VDARSDKController.getInstance().save();
	                                                recognitionEnabled = true;
	                                                VDARRemoteController.this.updateProgress();
	                                            }
											}
										}
									};

									// Passes true for doNotMarkAsDownloaded, unlike the public
									// overload.
									fetchRemoteModelAsynchronously(remoteID, observer, true);
								}

	                            // Placeholder entry kept at 0 until the waiter has finished
	                            // cleanup. Without it, the round could read as done as soon as
	                            // every fetch reached 100, before the contexts are pruned and the
	                            // sensors restarted.
	                            final int finalWaitFetchBlock = nextTaskID.getAndIncrement();
	                            taskPRC.put(finalWaitFetchBlock, 0);

	                            // Completion waiter. Each fut.get() returns only after that
	                            // worker's download has signalled its lock, so the cleanup below
	                            // starts after all queued fetches. Interruption and task
	                            // exceptions are ignored so that one bad fetch cannot block the
	                            // rest.
	                            new Thread("SyncCompletionWaiter"){
									@Override
									public void run() {
										Future<?> fut;
										while ((fut = tasksFutures.poll()) != null) {
											try {
												fut.get();
											} catch (InterruptedException e) {
											} catch (ExecutionException e) {
											}
										}

	                                    recognitionEnabled = true;

	                                    // The pruning call gets the full keep set, both current
	                                    // and newly fetched, while the refresh call gets only the
	                                    // contexts loaded during this sync.
	                                    ContextController.getInstance().removeUnnecessaryContexts(downloadedModels);
	                                    ContextController.getInstance().refreshContexts(loadedModels);

	                                    SDKController.getInstance().save();
	                                    SensorController.getInstance().setAutosave(true);

	                                    // Resets the folder shown to listeners now that no fetch
	                                    // is running.
	                                    currentFolder = null;

	                                    if (proxController != null) {
	                                        proxController.setBlockStarting(false);
	                                        proxController.startProcessing();
	                                    }

	                                    if (beaconController != null) {
	                                        beaconController.setBlockStarting(false);
	                                        beaconController.startProcessing();
	                                    }

	                                    if (visionController != null) {
	                                        visionController.setBlockStarting(false);
	                                        visionController.startProcessing();
	                                    }

	                                    // Reports every kept id, including contexts that were
	                                    // already current and were not downloaded.
	                                    for (Iterator<?> it = downloadedModels.iterator(); it.hasNext();) {
											StringBoolUnorderedMapIteratorElement element = (StringBoolUnorderedMapIteratorElement) it.next();
											syncObsInfo.fetchedContexts.add(element.getKey());
										}

										// Messages are joined with a newline after each one. Two
										// failures "A" and "B" become "A\nB\n".
										if (errorsFetch.size() > 0) {
											syncObsInfo.error = "";
											for (String errMessage: errorsFetch) {
												syncObsInfo.error += errMessage + "\n";
											}
										}

										SDKController.getInstance().releaseMemory();

										// Releasing the placeholder lets the next updateProgress
										// see every entry at 100 and close the round.
										taskPRC.put(finalWaitFetchBlock, 100);
										updateProgress();
									}
								}.start();

								
								// Marks the sync request as handled right after queuing. The round
								// stays open while fetch entries or the waiter placeholder are
								// below 100.
								taskPRC.put(syncTask, finalBlock);
								updateProgress();

								// notifyAll must be called while holding this instance's monitor,
								// or it throws IllegalMonitorStateException. Setting the flag
								// inside the same block means woken threads see false.
								synchronized (VDARRemoteController.this) {
	                                downloadSuspended = false;
									VDARRemoteController.this.notifyAll();
								}

							} else {
								// Nothing to download: the same cleanup as the waiter runs inline.
								// loadedModels is empty, so refreshContexts receives an empty map.
								recognitionEnabled = true;

								ContextController.getInstance().removeUnnecessaryContexts(downloadedModels);
								ContextController.getInstance().refreshContexts(loadedModels);

								SDKController.getInstance().save();
								SensorController.getInstance().setAutosave(true);

								currentFolder = null;

								if (proxController != null) {
									proxController.setBlockStarting(false);
									proxController.startProcessing();
								}

								if (beaconController != null) {
									beaconController.setBlockStarting(false);
									beaconController.startProcessing();
								}

								if (visionController != null) {
									visionController.setBlockStarting(false);
									visionController.startProcessing();
								}

								for (Iterator<?> it = downloadedModels.iterator(); it.hasNext();) {
									StringBoolUnorderedMapIteratorElement element = (StringBoolUnorderedMapIteratorElement) it.next();
									syncObsInfo.fetchedContexts.add(element.getKey());
								}

								if (errorsFetch.size() > 0) {
									syncObsInfo.error = "";
									for (String errMessage : errorsFetch) {
										syncObsInfo.error += errMessage + "\n";
									}
								}

								SDKController.getInstance().releaseMemory();

								// With no fetch entries added, this typically leaves every entry
								// at 100, so this update completes the round.
								taskPRC.put(syncTask, finalBlock);
								updateProgress();
							}

						} else {

							// Reached when the status is not 4 or 2, or when data, models or
							// timestamps are missing.
							VDARSDKController.log(Log.ERROR, TAG, "Error from the server: " + status);

							// The error is set before the sync entry reaches 100, so the final
							// observer update carries both COMPLETED and the message.
							syncObsInfo.status = ObserverUpdateInfo.COMPLETED;
							syncObsInfo.error = Translator.translate("Error while downloading some of the content.")
									+ "Bad server answer";

							if(proxController != null){
								proxController.setBlockStarting(false);
								proxController.startProcessing();
							}

							if(beaconController != null){
								beaconController.setBlockStarting(false);
								beaconController.startProcessing();
							}
							
							if(visionController != null){
								visionController.setBlockStarting(false);
								visionController.startProcessing();
							}

							taskPRC.put(syncTask, finalBlock);
							updateProgress();
						}
					} catch (JSONException e) {
						VDARSDKController.log(Log.ERROR, TAG, "Bad server answer (not JSON compliant):");
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						Log.d(TAG, down.getContentAsString());
						syncObsInfo.status = ObserverUpdateInfo.COMPLETED;
						syncObsInfo.error = Translator.translate("Error while downloading some of the content.")
								+ "Bad server answer";
						
						if(proxController != null){
							proxController.setBlockStarting(false);
							proxController.startProcessing();
						}

						if(beaconController != null){
							beaconController.setBlockStarting(false);
							beaconController.startProcessing();
						}
						
						if(visionController != null){
							visionController.setBlockStarting(false);
							visionController.startProcessing();
						}

						taskPRC.put(syncTask, finalBlock);
						updateProgress();
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					
					syncObsInfo.status = ObserverUpdateInfo.COMPLETED;
					syncObsInfo.error = Translator.translate("Error while downloading some of the content.")
							+ down.getErrorMessage();
					
					taskPRC.put(syncTask, finalBlock);
					updateProgress();
					
					if(proxController != null){
						proxController.setBlockStarting(false);
						proxController.startProcessing();
					}

					if(beaconController != null){
						beaconController.setBlockStarting(false);
						beaconController.startProcessing();
					}
					
					if(visionController != null){
						visionController.setBlockStarting(false);
						visionController.startProcessing();
					}
				}
                
			}
		});
		// true only means the request was started. The outcome arrives through the observer.
		return true;
	}
	
	@Deprecated
	public void sycnRemoteModelsAsynchronouslyWithPriors(ArrayList<VDARPrior> priors, Observer observer){
		// Forwards to the correctly spelled method and discards its boolean result.
		syncRemoteContextsAsynchronouslyWithPriors(priors, observer);
	}

    /**
     * Sync all model tags with the backend and set the mapping in the local ContextController (ContextController.setTagContextMapping())
     * @param tags The tags to map to contexts.
     * @param callback Notified of the result, can be null.
     */
	public void syncTagContexts(List<String> tags, Callback<Void> callback) {
		// A null callback is replaced by a no-op, so the code below can call cb without null
		// checks.
		final Callback<Void> cb = callback != null ? callback : new Callback<Void>() {
			@Override
			public void onSuccess(Void value) {}

			@Override
			public void onError(String errMessage, Throwable cause) {}
		};


        // Posts every local context id together with the requested tags as a JSON body.
        ArrayList<String> allContexts = VDARSDKController.getInstance().getAllContextIDs();

        JSONObject postData = new JSONObject();
        try {
            postData.put("contexts", new JSONArray(allContexts));
            postData.put("tags", new JSONArray(tags));
        } catch (JSONException e) {
            cb.onError("Error creating JSON post data", e);
            return;
        }

        // Uses the SDK host pair chosen by the test flag. Custom endpoints set on this controller
        // are not used here.
        String remoteUrl = isUsingRemoteTestServer() ? SDK_API_TEST_SERVER : SDK_API_SERVER;
        String remotePath = "/v1/context-tag/mapping";

        final URL url;
        try {
            url = new URL(remoteUrl + remotePath);
        } catch (MalformedURLException e) {
            VDARSDKController.log(Log.ERROR, TAG, "Error getting context-tag mapping due to bad server URL");
            cb.onError("Error getting context-tag mapping due to bad server URL", e);
            return;
        }

        // Posts the JSON string as the request body instead of the form-style request map.
        VDARDownload.createDownloader(url, postData.toString(), new Observer() {
            @Override
            public void update(Observable observable, Object arg) {
                VDARDownload down = (VDARDownload) observable;

                if (down.getStatus() == VDARDownload.COMPLETE && down.getContent() != null) {
                    StringVectorStringUnorderedMap tagsToContexts = new StringVectorStringUnorderedMap();

                    // Expects an array of objects with "tagName" and "contexts". For example, a
                    // single entry with tagName a and contexts c1 and c2 maps a to [c1, c2]. Any
                    // missing field aborts the whole response through onError, and no mapping is
                    // applied.
                    try {
                        JSONArray result = new JSONArray(down.getContentAsString());
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject o = result.getJSONObject(i);
                            String tagName = o.getString("tagName");
                            JSONArray contextIds = o.getJSONArray("contexts");

                            StringVector contextsVector = new StringVector();
                            // Pre-sizes the native vector to the number of ids before they are
                            // added.
                            contextsVector.reserve(contextIds.length());
                            for (int j = 0; j < contextIds.length(); j++) {
                                contextsVector.add(contextIds.getString(j));
                            }

                            tagsToContexts.set(tagName, contextsVector);
                        }
                    } catch (JSONException e) {
                        cb.onError("Error parsing server response", e);
                        return;
                    }

                    // The mapping is applied only after the whole response parsed, so a parse
                    // failure never leaves a partial mapping.
                    ContextController contextController = ContextController.getInstance();
                    if (contextController != null) {
                        contextController.setTagContextMapping(tagsToContexts);
                        cb.onSuccess(null);
                    } else {
                        cb.onError("ContextController is null", new NullPointerException());
                    }
                } else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
                    cb.onError(down.getErrorMessage(), new RuntimeException("Error downloading context-tag mapping"));
                }
            }
        });
    }

	/**
	 * Parses a server timestamp and returns seconds since the epoch, so a Date at 60000 ms yields
	 * 60. It throws ParseException on a non-matching string, which the sync loop catches and turns
	 * into 0.
	 */
	private long parseDate(String dateStr) throws ParseException {
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		Date date = formatter.parse(dateStr);
		return date.getTime() / 1000;
	}

	/**
	 * Fetch a model from the remote server and save it locally.
	 * 
	 * @param remoteID
	 *            The backend ID of the model.
	 * @param observer
	 *            The observer notified of the download progress and result.
	 * @param doNotMarkAsDownloaded
	 *            Passed to the SDK when the context is added.
	 */
	private void fetchRemoteModelAsynchronously(final String remoteID, final Observer observer, final boolean doNotMarkAsDownloaded){
		// Same precondition as the constructor. It is checked on the calling thread, before any
		// task is queued.
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}

		// One flag per fetch, shared between the pool worker waiting in addNewRemoteTask and the
		// download callback that releases it.
		final AtomicBoolean lockObject = new AtomicBoolean(false);
		addNewRemoteTask(new RunnableID() {
			@Override
			public void run(final int currentID) {

				// No classType or extra reqData is given, so the body carries only the device
				// fields and userLang. The context id travels in the query string instead.
				HashMap<String, String> request = buildRequest(null, null, false);

				final URL remoteServerURL;
				try {
					remoteServerURL = new URL(getRemoteAPIServer() + "?do=ctx&id=" + remoteID);
				} catch (MalformedURLException e) {
					VDARSDKController.log(Log.ERROR, TAG,
							"Error while fetching remote context due to bad remote API server URL:");
					VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

					ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
					obsInfo.status = ObserverUpdateInfo.COMPLETED;
					obsInfo.error = "Error while fetching remote context due to bad remote API server URL.";
					observer.update(VDARRemoteController.this, obsInfo);

					// Even on a URL failure, the entry is set to 100 and the worker is released.
					// This keeps both the round's progress and the completion waiter from
					// stalling.
					taskPRC.put(currentID, 100);

					synchronized (lockObject) {
						lockObject.set(true);
						lockObject.notify();
					}

					return;
				}

				// The context is written to a temp file first, and addContext then reads it from
				// that path.
				final File tempFile = createTempFile();

				// One record per fetch, reused for every progress update and for the final result.
				final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
				VDARDownload.createDownloader(remoteServerURL, request, tempFile, new Observer() {

					@Override
					public void update(Observable observable, Object data) {

						VDARDownload down = (VDARDownload) observable;

                        if (down.getStatus() == VDARDownload.COMPLETE) {
                            boolean success = true;
                            try {

                                // A false return becomes an exception so that both kinds of
                                // failure go through the same catch and set success to false.
                                if (!VDARSDKController.getInstance().addContext(tempFile.getPath(), remoteID, doNotMarkAsDownloaded)) {
                                    throw new RuntimeException("Unable to add context to SDK");
                                }
                            } catch (RuntimeException e) {
                                Log.e("error", Log.getStackTraceString(e));
                                success = false;
                            }

                            // The temp file is removed after addContext whether or not it
                            // succeeded.
                            tempFile.delete();

                            if (success) {
                                obsInfo.status = ObserverUpdateInfo.COMPLETED;
                                obsInfo.fetchedContexts.add(remoteID);
                                // The observer is updated before the lock is released. In a sync,
                                // the id is therefore already in downloadedModels by the time the
                                // waiter's future completes.
                                observer.update(VDARRemoteController.this, obsInfo);

                                synchronized (lockObject) {
                                    lockObject.set(true);
                                    lockObject.notify();
                                }

                                // Full completion is written only here, after the context is
                                // added. Progress updates cap at 99 so a fetch never reads as done
                                // earlier.
                                taskPRC.put(currentID, 100);
                                VDARRemoteController.this.updateProgress();
                            } else {

                                obsInfo.status = ObserverUpdateInfo.COMPLETED;
                                obsInfo.error = "Invalid server response when fetching context";
                                observer.update(VDARRemoteController.this, obsInfo);

                                synchronized (lockObject) {
                                    lockObject.set(true);
                                    lockObject.notify();
                                }

                                taskPRC.put(currentID, 100);
                                VDARRemoteController.this.updateProgress();
                            }

                        } else if (down.getStatus() == VDARDownload.CANCELLED
                                || down.getStatus() == VDARDownload.ERROR) {
                            VDARSDKController.log(Log.ERROR, TAG,
                                    "Error while fetching remote context due to error in download:" + down.getErrorMessage());

                            // On failure the partial temp file is deleted before the observer is
                            // told.
                            tempFile.delete();

                            obsInfo.status = ObserverUpdateInfo.COMPLETED;
                            obsInfo.error = "Error while downloading context from server.";
                            observer.update(VDARRemoteController.this, obsInfo);

                            taskPRC.put(currentID, 100);
                            VDARRemoteController.this.updateProgress();

                            synchronized (lockObject) {
                                lockObject.set(true);
                                lockObject.notify();
                            }
                        } else if (down.getStatus() == VDARDownload.DOWNLOADING) {
                            float prc = down.getProgress();
                            obsInfo.progress = prc;
                            observer.update(VDARRemoteController.this, obsInfo);
                            taskPRC.put(currentID, (int) (99 * prc));
                            VDARRemoteController.this.updateProgress();
                        }
					}
				});
			}
		}, lockObject);
	}

	/**
	 * Fetch a model from the remote server and save it locally.
	 * 
	 * @param remoteID
	 *            The backend ID of the model.
	 * @param observer
	 *            The observer notified of the download progress and result.
	 */
	public void fetchRemoteModelAsynchronously(final String remoteID, final Observer observer){
		// Public entry point. The context is added with doNotMarkAsDownloaded false, unlike
		// fetches queued by a sync.
		fetchRemoteModelAsynchronously(remoteID, observer, false);
	}

	/**
	 * Posts the compressed query as an octet stream to the vision endpoint. If the first result
	 * names a context that shouldUpdateContext accepts, that context is fetched. Only one query
	 * runs at a time, and a new call returns at once while the flag is set.
	 */
	public void performOnlineQuery(OnlineQuery query){
		if (VDARSDKController.getInstance() == null) {
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}

		// Check and set happen in one synchronized block, so two concurrent callers cannot both
		// start a query.
		synchronized (this) {
			if (query == null || performingOnlineQuery) {
				return;
			}
			performingOnlineQuery = true;
		}
		
		byte[] query_data = query.getCompressedVersion();
		ByteArrayInputStream bais = new ByteArrayInputStream(query_data);

		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-type", "application/octet-stream");

		// Uses the configured cloud recognition language when set, otherwise the phone's language.
		String locale = VDARSDKController.getInstance().getCloudRecognitionLanguage();
		if (locale == null)
			headers.put("Accept-Language", PlatformHelper.getPhoneLanguage());
		else
			headers.put("Accept-Language", locale);

		final URL remoteServerURL;
		try {
			// A bad URL clears the busy flag before returning, so later queries are not blocked.
			remoteServerURL = new URL(getVisionServerUrl());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending runtime app hit due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			synchronized (this) {
				performingOnlineQuery = false;
			}

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, bais, query_data.length, "POST", headers, new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				
				if (down.getStatus() == VDARDownload.COMPLETE) {
					String content = down.getContentAsString();

					JSONObject jsonAns;
					try {
						// Unparsable content clears the flag and gives up without fetching
						// anything.
						jsonAns = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController.log(Log.ERROR, TAG,
								"Error while sending online recognition request: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

						synchronized (VDARRemoteController.this) {
							performingOnlineQuery = false;
						}
						return;
					}

					boolean loadingSomething = false;

                    try {
                        JSONArray recognitions = jsonAns.getJSONArray("results");

                        // Only the first result is used. An empty or absent results array falls
                        // through to clear the flag.
                        if (recognitions != null && recognitions.length() > 0) {
                            JSONObject prediction = recognitions.getJSONObject(0);

                            if (prediction != null) {
                                final String modelID = (String) prediction.getString("id");

                                // A timestamp of 0 is passed, so the decision rests on
                                // shouldUpdateContext's own handling of that value.
                                if (modelID != null && ContextController.getInstance().shouldUpdateContext(modelID, 0)) {
                                    // The fetch is started from the UI thread. The busy flag stays
                                    // set until the fetch observer sees COMPLETED, so no new query
                                    // starts while the recognised context downloads.
                                    VDARSDKController.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            VDARRemoteController.getInstance().fetchRemoteModelAsynchronously(modelID, new Observer() {
                                                @Override
                                                public void update(Observable observable, Object data) {
                                                    ObserverUpdateInfo info = (ObserverUpdateInfo) data;
                                                    if (info.getStatus() == ObserverUpdateInfo.COMPLETED) {
                                                        synchronized (VDARRemoteController.this) {
                                                            performingOnlineQuery = false;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    // The return skips the final check below, which is what keeps
                                    // the flag set for the pending fetch.
                                    loadingSomething = true;
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        VDARSDKController.log(Log.ERROR, TAG,
                                "Error while sending online recognition request: ");
                        Log.d(TAG, down.getContentAsString());
                        VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

                        synchronized (VDARRemoteController.this) {
                            performingOnlineQuery = false;
                        }
                        return;
                    }

					// No download was needed, so the query ends here and a new one may start.
					if (!loadingSomething) {
						synchronized (VDARRemoteController.this) {
							performingOnlineQuery = false;
						}
					}
				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR){
					VDARSDKController.log(Log.ERROR, TAG,
							"Error while sending online recognition request: " + down.getErrorMessage());

					// A failed or cancelled query also frees the flag.
					synchronized (VDARRemoteController.this) {
						performingOnlineQuery = false;
					}

				}
			}
		}, 5000);
	}

	/**
	 * Send a journal event (metadata information) to the remote server.
	 * @param eventName Name of the event.
	 * @param parameters Event parameters as JSON string.
	 */
	public void sendJournalEvent(String eventName, String parameters){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		// ManageRequest of type 29, with the event name and parameters string in reqData. The
		// answer is only logged; nothing is reported back to the caller.
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		reqDataMap.put("eventName", eventName);
		reqDataMap.put("eventParameters", parameters);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_ADD_JOURNAL_EVENT + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending journal event due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending journal event due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (Exception e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending journal event due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					// A status of 4 needs no further action. Any other status is logged together
					// with the server's error field.
					if (status == ANSWER_OK) {
					} else {
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while sending journal event due to a bad answer of the server: The server returned " + status
											+ ", " + obj.get("error"));
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to send journal event: "
							+ down.getErrorMessage());
				}
			}
		});
	}
	
	/**
	 * Registers the device ID for remote notifications.
	 * @param tokenData The notification token, null is sent as an empty token.
	 * @param obs Notified of the result, can be null.
	 */
	@SuppressWarnings("deprecation")
	public void sendDeviceNotificationRegistrationID(String tokenData, final Observer obs){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		// A null token is sent as the empty string so that reqData always has a token entry.
		if(tokenData == null){
			tokenData = "";
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		reqDataMap.put("token", tokenData);
		
		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_REGISTER_REMOTE_NOTIFICATION + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		// One record reused for the single final update. Every report to obs sets progress 100 and
		// result null.
		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while registering device notification due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			if(obs != null){
				obsInfo.error = "Error while registering device notification due to bad remote API server URL";
				obsInfo.progress = 100;
				obsInfo.result = null;
				obsInfo.status = ObserverUpdateInfo.COMPLETED;

				obs.update(VDARRemoteController.this, obsInfo);
			}
			
			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while registering device notification due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

						if(obs != null){
							obsInfo.error = "Error while registering device notification due to a bad answer of the server: " + content;
							obsInfo.progress = 100;
							obsInfo.result = null;
							obsInfo.status = ObserverUpdateInfo.COMPLETED;

							obs.update(VDARRemoteController.this, obsInfo);
						}
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (Exception e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while registering device notification due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

						if(obs != null){
							obsInfo.error = "Error while registering device notification due to a bad answer of the server: " + content;
							obsInfo.progress = 100;
							obsInfo.result = null;
							obsInfo.status = ObserverUpdateInfo.COMPLETED;

							obs.update(VDARRemoteController.this, obsInfo);
						}
						return;
					}

					// On success the observer receives COMPLETED with a null error.
					if (status == ANSWER_OK) {
						if(obs != null){
							obsInfo.error = null;
							obsInfo.progress = 100;
							obsInfo.result = null;
							obsInfo.status = ObserverUpdateInfo.COMPLETED;

							obs.update(VDARRemoteController.this, obsInfo);
						}
					} else {
						
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while registering device notification due to a bad answer of the server: The server returned " + status
											+ ", " + obj.get("error"));

							if(obs != null){
								obsInfo.error = "Error while registering device notification due to a bad answer of the server: The server returned " + status
										+ ", " + obj.get("error");
								obsInfo.progress = 100;
								obsInfo.result = null;
								obsInfo.status = ObserverUpdateInfo.COMPLETED;

								obs.update(VDARRemoteController.this, obsInfo);
							}
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to register device notification: "
							+ down.getErrorMessage());
					
					if(obs != null){
						obsInfo.error = down.getErrorMessage();
						obsInfo.progress = 100;
						obsInfo.result = null;
						obsInfo.status = ObserverUpdateInfo.COMPLETED;

						obs.update(VDARRemoteController.this, obsInfo);
					}
				}
			}
		});
	}
	
	/**
	 * Sends a device report to the remote server.
	 * @param reportData The report content.
	 * @param obs Notified of the result, can be null.
	 */
	public void sendDeviceReport(String reportData, final Observer obs){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// ManageRequest of type 22 with the report string in reqData. On success, obs receives the
		// answer's data field as a string in result.
		reqDataMap.put("report", reportData);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_DEVICE_INFO_REPORT + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending device report due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
			return;
		}

		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending device report due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

						if(obs != null){
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.error = "Server bad answer";
							obs.update(VDARRemoteController.this, obsInfo);
						}
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (Exception e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending device report due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

						if(obs != null){
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.error = "Server bad answer";
							obs.update(VDARRemoteController.this, obsInfo);
						}
						return;
					}

					if (status == ANSWER_OK) {
						if(obs != null){
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.error = null;
							try {
								// The data field is converted with toString, so both an object and
								// a plain value arrive as a String. A missing field leaves result
								// null.
								obsInfo.result = obj.get("data").toString();
							} catch (JSONException e) {
							}
							obs.update(VDARRemoteController.this, obsInfo);
						}
					} else {
						
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while sending device report due to a bad answer of the server: The server returned " + status
											+ ", " + obj.get("error"));

							if(obs != null){
								obsInfo.status = ObserverUpdateInfo.COMPLETED;
								// The server's error field is used as the observer's message. A
								// missing field means obsInfo is never delivered, because the
								// exception is caught after the lookup.
								obsInfo.error = (String) obj.get("error");
								obs.update(VDARRemoteController.this, obsInfo);
							}
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to send device report: "
							+ down.getErrorMessage());
					
					if(obs != null){
						obsInfo.status = ObserverUpdateInfo.COMPLETED;
						obsInfo.error = down.getErrorMessage();
						obs.update(VDARRemoteController.this, obsInfo);
					}
				}
			}
		});
	}
	
	/**
	 * Send a hit for the app
	 */
	public void sendRuntimeForApp(long runtime, Date startDate){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}

		// A null start date makes this call do nothing, with no request and no log.
		if(startDate == null){
			return;
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// Formatted with the ISO pattern in the device's default zone. The runtime is sent as its
		// decimal string.
		String startDateStr = formatter_iso.format(startDate);
		
		reqDataMap.put("runtime", runtime + "");
		reqDataMap.put("startDate", startDateStr);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_STATS_APPLICATION_RUN_TIME + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending runtime app hit due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending runtime app hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending runtime app hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					// Success
					if (status == ANSWER_OK) {
					} else {
						
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while sending runtime app hit due to a bad answer of the server: The server returned "
											+ status + ", " + obj.get("error"));
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to send runtime app detection hit: "
							+ down.getErrorMessage());
				}
			}
		});
	}
	
	/**
	 * Send a beacon hit to the remote server.
	 */
	public void sendBeaconData(String msg, String beaconID){
		
		// Built from the beacon base URL. This call bypasses buildRequest, so it carries no API
		// key or device fields, only date and msg.
		String urlStr = VDARRemoteController.NEW_API_SERVER + "beacondetection/" + beaconID;
		
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}

		HashMap<String, String> reqDataMap = new HashMap<String, String>();

		// Current time in whole seconds, so 1234567890123 ms becomes "1234567890".
		String timeStamp = new Date().getTime() / 1000L + "";
		reqDataMap.put("date", timeStamp);
		reqDataMap.put("msg", msg);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(urlStr);
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending beacon data due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return;
		}

		new ObserverUpdateInfo();
		VDARDownload.createDownloader(remoteServerURL, reqDataMap, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				// Fire-and-forget: a completed answer is not read, and only failures or
				// cancellations are logged.
				if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG, "Unable to send beacon data: " + down.getErrorMessage());
				}
			}
		});
	}

	/**
	 * Send a hit for a specific context to signal that it has been detected.
	 * @param modelPublicID The public ID of the detected context.
	 */
	public void sendDetectionHitForModel(String modelPublicID){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// ManageRequest of type 17 carrying the context's public id. The answer is only checked
		// and logged.
		reqDataMap.put("publicID", modelPublicID);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_STATS_MODEL_DETECTED + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending context hit due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (Exception e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					// Success
					if (status == ANSWER_OK) {
					} else {
						
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while sending hit due to a bad answer of the server: The server returned "
											+ status + ", " + obj.get("error"));
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG,
							"Unable to send context detection hit: " + down.getErrorMessage());
				}
			}
		});
	}

	/**
	 * Send a hit when detecting qrcode
	 * @param url URL of the QR Code
	 */
	public void sendDetectionHitForQRCode(String url){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}

		// A null url makes this call return without sending anything.
		if(url == null){
			return;
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// ManageRequest of type 23 carrying the detected URL. The result is only logged.
		reqDataMap.put("url", url);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_STATS_QRCODE_DETECTED + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while sending QRCode hit due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					String content = down.getContentAsString();

					JSONObject obj;
					try {
						obj = new JSONObject(content);
					} catch (JSONException e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending QRCode hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					int status;
					try {
						status = obj.getInt("status");
					} catch (Exception e) {
						VDARSDKController
								.log(Log.ERROR, TAG, "Error while sending QRCode hit due to a bad answer of the server: ");
						Log.d(TAG, down.getContentAsString());
						VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
						return;
					}

					// Success
					if (status == ANSWER_OK) {
					} else {
						
						try {
							VDARSDKController.log(Log.ERROR, TAG,
									"Error while sending QRCode hit due to a bad answer of the server: The server returned "
											+ status + ", " + obj.get("error"));
						} catch (JSONException e) {
						}
					}

				} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
					VDARSDKController.log(Log.ERROR, TAG,
							"Unable to send QRCode detection hit: " + down.getErrorMessage());
				}
			}
		});
	}

	/**
	 * Fetch from the remote server the image of a model.
	 * @param modelID The backend ID of the model.
	 * @param type The type of the image to fetch (tracking, normal, thumbnail).
	 * @param observer The observer that will receive the downloaded data
	 */
	public void fetchRemoteModelImageAsynchronously(String modelID, VDARModelImageType type, final Observer observer){
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// The single empty key makes buildRequest place the id itself as reqData instead of an
		// object, and no userLang is added. For example, id "abc" is sent as "reqData":"abc".
		reqDataMap.put("", modelID);

		requestMap.put("classType", "ManageRequest");

		// The request type follows the image kind; the tracking image uses code 25.
		switch (type) {
		case VDAR_IMAGE_NORMAL:
			requestMap.put("requestType", REQUEST_GET_IMAGE_DEVICE_SCREEN + "");
			break;
		case VDAR_IMAGE_THUMBNAIL:
			requestMap.put("requestType", REQUEST_GET_IMAGE_THUMBNAIL + "");
			break;
		case VDAR_IMAGE_TRACKING:
			requestMap.put("requestType", REQUEST_GET_TRACKING_REF_IMAGE + "");
			break;
		default:
			break;
		}

		// Location is never added here. A location field would turn reqData into an object and
		// break the bare-id form.
		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, false);

		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
		obsInfo.status = ObserverUpdateInfo.IN_PROGRESS;

		final URL remoteServerURL;
		try {
			remoteServerURL = new URL(getRemoteAPIServer());
		} catch (MalformedURLException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while fetching remote context due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			obsInfo.status = ObserverUpdateInfo.COMPLETED;
			obsInfo.error = "Error while fetching remote context due to bad remote API server URL.";
			observer.update(VDARRemoteController.this, obsInfo);

			return;
		}

		VDARDownload.createDownloader(remoteServerURL, request, null, new Observer() {

			@Override
			public void update(Observable observable, Object data) {

				VDARDownload down = (VDARDownload) observable;
				if (down.getStatus() == VDARDownload.COMPLETE) {

					// On completion the raw bytes of the answer are handed over as result, without
					// checking the status.
					byte[] result = down.getContent();

					obsInfo.status = ObserverUpdateInfo.COMPLETED;
					obsInfo.result = result;
					observer.update(VDARRemoteController.this, obsInfo);

				} else if (down.getStatus() == VDARDownload.DOWNLOADING) {

					if (observer != null) {
						float prc = down.getProgress();

						obsInfo.progress = prc;

						observer.update(VDARRemoteController.this, obsInfo);
					}

				} else if ((down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) && observer != null) {

					obsInfo.status = ObserverUpdateInfo.COMPLETED;
					obsInfo.error = Translator.translate("Error while getting the model image thumbnail: Invalid image.");

					observer.update(VDARRemoteController.this, obsInfo);

				}
			}
		});
	}

    public void fetchModelFileAsynchronously(String remoteID, String filename, File destination, final Observer observer){
        if(VDARSDKController.getInstance() == null){
            throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
        }

        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

        // ManageRequest of type 27 with the remote id and file name. The downloader writes the
        // answer straight into destination.
        reqDataMap.put("remoteID", remoteID);
        reqDataMap.put("filename", filename);

        requestMap.put("classType", "ManageRequest");
        requestMap.put("requestType", REQUEST_GET_MODEL_METADATA_FILE + "");

        HashMap<String, String> request = buildRequest(requestMap, reqDataMap, false);

        final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
        obsInfo.status = ObserverUpdateInfo.IN_PROGRESS;

        final URL remoteServerURL;
        try {
            remoteServerURL = new URL(getRemoteAPIServer());
        } catch (MalformedURLException e) {
            VDARSDKController.log(Log.ERROR, TAG,
                    "Error while fetching remote context due to bad remote API server URL:");
            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

            obsInfo.status = ObserverUpdateInfo.COMPLETED;
            obsInfo.error = "Error while fetching remote context due to bad remote API server URL.";
            observer.update(VDARRemoteController.this, obsInfo);

            return;
        }

        VDARDownload.createDownloader(remoteServerURL, request, destination, new Observer() {

            @Override
            public void update(Observable observable, Object data) {

                VDARDownload down = (VDARDownload) observable;
                if (down.getStatus() == VDARDownload.COMPLETE) {

                    if(observer != null) {
                        obsInfo.status = ObserverUpdateInfo.COMPLETED;
                        obsInfo.result = null;
                        // On completion the downloader's error message is copied as is, so it may
                        // be null. result is always null because the content is in destination.
                        obsInfo.error = down.getErrorMessage();
                        observer.update(VDARRemoteController.this, obsInfo);
                    }

                } else if (down.getStatus() == VDARDownload.DOWNLOADING) {

                    if(observer != null) {
						float prc = down.getProgress();
						obsInfo.progress = prc;
						observer.update(VDARRemoteController.this, obsInfo);
					}

                } else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {

                    if(observer != null) {
                        obsInfo.status = ObserverUpdateInfo.COMPLETED;
                        obsInfo.error = Translator.translate("Error while downloading some of the content.")
                                + " "
                                + down.getErrorMessage();
                        observer.update(VDARRemoteController.this, obsInfo);
                    }

                }
            }
        });
    }

	public void fetchNotificationScriptAsynchronously(String notificationID, final Observer observer) {
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_NOTIFICATION_SCRIPT + "");

		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		// ManageRequest of type 28. On success the answer's data string is handed over as result.
		dataMap.put("notification", notificationID);

		final HashMap<String, String> request = buildRequest(requestMap, dataMap, true);

		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();
		try {
			VDARDownload.createDownloader(new URL(getRemoteAPIServer()), request, null, new Observer() {

				@Override
				public void update(Observable observable, Object arg) {
					VDARDownload down = (VDARDownload) observable;
					if (down.getStatus() == VDARDownload.COMPLETE) {
						JSONObject obj;
						try {
							obj = new JSONObject(down.getContentAsString());
						} catch (JSONException e) {
							VDARSDKController.log(Log.ERROR, TAG, "Bad server answer from server for notification script fetching (not JSON compliant):");
							VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
							Log.d(TAG, down.getContentAsString());
							obsInfo.error = "Bad server answer from server for notification script fetching";
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
							return;
						}

						// A missing status stays 0 and is treated as a server error.
						int status = 0;
						try {
							status = obj.getInt("status");
						} catch (Exception e) {
						}
						
						// Data that is not a String fails the cast, stays null and, with status 4,
						// is delivered as a null result.
						String data = null;
						try {
							data = (String) obj.get("data");
						} catch (Exception e) {
						}
						
						if (status == ANSWER_OK) {
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.result = data;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						} else {
							VDARSDKController.log(Log.ERROR, TAG, "Error from the server while fetching the notification script: " + status);
							VDARSDKController.log(Log.VERBOSE, TAG, "Answer: " + down.getContent());
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.error = "Error from the server while fetching notification script: " + status;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						}
					} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {
						if (observer != null) {
							VDARSDKController.log(Log.ERROR, TAG, "Unable to get notification script: " + down.getErrorMessage());
							obsInfo.error = "Unable to fetch notification script: " + down.getErrorMessage();
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						}
					}
				}
			});
		} catch (MalformedURLException e1) {
			VDARSDKController.log(Log.ERROR, TAG, "Error while fetching notification script due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e1));
			obsInfo.status = ObserverUpdateInfo.COMPLETED;
			obsInfo.error = "Error while fetching notification script due to bad remote API server URL.";
			if (observer != null) {
				observer.update(VDARRemoteController.this, obsInfo);
			}
		}
	}
	
	public void fetchRemoteCertificateSignatureAsynchronously(String certificate, final Observer observer) {
		if(VDARSDKController.getInstance() == null){
			throw new RuntimeException("The VDARSDKController should be started before using VDARRemoteController");
		}
		
		HashMap<String, Object> requestMap = new HashMap<String, Object>();
		HashMap<String, Object> reqDataMap = new HashMap<String, Object>();

		// ManageRequest of type 18 sending the certificate request. On success the Base64 data is
		// decoded into result.
		reqDataMap.put("certificateRequest", certificate);

		requestMap.put("classType", "ManageRequest");
		requestMap.put("requestType", REQUEST_CERTIFICATE_SIGNATURE + "");

		HashMap<String, String> request = buildRequest(requestMap, reqDataMap, true);

		final ObserverUpdateInfo obsInfo = new ObserverUpdateInfo();

		try {
			VDARDownload.createDownloader(new URL(getRemoteAPIServer()), request, null, new Observer() {

				@Override
				public void update(Observable observable, Object arg) {

					VDARDownload down = (VDARDownload) observable;
					if (down.getStatus() == VDARDownload.COMPLETE) {
						JSONObject obj;
						try {
							obj = new JSONObject(down.getContentAsString());
						} catch (JSONException e) {
							VDARSDKController.log(Log.ERROR, TAG,
									"Bad server answer from server for certificate fetching (not JSON compliant):");
							VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
							Log.d(TAG, down.getContentAsString());
							obsInfo.error = "Bad server answer from server for certificate fetching";
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
							return;
						}

						int status = 0;
						try {
							status = obj.getInt("status");
						} catch (JSONException e) {
						}

						String data = null;
						try {
							data = (String) obj.get("data");

						} catch (Exception e) {
						}

						// Success?
						if (status == ANSWER_OK && data != null && data.length() > 0) {
							byte[] cert = Base64.decode(data, Base64.DEFAULT);
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.result = cert;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						} else {

							VDARSDKController.log(Log.ERROR, TAG, "Error from the server while fetching certificate: "
									+ status);
							VDARSDKController.log(Log.VERBOSE, TAG, "Answer: " + down.getContent());

							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							obsInfo.error = "Error from the server while fetching certificate: " + status;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						}
					} else if (down.getStatus() == VDARDownload.CANCELLED || down.getStatus() == VDARDownload.ERROR) {

						if (observer != null) {
							VDARSDKController.log(Log.ERROR, TAG, "Unable to get certificate: " + down.getErrorMessage());

							obsInfo.error = "Unable to fetch certificate: " + down.getErrorMessage();
							obsInfo.status = ObserverUpdateInfo.COMPLETED;
							if (observer != null) {
								observer.update(VDARRemoteController.this, obsInfo);
							}
						}
					}
				}
			});
		} catch (MalformedURLException e1) {
			VDARSDKController.log(Log.ERROR, TAG, "Error while fetching certificate due to bad remote API server URL:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e1));
			obsInfo.status = ObserverUpdateInfo.COMPLETED;
			obsInfo.error = "Error while fetching certificate due to bad remote API server URL.";
			if (observer != null) {
				observer.update(VDARRemoteController.this, obsInfo);
			}
		}
	}

	/**
	 * Build a JSON request based on a list of parameters.
	 * @param params A set of request parameters.
	 * @param reqData Additional data used by the request.
	 * @param withLocation Whether the device location may be added to the request data.
	 * @return The built request.
	 */
	final HashMap<String, String> buildRequest(Map<String, Object> params, Map<String, Object> reqData, boolean withLocation) {

		String apiKey = VDARSDKController.getInstance().getAPIKey();

		if(apiKey == null){
			return null;
		}
		
		// A null reqData becomes an empty map, which is then sent as an object holding at least
		// userLang.
		if (reqData == null) {
			reqData = new HashMap<String, Object>();
		}

		try {
			// The root starts from the caller's params, such as classType and requestType. A key
			// set below replaces any same-named entry from params.
			JSONObject root = new JSONObject(params);

			// Required fields
			root.put("clientID", "android/" + PlatformHelper.getDeviceUUID());
			root.put("osVersion", "android/" + android.os.Build.VERSION.CODENAME + "/" + android.os.Build.VERSION.RELEASE);
			root.put("deviceType", "android/" + PlatformHelper.getDeviceModel());
			root.put("remoteAppID", "android/" + PlatformHelper.getAppID());
			root.put("remoteAppVersion", PlatformHelper.getAppVersion());
			root.put("sdkVersion", VDARSDKController.getSDKVersion());
			root.put("remoteAPIKey", apiKey);
			root.put("apiVersion", API_VERSION + "");

			// A reqData holding only the empty key stands for a bare value, so userLang is not
			// merged into it. Every other map, including an empty one, gets userLang.
			if (reqData.size() != 1 || !reqData.entrySet().iterator().next().getKey().equals("")) {
				reqData.put("userLang", PlatformHelper.getPhoneLanguage());
			}

			// Add the location to the request when allowed and available
			if (withLocation && useLocationInBuildRequest) {
				// Either a fine or a coarse location permission is enough. The current best
				// estimate is used, and precision is added only when the Location reports an
				// accuracy.
				PackageManager pm = VDARSDKController.getAndroidActivity().getPackageManager();
				if (pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
						VDARSDKController.getAndroidActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED
						|| pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
								VDARSDKController.getAndroidActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
					Location loc = VDARSDKController.getInstance().getLocalizationManager().getCurrentBestLocationEstimate();
					if (loc != null) {
						reqData.put("latitude", loc.getLatitude());
						reqData.put("longitude", loc.getLongitude());
						if (loc.hasAccuracy()) {
							reqData.put("precision", loc.getAccuracy());
						}
					}
				}

			}
			
			// Same single-empty-key test as above. In that case the value becomes reqData
			// directly; otherwise the whole map is serialised as a JSON object.
			if ((reqData.size() == 1) && reqData.entrySet().iterator().next().getKey().equals("")) {
				// Direct put
				root.put("reqData", reqData.entrySet().iterator().next().getValue());
			} else {
				// Classic JSON format
				root.put("reqData", new JSONObject((Map<?, ?>) reqData));
			}

			// Construct the HTTP request
			HashMap<String, String> request = new HashMap<String, String>();
			// Callers pass this map to the downloader as the form fields of the request.
			request.put("request", root.toString());
			return request;
		} catch (JSONException e) {
			VDARSDKController.log(Log.ERROR, TAG, "Error while building the request:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
		}

		return null;
	}
	
	/**
	 * Creates a uniquely named file in the app's external "remoteTemp" directory, falling back to
	 * the internal cache directory when external storage is unavailable. It returns null if the
	 * file cannot be created.
	 */
	final File createTempFile(){
		File cache = VDARSDKController.getAndroidActivity().getExternalFilesDir("remoteTemp");
		if (cache == null) {
			cache = VDARSDKController.getAndroidActivity().getCacheDir();
		}
		if (!cache.exists()) {
			cache.mkdirs();
		}

		final File tempFileTmp;
		try {
			tempFileTmp = File.createTempFile("fetchmodel", ".dat", cache);
		} catch (IOException e) {
			VDARSDKController.log(Log.ERROR, TAG,
					"Error while creating temporary file for context download:");
			VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

			return null;
		}
		
		return tempFileTmp;
	}

	/**
	 * Get the URL of the remote API server.
	 * 
	 * @return The URL of the remote server.
	 */
	public String getRemoteAPIServer() {

		// A custom endpoint wins regardless of the test flag. Otherwise useTestServer picks
		// between the two built-in API endpoints.
		if (customRemoteApiServerEndpoint != null) {
			return customRemoteApiServerEndpoint;
		}

		if (!VDARSDKController.getInstance().isLoaded()) {
			return useTestServer ? TEST_DEFAULT_REMOTE_API_SERVER : DEFAULT_REMOTE_API_SERVER;
		}

		return useTestServer ? TEST_DEFAULT_REMOTE_API_SERVER : DEFAULT_REMOTE_API_SERVER;
	}

    /**
     * Same rule as getRemoteAPIServer, applied to the vision query endpoints.
     */
    private String getVisionServerUrl(){
        if(customVisionQueryServerEndpoint != null){
            return customVisionQueryServerEndpoint;
        }

        return useTestServer ? VISION_QUERY_TEST_SERVER_ENDPOINT : VISION_QUERY_SERVER_ENDPOINT;
    }

	/**
	 * Set a custom endpoint of the remote API server.
	 * 
	 * @param customRemoteApiServerEndpoint
	 *            The endpoint of the remote server.
	 */
	public void setCustomRemoteApiServerEndpoint(String customRemoteApiServerEndpoint) {
		// Passing null restores the built-in choice driven by useTestServer.
		this.customRemoteApiServerEndpoint = customRemoteApiServerEndpoint;
	}

    public void setVisionQueryServerEndpoint(String visionQueryServerEndpoint){
        // Passing null restores the built-in vision endpoint selection.
        this.customVisionQueryServerEndpoint = visionQueryServerEndpoint;
    }

	/**
	 * Sets whether we should use the test remote server.
	 * 
	 * @param value
	 *            If true, use the remote test server. If false, use the remote production server.
	 */
	public void setUseRemoteTestServer(boolean value) {
		// Takes effect on the next request, since each call builds its URL from the current flag.
		useTestServer = value;
	}

	/**
	 * Gets whether we should use the test remote server.
	 *
	 * @return If true, use the remote test server. If false, use the remote production server.
	 */
	public boolean isUsingRemoteTestServer() {
		return useTestServer;
	}


}
