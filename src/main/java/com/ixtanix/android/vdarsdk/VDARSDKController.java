/*
 * Coordinates a native AR engine from the Android side, as a process-wide singleton created by
 * startSDK. The constructor starts a Looper thread for rendering ticks and waits for its Handler,
 * registers for activity lifecycle callbacks, and then starts a background thread that initializes
 * the native controllers, registers native callbacks and finally sets engineLoaded. Anything
 * needing the engine earlier is queued through addNewAfterLoadingTask and run on the UI thread
 * once loading ends. Camera frames enter through processNewImageFrame, go to the vision engine
 * either on a one-thread executor or inline, and recognized codes go to receivers and to
 * special-code handling. Native journal, rendering and sensor callbacks fan out to the registered
 * receiver lists. Most shared state is guarded by the controller's own monitor, with separate
 * monitors for the tick flag and the frame receiver.
 */
package com.ixtanix.android.vdarsdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.ar.core.ArCoreApk;
import com.ixtanix.android.vdarsdk.beacon.BeaconNotification;
import com.ixtanix.android.vdarsdk.beacon.BeaconNotificationPopup;
import com.ixtanix.android.vdarsdk.camera.VDARImageSender;
import com.ixtanix.android.vdarsdk.geopoint.GPSNotificationsService;
import com.ixtanix.android.vdarsdk.geopoint.GpsPoint;
import com.ixtanix.android.vdarsdk.jni.AndroidCpuFamily;
import com.ixtanix.android.vdarsdk.jni.CPUFeatures;
import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.Event;
import com.ixtanix.android.vdarsdk.jni.EventType;
import com.ixtanix.android.vdarsdk.jni.JournalCallbackJava;
import com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava;
import com.ixtanix.android.vdarsdk.jni.RenderingEngine;
import com.ixtanix.android.vdarsdk.jni.RenderingState;
import com.ixtanix.android.vdarsdk.jni.SDKController;
import com.ixtanix.android.vdarsdk.jni.SensorCallbackJava;
import com.ixtanix.android.vdarsdk.jni.SensorController;
import com.ixtanix.android.vdarsdk.jni.StringVector;
import com.ixtanix.android.vdarsdk.jni.SystemEvent;
import com.ixtanix.android.vdarsdk.jni.VDARCamera;
import com.ixtanix.android.vdarsdk.jni.VDARCodeImpl;
import com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector;
import com.ixtanix.android.vdarsdk.jni.VDARDeviceOrientation;
import com.ixtanix.android.vdarsdk.jni.VDARImage;
import com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3;
import com.ixtanix.android.vdarsdk.jni.VDARPoseFilter;
import com.ixtanix.android.vdarsdk.jni.VDARSDKEngine;
import com.ixtanix.android.vdarsdk.jni.VisionSensorController;
import org.json.simple.JSONValue;
import com.ixtanix.vidibeacon.BeaconManager;
import com.ixtanix.vidibeacon.service.BeaconService;

import com.ixtanix.vidibeacon.BeaconConsumer;
import com.ixtanix.vidibeacon.logging.LogManager;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The VDARSDKController is the central object in the Ixtanix AR SDK.
 *
 */
public final class VDARSDKController implements VDARImageReceiver, Application.ActivityLifecycleCallbacks, BeaconConsumer {

    public static final String SDK_START_INTENT = "com.ixtanix.vdarsdk.android.START_SDK";
    public static final String TAG = "VDARSDKController";
    /**
     * Must equal the number of ImageStreamType constants, because imageStreamEnabled is sized by
     * it and indexed by each constant's ordinal.
     */
    public static final int ImageStreamTypeSize = 2; //see ImageStreamType
    /**
     * Serves both as the tick delay in milliseconds and as the Message.what code that
     * CustomHandler treats as a tick. 100 ms gives 10 ticks per second, and a deferred tick
     * retries after 100 / 5 = 20 ms.
     */
    public static final int FAKE_RENDERING_PERIOD = 100; //ms. 100: 10FPS
    /**
     * Set only by the static initializer when a native library fails to link. isDeviceSupported
     * then returns false without calling into CPUFeatures.
     */
    public static boolean nativeLibLoadingError = false;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult,
     * where each code picks a follow-up action.
     */
    public static int CAMERA_REQUEST_ID = 212644;
    public static int LOCALIZATION_REQUEST_ID = 212645;
    public static int EXTERNAL_STORAGE_REQUEST_ID = 212646;
    /**
     * Used by startForegroundService. In onRequestPermissionsResult this code is tested only after
     * the camera and localization codes have failed to match.
     */
    public static int LOCALIZATION_GPSNOTIFICATIONS_REQUEST_ID = 212646;
    /**
     * Cached logging method, found through reflection.
     */
    public static volatile Method mLogMethod;
    /**
     * Static, and created anew by every constructor. Its Handler receives the periodic ticks and
     * the tasks that runInRenderingThread posts while no annotation view is rendering.
     */
    public static volatile RenderingThread fakeRenderingThread;
    public boolean mBookmarkEnabled = false;
    /**
     * Bound to the main Looper of the startup context in the constructor. runOnUiThread posts to
     * it whenever the current context is not an Activity.
     */
    public static volatile Handler uiHandler;
    /**
     * Assigned only inside startSDK, so getInstance returns null until the first startSDK call
     * finishes.
     */
    public static volatile VDARSDKController instance;
    /**
     * Starts as the context given to startSDK and is replaced by every resumed Activity and by
     * setActivity. Dialogs, permission requests and preferences all use whatever context was
     * stored last.
     */
    public static volatile Context androidContext;
    /**
     * Allocated from the size of the first frame and reused for every later frame. Its lock is
     * held from the moment a recognition task is accepted until that task ends.
     */
    public VDARImage internalFrame = null;
    public boolean playingContent = false;
    public NotificationFactory notifFactory = null;
    /**
     * Native lambda handle stored by openARView when it launches the default AR activity. When
     * that activity resumes, the lambda runs on the rendering thread 500 ms later and the field is
     * reset to 0. A value of 0 means no lambda is pending.
     */
    public long lambdaToRunAfterARActivity = 0;
    public String cloudRecognitionLanguage = null;
    /**
     * Updated by JournalCallbackEnter each time a context is entered, whether or not any receivers
     * are registered.
     */
    public String mLastContextId = null;

    /**
     * Maps a request code to the callback given to requestPermission. The callback is removed and
     * run exactly once when a result with that code arrives.
     */
    public HashMap<Integer, Runnable> callbackPermissions = new HashMap<Integer, Runnable>();
    public boolean enableDefaultNotificationController = true;
    /**
     * When true, a single popup is shown for lastBeaconNotification. When false, the
     * pending-notifications list is shown instead. setEnablePendingNotifications stores the
     * inverse of its argument here.
     */
    public boolean enableSingleBeaconNotification = true;
    /**
     * Set on the UI thread by the notification-posted journal callback, and cleared only after a
     * notification has actually been handled in a foreground state.
     */
    public boolean needNotifDisplay = false;
    public BeaconNotification lastBeaconNotification;
    /**
     * Non-null while the content list dialog is open. Later presentation or refresh calls reuse it
     * instead of opening a second dialog.
     */
    public NotificationListView dialogNotifsView = null;
    /**
     * Follows rendering state: true while annotations are shown, false once they are hidden. While
     * it is true, didPostNotification holds notifications back.
     */
    public boolean contentShown = false;


    /**
     * Shows or hands off a pending notification only when nothing blocks it. It returns early if
     * content is on screen, notifications are prevented, or nothing is pending. In background
     * states it also does nothing and leaves needNotifDisplay set, so a later call can retry.
     * Later calls come from setPreventNotification(false) or from the delayed call after
     * annotations are hidden.
     */
    private void didPostNotification() {
        if (contentShown || preventNotifications || !needNotifDisplay) {
            return;
        }

        // compareTo returning 0 is enum equality here. Either foreground state qualifies, whether
        // or not the AR view is shown.
        if (SDKController.getInstance().getCurrentApplicationState().compareTo(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_HIDDEN) == 0 || SDKController.getInstance().getCurrentApplicationState().compareTo(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN) == 0) {


            // The listener is read under the controller monitor, so it is seen consistently with
            // other monitor-guarded state.
            synchronized (this) {
                if (notificationListener != null) {
                    notificationListener.onNotificationPosted();
                }
            }

            if (this.enableDefaultNotificationController) {

                // The two default presentations exclude each other: a list of all pending
                // notifications, or a popup for the last beacon notification only. A null last
                // notification shows nothing.
                if (!enableSingleBeaconNotification) {
                    presentNotificationsList();
                } else if (lastBeaconNotification != null) {
                    // The popup is built on the UI thread because this method can also run on the
                    // thread that called setPreventNotification.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new BeaconNotificationPopup(getAndroidActivity(), lastBeaconNotification).show();
                        }
                    });
                }
            }


            // Cleared only after a foreground attempt, even when the default controller is
            // disabled and only the listener was told.
            needNotifDisplay = false;
        }
    }

    /**
     * Read by CustomHandler under this object's own monitor before each tick. Once it is false,
     * the next tick does not reschedule itself and the tick chain stops.
     */
    public AtomicBoolean fakeRenderingThreadEnabled = new AtomicBoolean(false);
    public ARViewOpenEventListener arViewOpenListener = null;
    public LocalNotificationListener notificationListener = null;
    public boolean preventNotifications = false;

    /**
     * Indexed by ImageStreamType ordinal. processNewImageFrame returns at once while every entry
     * is false.
     */
    public boolean[] imageStreamEnabled = new boolean[ImageStreamTypeSize];
    /**
     * A single instance for the controller's lifetime. Its native ownership is released in the
     * constructor and it is registered with RenderingEngine during init.
     */
    public RenderingCallback renderCallback = new RenderingCallback();
    public JournalCallbackEnter contextEnterCallback = new JournalCallbackEnter();
    public JournalCallbackExit contextExitCallback = new JournalCallbackExit();
    public JournalCallbackNotificationPosted notificationPosted = new JournalCallbackNotificationPosted();
    /**
     * Both sensor callbacks stay null until setupSensorCallbacks runs after loading, which creates
     * and registers them together.
     */
    public SensorCallbackTrigger sensorTriggerCallback = null;
    public SensorCallbackUpdate sensorUpdateCallback = null;
    public VisionSensorController visionEngine = null;
    /**
     * False until the init thread has configured the vision engine. Guarded by the controller
     * monitor, and every isLoaded gate depends on it.
     */
    public boolean engineLoaded = false;

    public VDARAnnotationView annotationView = null;

    public boolean enableCodesRecognition = false;

    /**
     * Reused across frames: treatFrame clears it and refills it with each frame's recognized
     * codes.
     */
    public ArrayList<VDARCode> codes = new ArrayList<VDARCode>();

    /**
     * Turned into a bitmask by OR-ing each type's swigValue, both during init and in
     * setRecognizableCode.
     */
    public EnumSet<VDARCodeType> recognizableCode = EnumSet.of(VDARCodeType.VDAR_CODE_TYPE_QRCODE);
    /**
     * One worker with an unbounded queue. Because processNewImageFrame submits only when the queue
     * is empty, at most one frame task waits behind the running one; otherwise the frame is
     * processed on the calling thread.
     */
    public final ThreadPoolExecutor recognitionTask = new ThreadPoolExecutor(1, 1, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
			
    public String apiKey;
    public String localDBDir;
    /**
     * Holds tasks queued before loading finished. The init thread posts each one to the UI thread
     * and clears the list while holding the controller monitor.
     */
    public ArrayList<Runnable> afterCompletionTask = new ArrayList<Runnable>();
    /**
     * The three receiver lists are changed only under the controller monitor, but some callbacks
     * iterate them without taking it.
     */
    public ArrayList<VDARSDKControllerEventReceiver> eventReceivers = new ArrayList<VDARSDKControllerEventReceiver>();
    public ArrayList<VDARSDKSensorEventReceiver> sensorReceivers = new ArrayList<VDARSDKSensorEventReceiver>();
    public ArrayList<VDARContentEventReceiver> contentEventReceivers = new ArrayList<VDARContentEventReceiver>();
    public VDARAjaxAppDataProvider ajaxAppDataProvider = null;
    public VDAROpenGLFrameRenderer frameReceiver = null;
    /**
     * Guards frameReceiver, so setFrameReceiver and unsetFrameReceiver cannot interleave with
     * delivery of a frame.
     */
    public final Object frameReceiverLock = new Object();
    /**
     * Recreated on each activity resume and cancelled and nulled on each pause.
     */
    public Timer saveDBTimer;
    public VDARLocalizationManager localizationManager = null;
    public VDARNearbyGPSManager nearbyGPSManager = null;
    public VDARImageSender imageSender = null;
    /**
     * Defaults to VDARModalWebView. setCustomWebviewActivityClass(null) restores this default.
     */
    public Class<? extends Activity> webviewActivity = VDARModalWebView.class;

    /**
     * The order of steps matters. Static handles and the tick thread come first, so that
     * runOnUiThread and runInRenderingThread work as soon as init and the lifecycle callbacks
     * start using them.
     */
    public VDARSDKController(Context androidContext, String localDBDir, String apiKey) {
        this.apiKey = apiKey;
        this.localDBDir = localDBDir;
        engineLoaded = false;

        // Although written through this, the field is static, so a later controller would replace
        // it for all code.
        this.androidContext = androidContext;
        uiHandler = new Handler(androidContext.getMainLooper());


        // A SWIG call that moves ownership of the native callback object away from the Java proxy.
        // Java finalization therefore cannot delete the native object while RenderingEngine still
        // holds it.
        renderCallback.swigReleaseOwnership();

        // New boolean arrays are already all false. This keeps both stream types off until
        // startCamera is called.
        Arrays.fill(imageStreamEnabled, false);

        localizationManager = new VDARLocalizationManager();
        nearbyGPSManager = new VDARNearbyGPSManager();

        // The thread must be started before the wait below, because its run method is what creates
        // the Handler and calls notifyAll.
        fakeRenderingThread = new RenderingThread();
        fakeRenderingThread.start();
        // Blocks until the rendering thread has created its Looper handler (it may have done so,
        // and called notifyAll, before this wait starts).
        // startFakeRenderingThread and runInRenderingThread post to that handler as soon as they
        // are called. An interrupt ends the wait early and is ignored.
        synchronized (fakeRenderingThread) {
            try {
                while (fakeRenderingThread.getHandler() == null) fakeRenderingThread.wait();
            } catch (InterruptedException e) { }
        }

        // Resolves the Application in this order: the context itself, then the Activity's
        // Application, then the application context. Lifecycle callbacks can only be registered on
        // an Application.
        Application app = null;
        if (this.androidContext instanceof Application) {
            app = (Application)this.androidContext;
        } else if (this.androidContext instanceof Activity) {
            app = ((Activity)this.androidContext).getApplication();
        } else if (this.androidContext.getApplicationContext() instanceof Application) {
        	app = (Application)this.androidContext.getApplicationContext();
        }
        if (app == null) {
        	// Thrown before init, so no engine loading starts. startSDK then leaves instance null.
        	throw new RuntimeException("The SDK has to be started with a valid Application context.");
        }
        // From here on, every activity in the process drives onActivityResumed and
        // onActivityPaused.
        app.registerActivityLifecycleCallbacks(this);
        
        // Loading is asynchronous, so the constructor returns while engineLoaded is still false.
        init(apiKey);
    }

    /**
     * Runs the native setup on a new named thread. Only the final block, under the controller
     * monitor, publishes the loaded state and drains the queued tasks.
     */
    private void init(final String apiKey) {
        Thread initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String dbPath = localDBDir;
                File dbDir = new File(dbPath);
                // mkdirs creates any missing parent directories too. Its boolean result is not
                // checked.
                if (!dbDir.exists()) {
                    dbDir.mkdirs();
                }

                VDARSDKEngine.setRenderingThread();

                // The third argument is true when the startup context is not an Activity, for
                // example when the SDK is started from an Application.
                SDKController.initialize(dbPath, apiKey, !(androidContext instanceof Activity));

                VisionSensorController controller = VisionSensorController.getInstance();
                // Portrait is the initial device orientation. setDeviceOrientation can change it
                // only after loading.
                controller.setDeviceOrientation(VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT);

                // Callbacks are registered before engineLoaded becomes true, so they can fire
                // while isLoaded still returns false.
                RenderingEngine.getInstance().addRenderingCallback(renderCallback);
                ContextController.getInstance().getJournal().addJournalCallback(SystemEvent.IN_CONTEXT.swigValue(), contextEnterCallback);
                ContextController.getInstance().getJournal().addJournalCallback(SystemEvent.OUT_CONTEXT.swigValue(), contextExitCallback);
                ContextController.getInstance().getJournal().addJournalCallback(SystemEvent.NOTIFICATION_POSTED.swigValue(), notificationPosted);

                // Restores the language saved by forceLanguage. The stored value is null when none
                // was ever forced or after it was cleared.
                Translator.forceLanguage(getPrivateSharedPrefs().getString("forcedLanguageCode", null));

                // Holding the monitor here pairs with addNewAfterLoadingTask. A task either sees
                // engineLoaded false and is appended before the drain below, or sees it true and
                // runs directly, so no task is lost.
                synchronized (VDARSDKController.this) {
                    // For example, with only QR codes in the set, the mask is just the QR type's
                    // swigValue. Each added type ORs in its own bits.
                    int theCodes = 0;
                    for (VDARCodeType codeType : recognizableCode) {
                        theCodes |= codeType.swigValue();
                    }

                    controller.setRecognizableCode(theCodes);
                    // Applies values set through setRecognizableCode and setEnableCodesRecognition
                    // before loading, because those setters skip the engine call until isLoaded is
                    // true.
                    controller.setCodeRecognitionState(enableCodesRecognition);

                    visionEngine = controller;
                    engineLoaded = true;

                    log(Log.VERBOSE, TAG, "Loaded Ixtanix AR SDK successfully. Platform details:\n" + VDARSDKEngine.getPlatformInfo());

                    // Loading always ends in the background state. The queued task from the first
                    // resume then moves it to a foreground state.
                    SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_BACKGROUND);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is persisted by the test-server special QR code and applied
                            // again here at every start.
                            boolean useTestServer = getPrivateSharedPrefs().getBoolean("useTestServer", false);
                            if (useTestServer) {
                                // Showing a dialog can throw, for example when the current context
                                // is not an Activity. The error is ignored and the server switch
                                // below still happens.
                                try {
                                    new AlertDialog.Builder(getAndroidActivity())
                                            .setTitle(Translator.translate("Test mode"))
                                            .setMessage(Translator.translate("Warning: this application is using Ixtanix AR test servers."))
                                            .setNeutralButton("OK", null).create().show();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                                VDARRemoteController.getInstance().setUseRemoteTestServer(useTestServer);
                            }
                        }
                    });

                    // Each task is posted rather than run here, so tasks run on the UI thread in
                    // the order they were queued, after this block releases the monitor.
                    for (Runnable task : afterCompletionTask) {
                        runOnUiThread(task);
                    }
                    afterCompletionTask.clear();
                }
            }
        });
        initThread.setName("VDARSDK Initialization Thread");
        initThread.start();
    }

    /**
     * Set the communication status with the SDK asides of TextureViews and SurfaceViews.
     * This method should be used by developers who control their TextureView/SurfaceView.
     * For other elements, this is managed automatically through annotation views callbacks.
     *
     * @param active true when the application is in the foreground
     */
    public void setAppForeground(boolean active) {
        // When an annotation view is registered, the state is left as it is, because that view's
        // registration set it to AR view shown.
        if (active) {
            if (this.getCurrentAnnotationView() == null) {
                SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_HIDDEN);
                this.startFakeRenderingThread();
            }
        } else {
            SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_BACKGROUND);
            this.stopFakeRenderingThread();
        }
    }

    /**
     * Finds the log method once and caches it in the volatile mLogMethod. It first tries the
     * static log(int, String, String) of the optional Crashlytics class through reflection, then
     * falls back to Log.println. If invoking the cached method throws, this message goes to
     * Log.println directly.
     */
    public static void log(int priority, String tag, String msg) {

        if (mLogMethod == null) {
            try {
                // Use reflection to load the crashlytics class.
                Class<?> crashlytics = VDARSDKController.class.getClassLoader().loadClass("com.crashlytics.android.Crashlytics");
                Method logFunction = crashlytics.getMethod("log", int.class, String.class, String.class);

                // Set the found method in cache, so we don't have to look it up again.
                mLogMethod = logFunction;

            } catch (Exception e) {
                // Do nothing
            }

            // Reached when the Crashlytics class or its method is missing, so plain Android
            // logging becomes the cached method.
            if (mLogMethod == null) {
                // Let's try to put the default one
                try {
                    Method logFunction = Log.class.getMethod("println", int.class, String.class, String.class);
                    mLogMethod = logFunction;
                } catch (Exception e) {
                    // Do nothing
                }
            }
        }

        if (mLogMethod != null) {
            try {
                // The receiver argument is null because both candidate methods are static.
                mLogMethod.invoke(null, priority, tag, msg);
            } catch (Exception e) {
                Log.println(priority, tag, msg);
            }
        } else {
            Log.println(priority, tag, msg);
        }
    }

    public static boolean isContainingBeacons() {
        SensorController controller = com.ixtanix.android.vdarsdk.jni.SensorController.getInstance();
        return controller.isContainingBeacons();
    }

    /**
     * Get the Android Context instance provided when the SDK was initialized, or the last
     * resumed Activity.
     *
     * @return the current Android Context instance
     */
    public static Context getAndroidActivity() {
        return androidContext;
    }

    /**
     * Chooses how to reach the UI thread. An Activity's runOnUiThread runs the task immediately
     * when already on that thread and posts it otherwise. uiHandler always posts. When neither
     * exists, as before the constructor runs, the task runs inline on the caller's thread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (androidContext != null && androidContext instanceof Activity) {
            ((Activity) androidContext).runOnUiThread(runnable);
        } else if (uiHandler != null) {
            uiHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
    
	/**
	 * Works out the device's natural orientation from the current rotation and configuration. For
	 * example, rotation 0 with a landscape configuration means natural landscape. Rotation 90 with
	 * a portrait configuration also means natural landscape, because the device has been turned a
	 * quarter away from it.
	 */
	private int getDeviceDefaultOrientation() {

	    WindowManager windowManager =  (WindowManager) androidContext.getSystemService(Context.WINDOW_SERVICE);

	    Configuration config = androidContext.getResources().getConfiguration();

	    int rotation = windowManager.getDefaultDisplay().getRotation();

	    // if the device's natural orientation is landscape:
	    if ( ((rotation == Surface.ROTATION_0
	    || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
	        // OR is rotated 90 degrees
	        || ((rotation == Surface.ROTATION_90
	        || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
	      return Configuration.ORIENTATION_LANDSCAPE;
	    }
	    else {
	    	return Configuration.ORIENTATION_PORTRAIT;
	    }
	}

    /**
     * Returns null until startSDK has created the controller.
     */
    public final static VDARSDKController getInstance() {
        return instance;
    }

    /**
     * The loaded check and the append happen together under the monitor. If the engine is already
     * loaded, the task runs synchronously on the caller's thread, outside the monitor. Otherwise
     * it runs later on the UI thread, so callers cannot rely on which thread is used.
     */
    public void addNewAfterLoadingTask(Runnable task) {
        boolean loaded;
        synchronized (this) {
            loaded = engineLoaded;
            if (!loaded) {
                afterCompletionTask.add(task);
            }
        }
        if (loaded) {
            task.run();
        }
    }

	/**
	 * Shows a dialog listing missing settings, each row opening its system settings screen. It
	 * returns early when the user chose "Do not ask again" or when nothing is missing. A device
	 * with no Bluetooth adapter does not count as missing Bluetooth. Location is checked only on
	 * Android M or later with an Activity context, and only through the network provider.
	 */
	public void askForNearbyRequirements() {
        SharedPreferences prefs = getPrivateSharedPrefs();
        if(prefs.getBoolean("doNotAskAgainForNearbyRequirement", false)){
            return;
        }

	    // labels and actions are parallel lists: the row at a given position opens the settings
	    // action at the same index.
	    final List<String> labels = new ArrayList<String>();
	    final List<String> actions = new ArrayList<String>();
	    
	    boolean bluetoothWorking = true;
	    final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
			log(Log.INFO, TAG, "Do not support bluetooth.");
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                bluetoothWorking = false;
            }
        }
        
        if (!bluetoothWorking) {
        	labels.add("Bluetooth");
        	actions.add(Settings.ACTION_BLUETOOTH_SETTINGS);
		}
        
        boolean locationWorking = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getAndroidActivity() instanceof Activity) {
        	//Check Localisation
		    LocationManager lm = (LocationManager) getAndroidActivity().getSystemService(Context.LOCATION_SERVICE);
		    if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
		        locationWorking = false;
		    }
	    
	    }
        
        if (!locationWorking) {
        	labels.add(Translator.translate("Localisation"));
        	actions.add(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		}
         
        if (labels.isEmpty()) {
        	return;
        }

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getAndroidActivity());
        builderSingle.setTitle(Translator.translate("Required settings"));
        builderSingle.setMessage(Translator.translate("Enable the following settings to trigger content based on your location."));
        // Close does nothing beyond the dialog's default dismissal.
        builderSingle.setPositiveButton(Translator.translate("Close"), new DialogInterface.OnClickListener() {
        	  @Override
        	  public void onClick(DialogInterface dialog, int which) {
        		  
        	  }
        });
        // Persists the opt-out. setEnableNearbyRequirementDialog(true) clears it again.
        builderSingle.setNegativeButton(Translator.translate("Do not ask again"), new DialogInterface.OnClickListener() {
      	  @Override
      	  public void onClick(DialogInterface dialog, int which) {
      		SharedPreferences prefs = getPrivateSharedPrefs();
              SharedPreferences.Editor editor = prefs.edit();
              editor.putBoolean("doNotAskAgainForNearbyRequirement", true);
              editor.apply();
      	  }
      });

        ListView lv = new ListView(getAndroidActivity());
        lv.setAdapter(new ArrayAdapter<String>(getAndroidActivity(), R.layout.buttons_list, R.id.buttons_list_text_view, labels));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  
        	@Override
        	public void onItemClick(AdapterView<?> parent, View v, int position,
        			long id) {
        		Intent i = new Intent(actions.get(position));
        		// NEW_TASK lets the settings screen start even when the current context is not an
        		// Activity.
        		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		getAndroidActivity().startActivity(i);
        	}
  
        });

        builderSingle.setView(lv);
        final AlertDialog alert = builderSingle.create();


        // show can fail, for example without a valid window. The failure is logged and the method
        // returns normally.
        try
		{
            alert.show();
        }
        catch (Exception e)
		{
            Log.e(TAG, "Unable to show dialog for enabling nearby requirements", e);
        }
	}

    public void autofocus() {
        if (imageSender != null) {
            imageSender.autofocus();
        }
    }

    /**
     * Runs on the UI thread, so this method and unbindBeaconService change consumers from one
     * thread. A consumer already present is ignored, using BeaconConnectionInstance equality. The
     * first consumer triggers the permission check and binds the controller itself to the beacon
     * manager. Later consumers are told at once when that binding already exists; otherwise they
     * wait for onBeaconServiceConnect.
     */
    public void bindBeaconService(final BeaconConsumer consumer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (consumers.contains(new BeaconConnectionInstance(consumer))) {
                    return;
                }

                BeaconConnectionInstance bci = new BeaconConnectionInstance(consumer);
                consumers.add(bci);
                BeaconManager bc = BeaconManager.d(getAndroidActivity().getApplicationContext());
                if (consumers.size() == 1) {
                    // Asks only when both fine and coarse location are denied. The
                    // LOCALIZATION_REQUEST_ID result later calls askForNearbyRequirements and
                    // bindBeaconManager again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && getAndroidActivity() instanceof Activity && ((getAndroidActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (getAndroidActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))) {
                        log(Log.WARN, TAG, "Localization permission is not granted. Asking for it...");
                        ((Activity) getAndroidActivity()).requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCALIZATION_REQUEST_ID);
                    } else {
                        log(Log.INFO, TAG, "Localization permission is already granted.");
                        if (getAndroidActivity() instanceof Activity) {
                            askForNearbyRequirements();
                        }
                    }
                    // Binding is attempted whatever the permission outcome. The putIfAbsent in
                    // bindBeaconManager turns the second attempt after a grant into a log line
                    // only.
                    bindBeaconManager();
                } else {

                    boolean connect = false;
                    synchronized (bc.b_3) {
                    	VDARSDKController cookie = VDARSDKController.this;
                        // connect becomes true only when this controller is a key in bc.b_3 and
                        // bc.c is non-null. Otherwise the new consumer is told later, through
                        // onBeaconServiceConnect.
                        connect = cookie != null && bc.b_3.get(cookie) != null && bc.c != null;
                    }
                    if (connect) {
                        //We are already bound
                        bci.connected = true;
                        // Marking the consumer connected first stops onBeaconServiceConnect from
                        // telling the same consumer a second time.
                        bci.consumer.onBeaconServiceConnect();
                    }
                }
            }
        });
    }


    public boolean bindService(Intent intent, ServiceConnection sc, int i) {
        // Binds through the application context rather than the current Activity.
        return getAndroidActivity().getApplicationContext().bindService(intent, sc, i);
    }

    /**
     * Adds a downloaded context package (zip) to the engine under its remote id. The sync passes
     * doNotMarkAsDownloaded true; the engine keeps the package either way.
     */
    public boolean addContext(String contextZipFilePath, String remoteID, boolean doNotMarkAsDownloaded) {
        ContextController controller = ContextController.getInstance();
        // Returns false when no native ContextController instance exists, otherwise the native add
        // result.
        return controller != null && controller.addContext(remoteID, contextZipFilePath);
    }

    public void disableContext(String contextID) {

        ContextController controller = ContextController.getInstance();
        // Each of these context methods does nothing when the native controller instance is null.
        if (controller != null) {
            controller.disableContext(contextID);
        }
    }

    /**
     * Disable all contexts and models.
     * A disabled context or model will no longer be recognized.
     */
    public void disableContexts() {
        ContextController controller = ContextController.getInstance();
        if (controller != null) {
            controller.disableContexts();
        }
    }

    public void enableContext(String contextID) {
        ContextController controller = ContextController.getInstance();
        if (controller != null) {
            controller.enableContext(contextID);
        }
    }

    /**
     * Enable all contexts which have the given tags
     *
     * @param tags list of string tags to enable
     */
    public void enableContextsWithTags(List<String> tags) {
        // Copies the tags into a native StringVector, reserving the full size first. tags must be
        // non-null, because its size is read before any element.
        ContextController controller = ContextController.getInstance();
        if (controller != null) {
            StringVector strVec = new StringVector();

            strVec.reserve(tags.size());
            for (String tag : tags) {
                strVec.add(tag);
            }

            controller.enableContextsWithTags(strVec);
        }
    }

    /**
     * Applies the language now and persists it under forcedLanguageCode so init restores it on the
     * next start. null removes the stored code.
     */
    public void forceLanguage(String lang) {
        Translator.forceLanguage(lang);

        SharedPreferences prefs = getPrivateSharedPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        if (lang != null) {
            editor.putString("forcedLanguageCode", lang);
        } else {
            editor.remove("forcedLanguageCode");
        }
        editor.apply();
    }

    /**
     * Builds a plain-text diagnostic report. When no sender is passed, the controller's current
     * sender is used. The camera part is an empty string when there is no sender, and "<N/A>" only
     * when a sender returns null. For example, with no sender at all, the line after the screen
     * size starts directly with "Application ID".
     */
    public String generateDeviceReport(VDARImageSender imageSender, String errorDetail) {
        if (imageSender == null && this.imageSender != null) {
            imageSender = this.imageSender;
        }


        String report = "";

        if (errorDetail != null) {
            report += "Error detail: " + errorDetail + "\n";
        }

        String imageSenderReport = "";
        if (imageSender != null) {
            imageSenderReport = imageSender.generateCameraReport();
        }

        Point size = new Point(0, 0);
        WindowManager manager = (WindowManager) androidContext.getSystemService(Context.WINDOW_SERVICE);
        size.x = manager.getDefaultDisplay().getWidth();
        size.y = manager.getDefaultDisplay().getHeight();

        report += "Screen size: " + size.x + "x" + size.y + "\n" + (imageSenderReport == null ? "<N/A>" : imageSenderReport);
        report += "\nApplication ID: " + PlatformHelper.getAppID();
        report += "\nApplication version: " + PlatformHelper.getAppVersion() + "\n";
        report += "Device UDID: " + PlatformHelper.getDeviceUUID();
        report += "\nSDK Version: " + VDARSDKController.getSDKVersion() + "\n";
        report += "OS Version: android/" + Build.VERSION.CODENAME + "/" + Build.VERSION.RELEASE + "\n";
        report += "Device name: " + Build.MODEL + "/" + Build.MANUFACTURER + "/" + Build.PRODUCT + "\n";


        return report;
    }

    /**
     * Receivers are told on the UI thread, and the list is iterated under the controller monitor
     * so it cannot change during the loop.
     */
    public void generateFatalError(final String errorDescr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                synchronized (VDARSDKController.this) {
                    for (VDARSDKControllerEventReceiver r : eventReceivers) {
                        r.onFatalError(errorDescr);
                    }
                }
            }
        });

    }

    public String getAPIKey() {
        return this.apiKey;
    }

    public VDARAjaxAppDataProvider getAjaxAppDataProvider() {
        return ajaxAppDataProvider;
    }

    /**
     * Return the IDs of all contexts known to the SDK.
     *
     * @return a list of all context IDs, or null if the SDK is not loaded yet
     */
    public ArrayList<String> getAllContextIDs() {
        // Returns null before loading, which is different from an empty list of IDs. Elements that
        // are not Strings are skipped.
        if (!isLoaded()) {
            return null;
        }

        StringVector ids = new StringVector();
        ContextController.getInstance().getContextIDs(ids);
		ArrayList<String> list = new ArrayList<String>();
		for( Object o : ids )
            if( o instanceof String )
                list.add( ( String )o );
        return list;
    }

    /**
     * Get the Android Context instance provided when the SDK was initialized.
     * This is the same context as the one returned by
     * {@link com.ixtanix.android.vdarsdk.VDARSDKController#getAndroidActivity()}.
     *
     * @return the Android Context
     */
    public Context getApplicationContext() {
        return getAndroidActivity();
    }


    public String getCloudRecognitionLanguage() {
        return cloudRecognitionLanguage;
    }

    /**
     * Get the context associated with the given context ID.
     *
     * @param contextID ID of the context to get
     * @return the context or null if the context does not exist locally
     */
    public VDARContext getContext(String contextID) {

        // Builds a native context from its stored path. On error, the native object is deleted and
        // null is returned. On success the wrapper is built first and the native object is deleted
        // right after, in both cases before returning.
        com.ixtanix.android.vdarsdk.jni.Context theContext = new com.ixtanix.android.vdarsdk.jni.Context(contextID, ContextController.getInstance().getContextPath(contextID));
        if (theContext.hasError()) {
            theContext.delete();
            return null;
        }

        VDARContext wrappedContext = new VDARContext(theContext);
        theContext.delete();

        return wrappedContext;
    }

    public VDARAnnotationView getCurrentAnnotationView() {
        return this.annotationView;
    }

    public Class<? extends Activity> getCustomWebviewActivityClass() {
        return webviewActivity;
    }

    /**
     * Get a unique ID assigned to this device.
     *
     * @return a unique ID assigned to the device
     */
    public String getDeviceUUID() {
        return PlatformHelper.getDeviceUUID();
    }

    public VDARImageSender getImageSender() {
        return this.imageSender;
    }

    public String getLastContextId() {
        return mLastContextId;
    }

    public VDARLocalizationManager getLocalizationManager() {
        return localizationManager;
    }

    public long getNbModelsInDB() {
        if (!isLoaded()) {
            // -1 marks the not-loaded case, since a loaded database reports zero or more models.
            return -1;
        }

        return visionEngine.getNbModelsInDB();
    }

    /**
     * Get a list of UUID of the beacons that were previously detected by the SDK (either iBeacon or VidiBeacon)
     *
     * @return list of UUIDs
     */
    public List<String> getNearbyBeacons() {
        StringVector beacons = new StringVector();

        // With no native sensor controller, an empty list is returned rather than null.
        com.ixtanix.android.vdarsdk.jni.SensorController controller = com.ixtanix.android.vdarsdk.jni.SensorController.getInstance();
        if (controller == null) {
            return new ArrayList<String>();
        }

        controller.getNearbyBeacons(beacons);

        ArrayList<String> retVal = new ArrayList<String>((int) beacons.size());
        for (Object o : beacons) {
            if (o instanceof String) {
                retVal.add((String) o);
            }
        }

        return retVal;
    }

    public VDARNearbyGPSManager getNearbyGPSManager() {
        return nearbyGPSManager;
    }

    /**
     * Return a status of the different nearby detection requirements.
     * Possible values for the hash keys are
     * + ACCESS_FINE_LOCATION
     * + ACCESS_COARSE_LOCATION
     * + GPS_PROVIDER
     * + NETWORK_PROVIDER
     * + bluetoothStatus
     * <p>
     * Possible values for the hash values are:
     * + "unsupported" (for bluetoothStatus only)
     * + "enabled"
     * + "disabled".
     *
     * @return Status of the nearby detection requirements
     */
    public HashMap<String, String> getNearbyStatus() {
        // Every entry starts as "enabled" and is downgraded only by checks that actually run.
        // Permission checks need Android M or later and an Activity context; provider checks need
        // an Activity context. For example, with only an Application context, all four location
        // keys stay "enabled" whatever the real settings are.
        HashMap<String, String> status = new HashMap<String, String>();
        status.put("ACCESS_FINE_LOCATION", "enabled");
        status.put("ACCESS_COARSE_LOCATION", "enabled");
        status.put("GPS_PROVIDER", "enabled");
        status.put("NETWORK_PROVIDER", "enabled");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getAndroidActivity() instanceof Activity && (getAndroidActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            status.put("ACCESS_FINE_LOCATION", "disabled");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getAndroidActivity() instanceof Activity && (getAndroidActivity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            status.put("ACCESS_COARSE_LOCATION", "disabled");
        }

        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            status.put("bluetoothStatus", "unsupported");
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                status.put("bluetoothStatus", "enabled");
            } else {
                status.put("bluetoothStatus", "disabled");
            }
        }


        if (getAndroidActivity() instanceof Activity) {
            LocationManager lm = (LocationManager) getAndroidActivity().getSystemService(Context.LOCATION_SERVICE);

            if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                status.put("NETWORK_PROVIDER", "disabled");
            }
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                status.put("GPS_PROVIDER", "disabled");
            }
        }

        return status;
    }

    public NotificationFactory getNotificationFactory() {
        return notifFactory;
    }


    /**
     * Return currently pending notifications.
     *
     * @return a list of pending notifications
     */
    public ArrayList<ContextNotification> getPendingNotifications() {
        ArrayList<ContextNotification> notifs = new ArrayList<ContextNotification>();

        ContextController controller = ContextController.getInstance();

        // Raw iterator over native notifications. Each element is cast to the native type and
        // converted into a Java ContextNotification.
        Iterator it = controller.getContextNotifications().iterator();


        while (it.hasNext()) {
            com.ixtanix.android.vdarsdk.jni.ContextNotification notif = (com.ixtanix.android.vdarsdk.jni.ContextNotification) it.next();
            ContextNotification cn = new ContextNotification();
            cn.setTitle(notif.getTitle());
            cn.setMessage(notif.getMessage());
            // The native date value is passed to Date as milliseconds since the epoch.
            cn.setDate(new Date(notif.getDate()));
            cn.setContextID(notif.getContextId());

            notifs.add(cn);
        }

        return notifs;
    }

    public boolean getPlayingContent() {
        return this.playingContent;
    }


    public synchronized EnumSet<VDARCodeType> getRecognizableCode() {
        // Returns the held set itself. Changing it does not reach the engine until it is passed to
        // setRecognizableCode.
        return recognizableCode;
    }

    public Handler getUIHandler() {
        return uiHandler;
    }
    
    private SharedPreferences getPrivateSharedPrefs() {
        // The preference file name is the app ID followed by "_sdk_settings". It holds
        // forcedLanguageCode, useTestServer and doNotAskAgainForNearbyRequirement.
        return getAndroidActivity().getSharedPreferences(PlatformHelper.getAppID() + "_sdk_settings", Context.MODE_PRIVATE);
    }

    /**
     * Start the Ixtanix AR SDK. This method must be called early in your application.
     *
     * @param activity activity from which the SDK is started. Usually, the main activity of your application.
     * @param db       absolute path where the database will be stored.
     * @param apiKey   Your Ixtanix Augmented Reality API key.
     * @return the SDK controller
     */
    public final static VDARSDKController startSDK(Activity activity, String db, String apiKey) {
        return startSDK((Context) activity, db, apiKey);
    }

    /**
     * Double-checked locking on the class object with a volatile instance, so only the first call
     * creates the controller. Later calls return the existing controller and ignore their db and
     * apiKey arguments.
     */
    public final static VDARSDKController startSDK(Context activity, String db, String apiKey) {

        if (instance == null) {
            synchronized (VDARSDKController.class) {
                if (instance == null) {

                    File databaseDirFile = new File(db);

                    // A plain file at the database path is deleted and replaced by a directory. A
                    // missing path is created, and there delete has nothing to remove. An existing
                    // directory is left as it is.
                    if ((databaseDirFile.exists() && !databaseDirFile.isDirectory()) || (!databaseDirFile.exists())) {

                        databaseDirFile.delete();
                        databaseDirFile.mkdirs();
                    }

                    instance = new VDARSDKController(activity, db, apiKey);

                    try {
                        // Only NoClassDefFoundError is caught, which covers builds without the
                        // ARCore library. The availability result is not used here.
                        ArCoreApk.getInstance().checkAvailability(activity);
                    } catch (NoClassDefFoundError e) {
                        Log.e(TAG,"Error checking ARCore availability, is ARCore dependency missing?", e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Sets the flag and posts a tick whose what code is FAKE_RENDERING_PERIOD, delayed 100 ms.
     * Holding the flag's monitor orders this with CustomHandler's check of the flag.
     */
    private void startFakeRenderingThread() {
        synchronized (fakeRenderingThreadEnabled) {
            fakeRenderingThreadEnabled.set(true);

            fakeRenderingThread.getHandler().sendEmptyMessageDelayed(FAKE_RENDERING_PERIOD, FAKE_RENDERING_PERIOD);
        }
    }
    
    /**
     * Starts the GPS notifications service once location permission is available, or asks for it
     * with LOCALIZATION_GPSNOTIFICATIONS_REQUEST_ID. With a non-Activity context, only the log
     * line runs and no service is started.
     */
    private void startForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && getAndroidActivity() instanceof Activity && ((getAndroidActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (getAndroidActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))) {
            log(Log.WARN, TAG, "Localization permission is not granted. Asking for it...");
            ((Activity) getAndroidActivity()).requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCALIZATION_GPSNOTIFICATIONS_REQUEST_ID);
        } else {
            log(Log.INFO, TAG, "Localization permission is granted.");
            if (getAndroidActivity() instanceof Activity) {
            	Context context = getAndroidActivity();
    			Intent i = new Intent(androidContext, GPSNotificationsService.class);
    			// On Android O and later, a background start must go through
    			// startForegroundService.
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    				context.startForegroundService(i);
    			} else {
    				context.startService(i);
    			}

            }
        }
    }

    /**
     * Only clears the flag. An already-scheduled tick still fires once, sees false and does not
     * reschedule.
     */
    private void stopFakeRenderingThread() {
        this.fakeRenderingThreadEnabled.set(false);
    }


    public static String getSDKVersion() {
        return SDKController.getSDK_VERSION();
    }

    public synchronized boolean isCodesRecognitionEnabled() {
        return enableCodesRecognition;
    }

    public boolean isLoaded() {
        synchronized (this) {
            return engineLoaded;
        }
    }

    public boolean isNotificationSupportEnabled() {
        return PushNotificationController.getInstance().isNotificationSupportEnabled();
    }

    public boolean isTablet() {
        // True when the natural orientation is landscape, as worked out by
        // getDeviceDefaultOrientation.
        return (getDeviceDefaultOrientation() == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "activityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "onActivityDestroyed");
    }

    /**
     * The background state change waits until loading ends, because SDKController is not ready
     * before that. The periodic saver stops, and one save runs synchronously; before loading, save
     * returns false without doing anything.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(TAG, "onActivityPaused");

        this.addNewAfterLoadingTask(new Runnable() {
            @Override
            public void run() {
                SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_BACKGROUND);
                stopFakeRenderingThread();
            }
        });

        if (saveDBTimer != null) {
            // purge drops cancelled tasks from the queue, and cancel stops the timer thread once
            // any running task finishes.
            saveDBTimer.purge();
            saveDBTimer.cancel();
            saveDBTimer = null;
        }
        
        save();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "activityResumed");

        // Every resumed Activity becomes the context used for dialogs, permission requests and
        // activity starts.
        androidContext = activity;
        addNewAfterLoadingTask(new Runnable() {
            @Override
            public void run() {
                // With a registered annotation view, that view keeps control of the state and
                // rendering.
                if (getCurrentAnnotationView() == null) {
                    SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_HIDDEN);
                    startFakeRenderingThread();
                }
            }
        });
        
        // Only the default AR activity triggers the stored lambda. The 500 ms delay is followed by
        // a hop to the rendering thread. Resetting to 0 makes sure the lambda runs only once even
        // if the activity resumes again.
        if (activity instanceof VDARDefaultARActivity) {
            final long lambda = lambdaToRunAfterARActivity;
            if (lambda != 0) {
                getUIHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().runInRenderingThread(new Runnable() {
                            @Override
                            public void run() {
                                VDARSDKEngine.runLambda(lambda);

                            }
                        });
                    }
                }, 500);
                lambdaToRunAfterARActivity = 0;
            }
        }

        if (saveDBTimer != null) {
            saveDBTimer.cancel();
        }
        // The first save comes 15 s after the resume and then one every 15 s on the timer's own
        // thread. Any previous timer is cancelled first, so only one saver runs at a time.
        saveDBTimer = new Timer("PeriodicDBSaver");
        saveDBTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                save();
            }
        }, 15000, 15000);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i(TAG, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "activityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(TAG, "onActivityStopped");
    }

    /**
     * This method is for internal SDK use only
     */
    public String onAjaxAppRequestGenerated(String appID, String data) {
        // Returns null when no data provider has been set.
        if (ajaxAppDataProvider != null) {
            return this.ajaxAppDataProvider.produceDataForAppAjaxRequest(appID, data);
        }

        return null;
    }

    @Override
    public void onBeaconServiceConnect() {
        for (BeaconConnectionInstance bci : consumers) {
            if (!bci.connected) {
                bci.connected = true;
                bci.consumer.onBeaconServiceConnect();
            }
        }
    }


    /**
     * Process an Intent received by the Activity.
     * This should be called by the activity that receives the intent.
     *
     * @param originalIntent Received intent
     */
    public void onNewIntent(final Intent originalIntent) {
        // Handling waits until loading ends and stops at once on unsupported devices. An "nid"
        // extra wins over "contextID". processNotification receives the "remote" extra, which is
        // false when absent. A context is activated only when the type extra is "openContext" and
        // the context exists locally.
        final Intent intent = originalIntent;

        this.addNewAfterLoadingTask(new Runnable() {
            @Override
            public void run() {
                if (!VDARSDKController.isDeviceSupported()) {
                    Log.e(TAG, "PixLive SDK Not Supported");
                    return;
                }

                log(Log.INFO, TAG, "New intent received");

                if (intent != null && intent.getExtras() != null) {
                    if (intent.getExtras().getString("nid") != null) {
                        log(Log.INFO, TAG, "New push notification intent received");

                        VDARSDKController.getInstance().processNotification(intent.getExtras().getString("nid"), intent.getExtras().getBoolean("remote"));
                    } else if (intent.getExtras().getString("contextID") != null && intent.getExtras().getString("type").equals("openContext")) {
                        log(Log.INFO, TAG, "New notification intent received opening context " + intent.getExtras().getString("contextID"));

                        VDARContext theContext = VDARSDKController.getInstance().getContext(intent.getExtras().getString("contextID"));

                        if (theContext != null) {
                            theContext.activate();
                        }
                    }
                }
            }
        });

    }

    /**
     * This method is for internal SDK use only
     */
    public void onReceiveContentEvent(final String eventName, final String theParams) {
        // Content events are always delivered to receivers on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (VDARContentEventReceiver handler : contentEventReceivers) {
                    handler.onReceiveContentEvent(eventName, theParams);
                }
            }
        });
    }

    /**
     * Three request codes have their own follow-up; the first two also require non-empty,
     * equal-length arrays. Each treats the request as granted when any one matching permission was
     * granted. Camera: the stream starts only if rendering is still enabled and the license is
     * valid. Localization: nearby checks and binding happen only if some beacon consumer is
     * waiting.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_ID && grantResults.length > 0 && permissions.length > 0 && grantResults.length == permissions.length) {
            //Camera callback
            boolean granted = false;

            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA) && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    granted = true;
                    break;
                }
            }

            if (granted && imageSender != null) {

                if (imageStreamEnabled[ImageStreamType.RENDERING.ordinal()] && SDKController.getInstance().isLicenseValid()) {
                    imageSender.startImageStream();
                }
            }

        } else if (requestCode == LOCALIZATION_REQUEST_ID && grantResults.length > 0 && permissions.length > 0 && grantResults.length == permissions.length) {
            //Localization callback
            boolean granted = false;

            for (int i = 0; i < permissions.length; i++) {
                if ((permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    granted = true;
                    break;
                }
            }

            if (granted && consumers.size() > 0) {
                if (getAndroidActivity() instanceof Activity) {
                    askForNearbyRequirements();
                }
                bindBeaconManager();
            }
        } else if (requestCode == LOCALIZATION_GPSNOTIFICATIONS_REQUEST_ID) {
            //Localization GPS notification callback
            boolean granted = false;

            for (int i = 0; i < permissions.length; i++) {
                if ((permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) && (grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                    granted = true;
                    break;
                }
            }

            if (granted) {
                startGPSNotifications();
            }
        }

        // The generic callback runs whatever the grant result was, so it must check the permission
        // itself. It is removed before it runs, so it runs only once.
        Runnable r = callbackPermissions.get(requestCode);
        if (r != null) {
        	callbackPermissions.remove(requestCode);
            r.run();
        }
    }

    /**
     * Receivers are told on the UI thread. The list is passed as given, without copying.
     */
    public void onRequireSynchronization(final ArrayList<VDARPrior> mergedPriors) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (VDARSDKControllerEventReceiver r : eventReceivers) {
                    r.onRequireSynchronization(mergedPriors);
                }
            }
        });
    }


    /**
     * Open the AR view. Reserved for internal SDK use.
     */
    public void openARView(long lambda) {
        // A listener set through setARViewOpenEventListener is used only once: it is cleared
        // before being called, and later opens use the default activity. The default path passes
        // the lambda as an intent extra and also stores it, when non-zero, for onActivityResumed.
        final long lambdaFinal = lambda;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARViewOpenEventListener listenerToCall = arViewOpenListener;
                arViewOpenListener = null;
                if (listenerToCall != null) {
                    listenerToCall.onARViewOpen(lambdaFinal);
                } else {
                    Intent intent = new Intent(getAndroidActivity(), VDARDefaultARActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("lambda", lambdaFinal);
                    if (lambdaFinal != 0) lambdaToRunAfterARActivity = lambdaFinal;
                    getAndroidActivity().startActivity(intent);
                }
            }
        });
    }

    public void openURLInInternalBrowser(URL url) {
        PlatformHelper.openURL(url.toString(), true, false, true, null);

    }

    public void playAR(String contextID) {
        PlatformHelper.playAR(contextID, null);
    }


    /**
     * Open the list of nearby content in a pop up window.
     */
    public void presentNearbyList() {
        presentNotificationListView(null, NotificationListView.NotificationListBeaconMode.NEARBY);
    }

    /**
     * Open a simple list of pending notifications in a pop up window.
     */
    public void presentNotificationsList() {
        presentNotificationListView(null, NotificationListView.NotificationListBeaconMode.PENDING_NOTIFICATIONS);
    }

    /**
     * Open the list of nearby content around the given GPS location in a pop up window.
     *
     * @param latitude  latitude of the location
     * @param longitude longitude of the location
     */
    public void presentNearbyList(float latitude, float longitude) {
    	presentNotificationListView(new GpsPoint(latitude, longitude), NotificationListView.NotificationListBeaconMode.NEARBY);
    }
    
    /**
     * Keeps at most one content dialog. If one is already open, it is only refreshed with the new
     * location, and the mode of the new call is not applied. The cancel and dismiss listeners
     * clear dialogNotifsView so the next call builds a new dialog.
     */
    private void presentNotificationListView(final GpsPoint location, final NotificationListView.NotificationListBeaconMode mode) {
          runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  if (dialogNotifsView == null) {
                      AlertDialog.Builder builder = new AlertDialog.Builder(VDARSDKController.getAndroidActivity());
                      builder.setTitle(Translator.translate("Available content"));
                      builder.setNegativeButton(VDARSDKController.getAndroidActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int id) {
                              dialog.cancel();
                          }
                      });

                      AlertDialog dialog = builder.create();
                      dialogNotifsView = new NotificationListView(VDARSDKController.getAndroidActivity(), dialog, mode, location);
                      dialog.setView(dialogNotifsView);

                      dialog.show();
                      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                          @Override
                          public void onCancel(DialogInterface dialog) {
                              dialogNotifsView = null;
                          }
                      });
                      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                          @Override
                          public void onDismiss(DialogInterface dialog) {
                              dialogNotifsView = null;
                          }
                      });
                  } else {
                      // location is null for the plain list calls, and is passed on as null.
                      dialogNotifsView.refresh(location);
                  }
              }
          });
      }

    /**
     * A null ID cancels the preview synchronously and calls the observer with a null argument.
     * Otherwise the context is loaded and activated on the rendering thread. The observer gets
     * null on success and an error string when loading returns null. The Observable argument is
     * always null.
     */
    public void previewContext(final String ID, final Observer observer) {
        if (ID == null) {
            ContextController.getInstance().cancelPreview();

            if (observer != null) {
                observer.update(null, null);
            }
            return;
        }

        runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                com.ixtanix.android.vdarsdk.jni.Context theCpp = ContextController.getInstance().loadContext(ID);

                if (theCpp != null) {
                    theCpp.activate();

                    if (observer != null) {
                        observer.update(null, null);
                    }
                } else {
                    if (observer != null) {
                        observer.update(null, "Unable to load context");
                    }
                }
            }
        });
    }


    /**
     * Handles only codes that report isSpecialCode. The first ten characters are dropped and the
     * rest is split on "/". For example, "mdl/abc" fetches model abc, "tsc/red//blue" syncs with
     * tag priors red and blue, and a text with no "/" is skipped. The two token branches compare
     * the whole remaining text.
     */
    private void processSpecialCode(ArrayList<VDARCode> detectedCodes) {


        for (VDARCode code : detectedCodes) {
            if (code.isSpecialCode()) {

                String codeText = code.getCodeData();
                codeText = codeText.substring(10);

                String[] parts = codeText.split("/");

                if (parts.length < 2) {
                    //Invalid code
                    continue;
                }

                String type = parts[0];
                String content = parts[1];

                // A model ID must be longer than two characters, or the code falls through to the
                // token comparisons below.
                if (type.equals("mdl") && content.length() > 2) {

                    PlatformHelper.vibrate();

                    VDARRemoteController.getInstance().fetchRemoteModelAsynchronously(content, new Observer() {
                        @Override
                        public void update(Observable o, Object arg) {
                            VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) arg;

                            if (info.isCompleted() && info.getError() != null) {
                                log(Log.ERROR, TAG, "Error while fetching remote context " + content + " from QR Code: " + info.getError());
                            }
                        }
                    });


                } else if (type.equals("tsc") && content.length() > 0) {
                    //Tag sync code

                    ArrayList<VDARPrior> priors = new ArrayList<VDARPrior>();

                    // Starts at index 1 because index 0 is the "tsc" type. Empty segments from
                    // doubled slashes are skipped.
                    for (int i = 1; i < parts.length; i++) {
                        String tag = parts[i];

                        if (tag != null && tag.length() > 0) {
                            priors.add(new VDARTagPrior(tag));
                        }
                    }

                    if (priors.size() > 0) {
                        PlatformHelper.vibrate();
                        VDARRemoteController.getInstance().syncRemoteContextsAsynchronouslyWithPriors(priors, new Observer() {
                            @Override
                            public void update(Observable o, Object arg) {
                                VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) arg;

                                if (info.isCompleted() && info.getError() != null) {
                                    log(Log.ERROR, TAG, "Error while syncing remote contexts from priors " + priors + " from QR Code: " + info.getError());
                                }
                            }
                        });
                    }

                } else if (codeText.equals("switchtest/token/SECRET_TOKEN")) {
                    PlatformHelper.vibrate();

                    // Flips between the test and production servers and persists the choice, so
                    // init re-applies it and shows the test-mode warning on the next start.
                    boolean usingTest = !VDARRemoteController.getInstance().isUsingRemoteTestServer();
                    VDARRemoteController.getInstance().setUseRemoteTestServer(usingTest);
                    PlatformHelper.showAlert(usingTest ? Translator.translate("This application is now using Ixtanix AR test servers.") : Translator.translate("This application is now using Ixtanix AR production servers."), Translator.translate("Test mode"));

                    SharedPreferences prefs = getPrivateSharedPrefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("useTestServer", usingTest);
                    editor.apply();
                } else if (codeText.equals("dltestmodel/token/SECRET_TOKEN")) {
                	  PlatformHelper.vibrate();
                	  PlatformHelper.showAlert(Translator.translate("Test models will be downloaded. A new message will appear when the download is finished."), Translator.translate("Test mode"));
                	  
                	  // Syncs with one fixed tag prior. Completion is reported whether or not
                	  // there was an error.
                	  ArrayList<VDARPrior> priors = new ArrayList<VDARPrior>();
                	  priors.add(new VDARTagPrior("testmodel.dtzrnbzrutz45674564"));
                	  
                      VDARRemoteController.getInstance().syncRemoteContextsAsynchronouslyWithPriors(priors, new Observer() {
                          @Override
                          public void update(Observable o, Object arg) {
                              VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) arg;

                              if (info.isCompleted()) {
                            	  PlatformHelper.showAlert(Translator.translate("Test models have been download. You can now follow the test procedure."), Translator.translate("Test mode"));		
                              }
                          }
                      });
                }
            }
        }
    }

    private boolean shouldProcessFrame() {
        // True as soon as any stream type is enabled.
        for (boolean enabled : imageStreamEnabled) {
            if (enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the recognition worker or inline on the frame thread. Native code objects are
     * wrapped into VDARCode and deleted one by one, then the vector itself is deleted. Receivers
     * get the reused codes list, under the controller monitor.
     */
    private void treatFrame(VDARImage frame, double currentTime) {
        visionEngine.processNewFrame(frame, currentTime, null);

        if (enableCodesRecognition) {
            VDARCodeImplVector recognized = visionEngine.recognizeCodes();

            if (recognized != null) {
                codes.clear();

                Iterator it = recognized.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof VDARCodeImpl) {
                        VDARCodeImpl impl = (VDARCodeImpl) o;
                        codes.add(new VDARCode(impl));
                        impl.delete();
                    }
                }

                recognized.delete();

                if (codes.size() > 0) {
                    // A shallow clone, because codes is cleared and refilled on the next frame
                    // while the background thread may still be using the copy.
                    final ArrayList<VDARCode> copyCodes = (ArrayList<VDARCode>) codes.clone();

                    // Each frame with codes starts a new thread. It runs special-code handling and
                    // then reports a detection hit for every QR code that has data.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            processSpecialCode(copyCodes);

                            for (VDARCode code : copyCodes) {
                                if (code != null && code.getCodeType().equals(VDARCodeType.VDAR_CODE_TYPE_QRCODE) && code.getCodeData() != null) {
                                    VDARRemoteController.getInstance().sendDetectionHitForQRCode(code.getCodeData());
                                }
                            }
                        }
                    }).start();

                    synchronized (this) {
                        for (VDARSDKControllerEventReceiver r : eventReceivers) {
                            r.onCodesRecognized(codes);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void processNewImageFrame(final VDARFrame openGLFrameTemp, final double currentTime) {

        if (!isLoaded()) {
            return;
        }

        if (!shouldProcessFrame()) {
            return;
        }

        if (internalFrame == null) {
            internalFrame = new VDARImage(openGLFrameTemp.getWidth(), openGLFrameTemp.getHeight());

            VDARCamera.get().setCameraDeviceFrameSize(internalFrame.height(), internalFrame.width());

        }


        // The direct frame buffer is copied inside the task, so on the worker it is read after
        // this method has returned. Unlocking at the end of the task is what allows the next
        // frame's tryLock to succeed.
        final Runnable task = new Runnable() {
            @Override
            public void run() {

                if (openGLFrameTemp.getFrameBuffer() != null) {
                    internalFrame.setData(openGLFrameTemp.getFrameBuffer());
                }

                VDARSDKController.this.treatFrame(internalFrame, currentTime);

                internalFrame.unlock();
            }
        };

        //Run vision asynchronously when the recognition queue is empty, otherwise on this thread. The frame is skipped if it is still locked.
        if (imageStreamEnabled[ImageStreamType.RECOGNITION.ordinal()] && internalFrame.tryLock()) {
            //Use the standard buffer when no frame buffer is available.
            if (openGLFrameTemp.getFrameBuffer() == null) {
                // Without a frame buffer, the standard buffer is copied here on the calling
                // thread, after the lock is taken.
                internalFrame.setDataNormalArray(openGLFrameTemp.getStandardBuffer());
            }

            boolean emptyQueueNow = false;

            // The queue size is read under the controller monitor.
            synchronized (this) {
                emptyQueueNow = recognitionTask.getQueue().size() == 0;
            }

            if (emptyQueueNow) {
                recognitionTask.execute(task);
            } else {
                // Running inline blocks the frame thread for the whole vision step, but it still
                // holds the lock taken by tryLock above.
                task.run();
            }
        }


        if (imageStreamEnabled[ImageStreamType.RENDERING.ordinal()]) {

            // The homography is whatever the pose aggregator holds at this moment. A recognition
            // task for this frame may still be running on the worker.
            VDARMatrix3x3 H = visionEngine.getPoseAggregator().getCurrentHomography();

            synchronized (this.frameReceiverLock) {
                if (this.frameReceiver != null) {
                    this.frameReceiver.didCaptureAndProcessedFrame(openGLFrameTemp, H);
                }
            }
        }
    }


    /**
     * A null ID is ignored. Remote notifications first fetch a script. Only a completed fetch with
     * no error and a String result runs that script, on the rendering thread. Local notifications
     * run on the rendering thread with an empty script.
     */
    public void processNotification(String notificationID, boolean isRemote) {
        if (notificationID == null) {
            return;
        }

        if (isRemote) {

            VDARRemoteController.getInstance().fetchNotificationScriptAsynchronously(notificationID, new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    VDARRemoteController.ObserverUpdateInfo info = (VDARRemoteController.ObserverUpdateInfo) arg;

                    if (info.getStatus() == VDARRemoteController.ObserverUpdateInfo.COMPLETED) {
                        if (info.getError() != null) {
                            log(Log.ERROR, TAG, "Unable to fetch notification script: " + info.getError());
                        } else if (info.getResult() != null && info.getResult() instanceof String) {
                            final String script = (String) info.getResult();
                            runInRenderingThread(new Runnable() {
                                @Override
                                public void run() {
                                    log(Log.VERBOSE, TAG, "Running notification script");
                                    SDKController.getInstance().processRemoteNotification(notificationID, script);
                                }
                            });
                        }
                    }
                }
            });

        } else {
            runInRenderingThread(new Runnable() {
                @Override
                public void run() {
                    log(Log.VERBOSE, TAG, "Running local notification");
                    SDKController.getInstance().processLocalNotification(notificationID, "");
                }
            });
        }
    }
    
    /**
     * Refresh the list of nearby contents
     *
     * @param latitude  latitude of the location
     * @param longitude longitude of the location
     */
    public void refreshNearbyList(final float latitude, final float longitude) {
    	// Does nothing unless the content dialog is currently open.
    	runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			if (dialogNotifsView != null) {
    				GpsPoint location = new GpsPoint(latitude, longitude);
    				dialogNotifsView.refresh(location);
    			}	
    		}
    	});
    }

    /**
     * A registered annotation view does its own rendering, so the fallback ticks stop and the
     * state becomes AR view shown.
     */
    synchronized public void registerAnnotationView(VDARAnnotationView view) {
        this.stopFakeRenderingThread();

        this.annotationView = view;

        SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN);
    }

    public void registerContentEventReceiver(VDARContentEventReceiver receiver) {
        synchronized (this) {
            this.contentEventReceivers.add(receiver);
        }
    }

    public void registerEventReceiver(VDARSDKControllerEventReceiver receiver) {
        synchronized (this) {
            this.eventReceivers.add(receiver);
        }
    }

    /**
     * Registering any sensor receiver also makes sure the native sensor callbacks are installed;
     * after loading this happens once.
     */
    public void registerSensorEventReceiver(VDARSDKSensorEventReceiver receiver) {
        synchronized (this) {
            this.sensorReceivers.add(receiver);
        }

        this.setupSensorCallbacks();
    }

    public void releaseCamera() {
        // Only drops the reference. Methods such as autofocus, startCamera and stopCamera then
        // have no sender to act on.
        imageSender = null;
    }

    /**
     * Ask the SDK to release memory used for rendering (geometry and textures).
     * This will not unload the model from the engine, but some internal caching
     * might be lost. This could be used if you encounter memory errors.
     */
    public void releaseMemory() {
        if (!isLoaded()) {
            return;
        }

        // Garbage collection runs before the native release and again after it, so Java-side
        // wrappers let go of native data too.
        System.gc();
        SDKController.getInstance().releaseMemory();
        System.gc();
    }

    /**
     * The callback is stored only when a request is actually made. Before Android M, with a
     * non-Activity context, or when already granted, it runs synchronously on the caller's thread.
     */
    public void requestPermission(String permission, int requestId, Runnable callback) {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && getAndroidActivity() instanceof Activity && (getAndroidActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
            if (callback != null) {
                callbackPermissions.put(requestId, callback);
            }
            ((Activity) getAndroidActivity()).requestPermissions(new String[]{permission}, requestId);
        } else {
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Run the given task on the SDK rendering thread.
     *
     * @param runnable task to execute
     */
    public void runInRenderingThread(final Runnable runnable) {
        // Uses the annotation view's GL queue while it is rendering. Otherwise the task goes to
        // the fallback thread's Handler, which the constructor's wait has already set, and runs
        // through PlatformHelper.setRenderingThread.
        if (annotationView != null && annotationView.isRendering()) {
            annotationView.queueEvent(runnable);
        } else {
            //Post it for later!
            fakeRenderingThread.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    PlatformHelper.setRenderingThread(runnable);
                }
            });
        }
    }

    /**
     * Save the internal database to the disk.
     * <p>
     * The database is periodically saved during application execution and when the application pauses
     * so this method should not be necessary. This call is blocking.
     */
    public boolean save() {
        if (isLoaded()) {
            // Blocks until the native save finishes. Before loading it returns false.
            return SDKController.getInstance().save();
        }

        return false;
    }

    public void setARViewOpenEventListener(ARViewOpenEventListener listener) {
        this.arViewOpenListener = listener;
    }

    public void setActivity(Activity activity) {
        // null is allowed. The push-notification support refresh runs only for a non-null
        // Activity.
        androidContext = activity;

        if (activity != null) {
            PushNotificationController.getInstance().updateNotificationSupport();
        }
    }

    public void setAjaxAppDataProvider(VDARAjaxAppDataProvider provider) {
        this.ajaxAppDataProvider = provider;
    }
    
    public void setBookmarkSupport(boolean enable) {
        mBookmarkEnabled= enable;
    }
    
    public boolean isBookmarkSupportEnabled() {
        return mBookmarkEnabled;
    }

    public void setCloudRecognitionLanguage(String lang) {
        cloudRecognitionLanguage = lang;
    }

    public void setCustomWebviewActivityClass(Class<? extends Activity> c) {
        // null restores the default web view activity.
        this.webviewActivity = c != null ? c : VDARModalWebView.class;
    }

    /**
     * Set the locked orientation of the device during the AR camera mode. This should correspond
     * with the locked orientation in the AndroidManifest for the application [specifically, for the
     * AR activity]
     * <p>
     * The default orientation is portrait.
     */
    public void setDeviceOrientation(VDARDeviceOrientation deviceOrientation) {
        // Calls made before loading are dropped and not remembered; init sets portrait.
        if (!isLoaded()) {
            return;
        }

        visionEngine.setDeviceOrientation(deviceOrientation);
    }

    /**
     * Enable or disable the display of model recognition debug information.
     *
     * @param showOverlay true if the overlay should be shown
     */
    public void setDisplayModelDebugOverlay(boolean showOverlay) {
        if (!isLoaded()) {
            return;
        }

        RenderingEngine renderer = RenderingEngine.getInstance();
        renderer.setDisplayDebugMode(showOverlay);
    }

    /**
     * The flag is stored under the monitor so that init picks it up if loading has not finished
     * yet.
     */
    public void setEnableCodesRecognition(boolean enableCodesRecognition) {
        synchronized (this) {
            this.enableCodesRecognition = enableCodesRecognition;
        }

        if (isLoaded()) {
            visionEngine.setCodeRecognitionState(enableCodesRecognition);
        }
    }

    public void setEnableDefaultNotificationController(boolean enable) {
        this.enableDefaultNotificationController = enable;
    }

    public void setEnableNearbyRequirementDialog(boolean enable){
        SharedPreferences prefs = getPrivateSharedPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // The pref stores the opposite of the argument: enabling the dialog clears the opt-out.
        if(enable){
            editor.putBoolean("doNotAskAgainForNearbyRequirement", false);
        }
        else{
            editor.putBoolean("doNotAskAgainForNearbyRequirement", true);
        }
        editor.apply();
    }

    public void setEnablePendingNotifications(boolean enable) {
        // Enabling pending notifications switches the default presentation from the single popup
        // to the list.
        enableSingleBeaconNotification = !enable;
    }

    public void setFrameReceiver(VDAROpenGLFrameRenderer frameReceiver) {
        synchronized (frameReceiverLock) {
            this.frameReceiver = frameReceiver;
        }
    }

    /**
     * The sender must be non-null. It gets its back-reference to the controller before the
     * controller stores it.
     */
    public void setImageSender(VDARImageSender imageSender) {
        imageSender.setSDKController(this);
        this.imageSender = imageSender;
    }

    /**
     * Changes the license key used by the SDK.
     * Nothing happens if the key is equal to the current one.
     *
     * @param key new API license key
     */
    public void setLicenseKey(String key) {
        // key must be non-null. The stored key changes even when the native controller instance is
        // absent.
        if (key.equals(apiKey)) {
            Log.w(TAG, "New license key is equal to current license key. Abort.");
            return;
        }

        this.apiKey = key;

        SDKController controller = SDKController.getInstance();
        if (controller != null) {
            controller.changeLicenseKey(key);
        }
    }

    public void setNotificationFactory(NotificationFactory fact) {
        notifFactory = fact;
    }

    @Deprecated
    public void setNotificationsSupport(boolean flag, String aserverURL) {
        PushNotificationController.getInstance().setNotificationsSupport(flag);
    }

    public void setNotificationsSupport(boolean enabled) {
    	PushNotificationController.getInstance().setNotificationsSupport(enabled);
    }
    
    /**
     * This method is for internal SDK use only.
     * Will inform the SDK whether some content is being played.
     *
     * @param flag true if a content is playing. Otherwise, false.
     */
    public void setPlayingContent(boolean flag) {
        this.playingContent = flag;
    }

    /**
     * Set a pose filter.
     * For more information about pose filters and how to use them, see {@link VDARPoseFilter}.
     *
     * @param filter the pose filter to set or null.
     */
    public void setPoseFilter(VDARPoseFilter filter) {
        if (!isLoaded()) {
            return;
        }

        //Lock engine to be sure that the pose filter is not currently processing a frame
        visionEngine.lockEngine();
        visionEngine.getPoseAggregator().setPoseFilter(filter);
        visionEngine.unlockEngine();
    }

    /**
     * Prevent the SDK from displaying notifications to the user.
     * When notifications are allowed again, pending notifications are displayed.
     *
     * @param preventNotifications true if notifications should be suspended, or false if notifications should be displayed.
     */
    public void setPreventNotification(boolean preventNotifications) {
        // Re-allowing notifications calls didPostNotification on the caller's thread, so a
        // notification queued while they were prevented is handled now.
        this.preventNotifications = preventNotifications;

        if (!preventNotifications) {
            didPostNotification();
        }
    }

    /**
     * Set the type of code that the engine can recognize.
     *
     * @param code types of code
     */
    public void setRecognizableCode(EnumSet<VDARCodeType> code) {
        // The set is always stored, and pushed to the engine only when loaded; init pushes the
        // stored set otherwise. For example, a set with two types produces the OR of their two
        // swigValues.
        synchronized (this) {
            recognizableCode = code;
        }

        if (isLoaded()) {
            int theCodes = 0;

            for (VDARCodeType codeType : code) {
                theCodes |= codeType.swigValue();
            }

            visionEngine.setRecognizableCode(theCodes);
        }
    }

    public void setVisionContextIgnored(String contextID, boolean ignored) {
        VisionSensorController controller = VisionSensorController.getInstance();

        if (controller != null) {
            // The remote context ID is mapped to the engine's local model ID before it is flagged.
            controller.setModelIgnored(controller.getLocalIDForRemoteID(contextID), ignored);
        }
    }

    /**
     * Start camera stream to the SDK.
     *
     * @param theType type of the input stream.
     */
    public void startCamera(ImageStreamType theType) {
        // Recognition alone never starts the sender; only rendering does. When the camera
        // permission is missing, it is requested, and the CAMERA_REQUEST_ID result starts the
        // stream later. With an invalid license, nothing starts.
        imageStreamEnabled[theType.ordinal()] = true;
        
        if (imageSender != null && imageStreamEnabled[ImageStreamType.RENDERING.ordinal()]) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && getAndroidActivity() instanceof Activity && (getAndroidActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                ((Activity) getAndroidActivity()).requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_ID);
            } else {
                if (SDKController.getInstance().isLicenseValid()) {
                    imageSender.startImageStream();
                }
            }
        }
    }


    public void startGPSNotifications() {
    	// GPS notification display is switched by a static flag on the service class.
    	GPSNotificationsService.displayNotifications = true;
        log(Log.INFO, TAG, "GPSNotificationsService.displayNotifications = true");
    }

    public void startNearbyGPSDetection() {
        nearbyGPSManager.startNearbyGPSDetection();

        // Both overloads start detection first and then the service, which may first ask for
        // location permission.
        startForegroundService();
    }

    public void startNearbyGPSDetection(long maxTimeAgoMs, float maxDistanceFromCurrentLocationM, int maxResults, float minDistanceM) {
        nearbyGPSManager.startNearbyGPSDetection(maxTimeAgoMs, maxDistanceFromCurrentLocationM, maxResults, minDistanceM);

        startForegroundService();
    }

    /**
     * Stop the camera stream to the SDK
     *
     * @param theType type of the input stream.
     */
    public void stopCamera(ImageStreamType theType) {
        // The stream stops only when rendering is no longer enabled. Stopping recognition while
        // rendering stays on leaves it running.
        imageStreamEnabled[theType.ordinal()] = false;

        if (imageSender != null && !imageStreamEnabled[ImageStreamType.RENDERING.ordinal()]) {
            imageSender.stopImageStream();
        }
    }

    public void stopGPSNotifications() {
    	GPSNotificationsService.displayNotifications = false;
        log(Log.INFO, TAG, "GPSNotificationsService.displayNotifications = false");
    }

    public void stopNearbyGPSDetection() {
        nearbyGPSManager.stopNearbyGPSDetection();

        Intent i = new Intent(androidContext, GPSNotificationsService.class);
        // Stops the service through whatever context is current at the time of the call.
        androidContext.stopService(i);
    }

    /**
     * Manually trigger an event in the rendering engine.
     */
    public void triggerEvent(EventType theType, int value) {
        if (isLoaded()) {
            // Events triggered before loading are dropped.
            RenderingEngine.getInstance().postEvent(new Event(theType, value));
        }
    }

    /**
     * Runs on the UI thread like bindBeaconService. When the last consumer leaves, the
     * controller's own binding is released and its entry removed from bc.b_3; once bc.b_3 is
     * empty, bc.c and bc.k are reset.
     */
    public void unbindBeaconService(final BeaconConsumer consumer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                consumers.remove(new BeaconConnectionInstance(consumer));

                BeaconManager bc = BeaconManager.d(getAndroidActivity().getApplicationContext());
                if (consumers.size() == 0 && bc != null) {
                    VDARSDKController boundConsumer = VDARSDKController.this;
                    synchronized (bc.b_3) {
                        if (bc.b_3.containsKey(boundConsumer)) {
                            LogManager.a("BeaconManager", "Unbinding");
                            boundConsumer.unbindService(bc.p);
                            bc.b_3.remove(boundConsumer);
                            if (bc.b_3.size() == 0) {
                                bc.c = null;
                                bc.k = false;
                            }
                        } else {
                            LogManager.a("BeaconManager", "This consumer is not bound to: %s", boundConsumer);
                            for (Map.Entry<BeaconConsumer, BeaconManager.b> entry : bc.b_3.entrySet()) {
                                String.valueOf(entry.getValue());
                            }
                        }
                    }
                }
            }
        });
    }


    public void unbindService(ServiceConnection sc) {
        getAndroidActivity().getApplicationContext().unbindService(sc);
    }

    /**
     * Cancel all the current preview and unload all contexts from the SDK.
     */
    public void unloadAll() {
        // The preview is cancelled and contexts unloaded synchronously on the caller's thread.
        // Stopping content and unloading rendering data is queued for the rendering thread.
        ContextController.getInstance().cancelPreview();
        ContextController.getInstance().unloadAllNonRootContexts();

        runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                RenderingEngine.getInstance().stopAllContent();
                RenderingEngine.getInstance().unloadRenderingData();
            }
        });
    }

    synchronized public void unregisterAnnotationView(VDARAnnotationView view) {
        // Only the registered view can unregister itself. When the state was AR view shown, it
        // falls back to hidden and the fallback ticks start again. Memory is released in every
        // case.
        if (view == this.annotationView) {
            this.annotationView = null;
            if (SDKController.getInstance().getCurrentApplicationState() == SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN) {
                SDKController.getInstance().applicationStateChanged(SDKController.ApplicationState.ACTIVE_IN_FOREGROUND_AR_VIEW_HIDDEN);
                this.startFakeRenderingThread();
            }
        }

        releaseMemory();
    }

    public void unregisterContentEventReceiver(VDARContentEventReceiver receiver) {
        synchronized (this) {
            this.contentEventReceivers.remove(receiver);
        }
    }

    public void unregisterEventReceiver(VDARSDKControllerEventReceiver receiver) {
        synchronized (this) {
            this.eventReceivers.remove(receiver);
        }
    }

    public void unregisterSensorEventReceiver(VDARSDKSensorEventReceiver receiver) {
        synchronized (this) {
            this.sensorReceivers.remove(receiver);
        }
    }

    public void unsetFrameReceiver(VDAROpenGLFrameRenderer frameReceiver) {
        synchronized (this.frameReceiverLock) {
            // Clears only when the given renderer is the current one, so an older renderer cannot
            // remove a newer one.
            if (frameReceiver == this.frameReceiver) {
                this.frameReceiver = null;
            }
        }
    }

    /**
     * Update the push notification token.
     *
     * @param token the new push notification token or null.
     */
    public void updatePushNotificationToken(String token) {
        PushNotificationController.getInstance().onTokenRefresh(token);
    }


    //region Notifications
    public class JournalCallbackNotificationPosted extends JournalCallbackJava {
        private JournalCallbackNotificationPosted() {
        }

        @Override
        public void run(String theContextId) {
            VDARSDKController.this.lastBeaconNotification = BeaconNotification.fromJson(theContextId);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VDARSDKController.this.needNotifDisplay = true;
                    didPostNotification();
                }
            });
        }
    }

    //region Calbacks

    public class RenderingCallback extends RenderingCallbackJava {
        private RenderingCallback() {
        }

        @Override
        public void run(RenderingState state, long w, long h) {

            // Ordinals: 0 = annotations hidden, 1 = annotations shown, 2 = tracking started
            switch (state.ordinal()) {
                case 0:
                    contentShown = false;
                    // The one-second delay gives rendering state time to settle before a
                    // notification held back while content was shown is tried again.
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            didPostNotification();
                        }
                    }, 1000);
                    break;
                case 1:
                    contentShown = true;
                    break;
            }

            for (VDARSDKControllerEventReceiver r : eventReceivers) {
                switch (state.ordinal()) {
                    case 0:
                        r.onAnnotationsHidden();
                        break;
                    case 1:
                        r.onPresentAnnotations();
                        break;
                    case 2:
                        r.onTrackingStarted((int) w, (int) h);
                        break;
                }
            }
        }
    }

    /**
     * The journal entry is JSON, and only a plain JSON string, the context ID, is handled. The
     * last context ID is recorded even when no receivers exist. The context lookup is skipped when
     * there are none. Every receiver gets the same VDARContext instance.
     */
    public class JournalCallbackEnter extends JournalCallbackJava {
        private JournalCallbackEnter() {
        }

        @Override
        public void run(String theLog) {
            Object obj = JSONValue.parse(theLog);

            if (obj instanceof String) {
                String contextId = (String) obj;

                if (getInstance() != null) {
                    getInstance().mLastContextId = contextId;
                }

                if (!eventReceivers.isEmpty()) {
                    VDARContext theContext = getContext(contextId);


                    if (theContext != null) {
                        for (VDARSDKControllerEventReceiver r : eventReceivers) {
                            r.onEnterContext(theContext);
                        }
                    }
                }
            }
        }
    }

    //endregion

    public class JournalCallbackExit extends JournalCallbackJava {
        private JournalCallbackExit() {
        }

        @Override
        public void run(String theLog) {

            Object obj = JSONValue.parse(theLog);

            if (obj instanceof String) {
                if (eventReceivers.size() > 0) {
                    String contextId = (String) obj;

                    VDARContext theContext = getContext(contextId);
                    if (theContext != null) {
                        for (VDARSDKControllerEventReceiver r : eventReceivers) {
                            r.onExitContext(theContext);
                        }
                    }
                }
            }
        }
    }


    //region Sensor Handling
    private void setupSensorCallbacks() {

        if (!this.isLoaded()) {
            this.addNewAfterLoadingTask(new Runnable() {
                @Override
                public void run() {
                    setupSensorCallbacks();
                }
            });
            return;
        }

        if (this.sensorTriggerCallback == null || this.sensorUpdateCallback == null) {
            this.sensorTriggerCallback = new SensorCallbackTrigger();
            this.sensorUpdateCallback = new SensorCallbackUpdate();

            com.ixtanix.android.vdarsdk.jni.SensorController.getInstance().addSensorCallback(EventType.DETECTED, this.sensorTriggerCallback);
            com.ixtanix.android.vdarsdk.jni.SensorController.getInstance().addSensorCallback(EventType.LOST, this.sensorTriggerCallback);
            com.ixtanix.android.vdarsdk.jni.SensorController.getInstance().addSensorCallback(EventType.PROXIMITY_CHANGED, this.sensorUpdateCallback);
        }
    }

    /**
     * Builds the sensor wrapper and looks up the context once per event, and only when sensor
     * receivers exist. The context is null when the linked context is not stored locally.
     */
    public class SensorCallbackTrigger extends SensorCallbackJava {
        private SensorCallbackTrigger() {
        }

        @Override
        public void run(com.ixtanix.android.vdarsdk.jni.Sensor theSensor, EventType theEvent) {
            if (VDARSDKController.this.sensorReceivers.size() > 0) {

                Sensor cs = createSensorWrapper(theSensor);

                String contextId = theSensor.getLinkedContextID();

                VDARContext theContext = getContext(contextId);

                for (VDARSDKSensorEventReceiver r : sensorReceivers) {
                    r.onSensorTriggered(cs, theContext);
                }
            }
        }
    }

    public class SensorCallbackUpdate extends SensorCallbackJava {
        private SensorCallbackUpdate() {
        }

        @Override
        public void run(com.ixtanix.android.vdarsdk.jni.Sensor theSensor, EventType theEvent) {
            if (VDARSDKController.this.sensorReceivers.size() > 0) {
                Sensor cs = createSensorWrapper(theSensor);

                String contextId = theSensor.getLinkedContextID();

                VDARContext theContext = getContext(contextId);

                for (VDARSDKSensorEventReceiver r : sensorReceivers) {
                    r.onSensorUpdated(cs, theContext);
                }
            }
        }
    }

    /**
     * Maps the native sensor type ordinal to a Java wrapper. iBeacon copies RSSI and distance,
     * VidiBeacon copies only RSSI, and vision keeps only the ID. The triggered flag comes from
     * isFired.
     */
    private Sensor createSensorWrapper(com.ixtanix.android.vdarsdk.jni.Sensor theSensor) {
        Sensor cs = null;

        switch (theSensor.getType().ordinal()) {
            case 0: // iBeacon
                IBeaconSensor ibeacon = new IBeaconSensor(theSensor.getID());
                com.ixtanix.android.vdarsdk.jni.IBeaconSensor j_ibeacon = theSensor.copyAsIBeacon();

                ibeacon.setRssi(j_ibeacon.getRSSI());
                ibeacon.setDistance(j_ibeacon.getDistance());
                cs = ibeacon;
                break;
            case 1: // vision
                cs = new VisionSensor(theSensor.getID());
                break;
            case 2: // VidiBeacon
                VidiBeaconSensor vbeacon = new VidiBeaconSensor(theSensor.getID());
                vbeacon.setRssi(theSensor.copyAsVidiBeacon().getRSSI());
                cs = vbeacon;
                break;
        }

        cs.setTriggered(theSensor.isFired());
        return cs;
    }

    //endregion

    public enum ImageStreamType {
        RECOGNITION,
        RENDERING
    }

    /**
     * A Looper thread that hosts the fallback Handler. run publishes mHandler and then calls
     * notifyAll under the thread's own monitor, which ends the constructor's wait.
     */
    public static class RenderingThread extends Thread {

        /**
         * Written once from run before Looper.loop. The constructor reads it only inside the
         * thread's monitor while waiting.
         */
        public Handler mHandler;

        public RenderingThread() {
            super();

			setName("Fake Rendering Thread");

        }

        public Handler getHandler() {
            return mHandler;
        }

        @Override
        public void run() {
            Looper.prepare();

            mHandler = new CustomHandler();

			synchronized (this) {
				notifyAll();
			}

            Looper.loop();
        }
    }

    /**
     * Runs each tick on the fallback thread while the flag is set, holding the flag's monitor. It
     * reschedules after 100 ms when setRenderingThread reports the step ran now, and after 100 / 5
     * = 20 ms otherwise. Runnables posted by runInRenderingThread never reach handleMessage,
     * because Handler runs them directly.
     */
    public static class CustomHandler extends Handler {
        private CustomHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == FAKE_RENDERING_PERIOD) {
                synchronized (VDARSDKController.getInstance().fakeRenderingThreadEnabled) {
                    if (VDARSDKController.getInstance().fakeRenderingThreadEnabled.get()) {
                        boolean executeNow = PlatformHelper.setRenderingThread(new PlatformHelper.RunnableType<Boolean>() {
                            @Override
                            public Boolean run() {
                                // Advances the engine by one step with the time in seconds. For
                                // example, 1500 ms becomes 1.5.
                                return RenderingEngine.getInstance().runFor(1, System.currentTimeMillis() / 1000.0);
                            }
                        });
                        VDARSDKController.getInstance().fakeRenderingThread.getHandler().sendEmptyMessageDelayed(FAKE_RENDERING_PERIOD, executeNow ? FAKE_RENDERING_PERIOD : FAKE_RENDERING_PERIOD / 5);
                    }
                }
            } else {
                super.handleMessage(message);
            }

        }
    }
    //region Beacon service handling


    static {
        try {
            VDARSDKController.log(Log.VERBOSE, TAG, "Loading CPUFeature Shared library...");
            System.loadLibrary("CPUFeatureJava");
            if (VDARSDKController.isDeviceSupported()) {
                VDARSDKController.log(Log.VERBOSE, TAG, "Loading VDARSDK Shared library...");
                System.loadLibrary("VDARSDKEngine");

                VDARSDKController.log(Log.VERBOSE, TAG, "VDARSDK Shared library loaded");
            } else {
                VDARSDKController.log(Log.ERROR, TAG, "VDARSDK Not loaded: Unsupported CPU architecture. Only ARMv7 with Neon and x86 CPUs are supported.");

            }
        } catch (UnsatisfiedLinkError e) {

            VDARSDKController.log(Log.ERROR, TAG, "VDARSDK Not loaded: JNI library not found: ");
            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            nativeLibLoadingError = true;
        }
    }

    /**
     * The flag is checked first, so CPUFeatures is never called when a library failed to load.
     * x86, x86_64 and ARM64 are accepted as they are. 32-bit ARM also needs feature bits 1 and 4,
     * so a features value of 5 passes and 1 fails.
     */
    public static boolean isDeviceSupported() {

        return !nativeLibLoadingError && (
                CPUFeatures.android_getCpuFamily().equals(AndroidCpuFamily.ANDROID_CPU_FAMILY_X86) ||
                        CPUFeatures.android_getCpuFamily().equals(AndroidCpuFamily.ANDROID_CPU_FAMILY_ARM64) ||
                        CPUFeatures.android_getCpuFamily().equals(AndroidCpuFamily.ANDROID_CPU_FAMILY_X86_64) ||
                        (CPUFeatures.android_getCpuFamily().equals(AndroidCpuFamily.ANDROID_CPU_FAMILY_ARM) &&
                                (CPUFeatures.android_getCpuFeatures() & 1L) != 0 && // ARMv7
                                (CPUFeatures.android_getCpuFeatures() & 4L) != 0)); // NEON
    }


    /**
     * dir must be an existing directory, or listFiles returns null. Each regular file gets "chmod
     * ugo+r" run as a separate process, and the method does not wait for it. Directories
     * themselves are not changed, and exec failures are ignored.
     */
    public static void setReadPermissionRecursively(String dir) {
        File folder = new File(dir);
        for (File f : folder.listFiles()) {
            if (f.isDirectory()) {
                setReadPermissionRecursively(f.getAbsolutePath());
            } else {
                try {
                    String[] command = {"chmod", "ugo+r", f.getAbsolutePath()};

                    Runtime.getRuntime().exec(command);
                } catch (Exception e) {
                    // Do nothing
                }


            }
        }
    }

    /**
     * Pairs a beacon consumer with whether it has been told about the service connection. equals
     * compares only the consumer, so contains and remove can find an existing entry through a new
     * wrapper.
     */
    public class BeaconConnectionInstance {
        public BeaconConsumer consumer;
        public boolean connected;


        public BeaconConnectionInstance(BeaconConsumer consumer) {
            this.consumer = consumer;
            this.connected = false;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof BeaconConnectionInstance) {
                return ((BeaconConnectionInstance) o).consumer.equals(consumer);
            } else if (o instanceof BeaconConsumer) {
                return consumer.equals(o);
            }
            return false;
        }
    }

    /**
     * Changed by bindBeaconService and unbindBeaconService on the UI thread.
     * onRequestPermissionsResult and onBeaconServiceConnect also read it.
     */
    public ArrayList<BeaconConnectionInstance> consumers = new ArrayList<BeaconConnectionInstance>();

    /**
     * Registers the controller as a key in bc.b_3 with putIfAbsent, so it is registered only once.
     * Only the first registration binds BeaconService, using bc.p as the ServiceConnection and
     * BIND_AUTO_CREATE.
     */
    private void bindBeaconManager() {
        BeaconManager bc = BeaconManager.d(getAndroidActivity().getApplicationContext());
		if (bc != null) {
            synchronized (bc.b_3) {
                if (bc.b_3.putIfAbsent(this, bc.new b(null)) != null) {
                    LogManager.a("BeaconManager", "This consumer is already bound");
                } else {
                    LogManager.a("BeaconManager", "This consumer is not bound.  binding: %s", this);
                    bindService(new Intent(getApplicationContext(), BeaconService.class), bc.p, Context.BIND_AUTO_CREATE);
                    bc.b_3.size();
                }
            }
        }
    }

    //endregion

}
