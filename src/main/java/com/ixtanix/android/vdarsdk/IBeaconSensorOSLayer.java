/*
 * Connects registered iBeacon sensors to a BeaconManager and forwards readings through
 * updateSensorData. Work that needs the beacon service is queued in runnableAfterBind while binded
 * is false. onBeaconServiceConnect drains that queue on the UI handler. Region entry, region exit,
 * ranging results and stale cleanup update three maps on the rendering thread. The maps are keyed
 * by lowercased id, major and minor joined by underscores. startScanning asks the controller to
 * bind the service, and clearJNIInstance stops scanning and unbinds. In demo mode a timer reports
 * a fixed reading for the first registered region instead of scanning.
 */
package com.ixtanix.android.vdarsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android;
import com.ixtanix.android.vdarsdk.jni.SDKController;
import com.ixtanix.vidibeacon.Beacon;
import com.ixtanix.vidibeacon.BeaconManager;
import com.ixtanix.vidibeacon.BleNotAvailableException;
import com.ixtanix.vidibeacon.Region;

import com.ixtanix.vidibeacon.BeaconConsumer;
import com.ixtanix.vidibeacon.Identifier;
import com.ixtanix.vidibeacon.MonitorNotifier;
import com.ixtanix.vidibeacon.RangeNotifier;
import com.ixtanix.vidibeacon.powersave.BackgroundPowerSaver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

public class IBeaconSensorOSLayer implements BeaconConsumer {

    public static final String TAG = "IBeaconSensorOSLayer";
    /**
     * A reading older than this many milliseconds counts as absent. The getters then return
     * sentinels, and stopScanning removes it.
     */
    public static final long MAX_NON_DETECTED_TIME = 60000; // 1 min

    /**
     * This is set to null by clearJNIInstance. Every callback copies or checks it before calling
     * updateSensorData.
     */
    public IBeaconOSLayer_Android jniAnnotation = null;

    public BeaconManager beaconManager;

    public HashMap<String, Float> beaconDistance = new HashMap<String, Float>();
    public HashMap<String, Float> beaconRSSI = new HashMap<String, Float>();
    /**
     * A key present here means its region was entered. The ranging callback ignores beacons
     * without an entry, so this map gates the other two maps.
     */
    public HashMap<String, Long> beaconLastUpdate = new HashMap<>();
    /**
     * Guarded by its own monitor, because registerSensor and unregisterSensor change it on the
     * caller's thread while the scan loops walk it on the UI thread.
     */
    public ArrayList<Region> beaconList = new ArrayList<Region>(); // saves the list of regions to be detected by Android
    /**
     * Runnables queued while unbound. They are drained in FIFO order under this object's lock once
     * the service connects.
     */
    public Queue<Runnable> runnableAfterBind = new LinkedBlockingQueue<Runnable>();

    public boolean useDemoLayer = false; // set to true to use demo layer instead of iBeacon OS layer
    public Timer tmrDemoLayer = null;

    /**
     * Set true only in onBeaconServiceConnect and cleared in clearJNIInstance. The queue-or-run
     * decisions read it under this object's lock.
     */
    public boolean binded = false;

    public BackgroundPowerSaver backgroundPowerSaver;

    /**
     * VDARSDKController must already hold an activity, because the application context comes from
     * it. No manager is created in demo mode.
     */
    public IBeaconSensorOSLayer(IBeaconOSLayer_Android jniAnnotation) {
        this.jniAnnotation = jniAnnotation;
        Context context = VDARSDKController.getAndroidActivity().getApplicationContext();
        if (!useDemoLayer) {
            beaconManager = BeaconManager.d(context);
        }
    }

    /**
     * Called once per timer tick. It reports RSSI -75 and distance 2.0 for the first registered
     * region only, and does nothing when the list is empty.
     */
    private void sendDemoLayerUpdates() {
        if (beaconList.size() > 0) {
            final Region region = beaconList.get(0);
            VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                @Override
                public void run() {
                    // The key is built the same way as in the real callbacks. A null second or
                    // third part becomes 0, so id "abc" with part 5 and a null third part gives
                    // "abc_5_0".
                    String beaconKey = region.a().toString().toLowerCase(Locale.US) + "_" + (region.b() == null ? 0 : region.b().i()) + "_" + (region.c() == null ? 0 : region.c().i());
                    VDARSDKController.log(Log.INFO, TAG, "Beacon " + beaconKey + " proximity distance: 2");
                    IBeaconOSLayer_Android jni = jniAnnotation;
                    if (jni != null) jni.updateSensorData(beaconKey, -75, 2.0f);
                }
            });
        }
    }

    public Context getApplicationContext() {
        return VDARSDKController.getAndroidActivity().getApplicationContext();
    }

    /**
     * The bind and unbind both go through the application context of the controller's activity,
     * not through the activity itself.
     */
    public boolean bindService(Intent intent, ServiceConnection callback, int mode) {
        return VDARSDKController.getAndroidActivity().getApplicationContext().bindService(intent, callback, mode);
    }

    public void unbindService(ServiceConnection callback) {
        VDARSDKController.getAndroidActivity().getApplicationContext().unbindService(callback);
    }

    /**
     * Returns true in demo mode. It returns false when there is no manager, when b() is false, or
     * when BleNotAvailableException is thrown.
     */
    public boolean isAvailable() {
        try {
            if (useDemoLayer) {
                return true;
            }
            if (beaconManager == null) {
                return false;
            }
            if (beaconManager.b() == false) {
                return false;
            }
            return true;
        } catch (BleNotAvailableException e) {
            return false;
        }
    }

    public boolean isSupportingBackgroundScan() {
        // isAvailable already returns true in demo mode, so this is equal to isAvailable.
        return useDemoLayer || isAvailable();
    }

    /**
     * Returns the cached distance only if the beacon was updated less than 60000 ms ago, and -1
     * otherwise. For an update at t=0, a call at t=59999 returns the value and a call at t=60000
     * returns -1, because the comparison is strict.
     */
    public float getBeaconDistance(String beaconKey) {
        long currentTime = System.currentTimeMillis();
        if (beaconLastUpdate.get(beaconKey) != null && beaconDistance.get(beaconKey) != null) {
            long lastUpdate = beaconLastUpdate.get(beaconKey);
            if (currentTime - lastUpdate < MAX_NON_DETECTED_TIME) {
                return beaconDistance.get(beaconKey);
            }
        }
        return -1;
    }

    /**
     * Same staleness rule as getBeaconDistance, with -999 as the missing value.
     */
    public float getBeaconRSSI(String beaconKey) {
        long currentTime = System.currentTimeMillis();
        if (beaconLastUpdate.get(beaconKey) != null && beaconRSSI.get(beaconKey) != null) {
            long lastUpdate = beaconLastUpdate.get(beaconKey);
            if (currentTime - lastUpdate < MAX_NON_DETECTED_TIME) {
                return beaconRSSI.get(beaconKey);
            }
        }
        return -999;
    }

    /**
     * After this call binded is false, so later register and start calls queue their work until a
     * new connection. Callbacks already posted see the null annotation and report nothing.
     */
    public void clearJNIInstance() {
        synchronized (this) {
            stopScanning();
            VDARSDKController.getInstance().unbindBeaconService(this);
            binded = false;
            this.jniAnnotation = null;
        }
    }

    /**
     * Clears the maps on the caller's thread and discards queued post-connection work, including
     * any startScanning work queued before the service connected. It always returns true.
     */
    public boolean clearState() {
        beaconDistance.clear();
        beaconRSSI.clear();
        beaconLastUpdate.clear();
        synchronized (this) {
            runnableAfterBind.clear();
        }
        return true;
    }

    public boolean registerSensor(final String beaconId, final int beaconMajor, final int beaconMinor, final boolean canGroup) {
        // Builds a key such as "abc_5_0" for id "ABC", major 5 and minor 0. This matches the key
        // the callbacks rebuild from the region.
        final String beaconKey = beaconId.toLowerCase(Locale.US) + "_" + beaconMajor + "_" + beaconMinor;
        // A major or minor of 0 or less is passed as null instead of an identifier, and the key
        // rebuilt from the region reads a null one as 0.
        final Region beaconRegion = new Region(beaconKey, Identifier.g(beaconId), beaconMajor > 0? Identifier.g(beaconMajor+""):null, beaconMinor>0? Identifier.g(beaconMinor+""):null);
        // A region already in the list is not added again, and the call still returns true.
        synchronized (beaconList) {
            if (beaconList.contains(beaconRegion)) {
                VDARSDKController.log(Log.INFO, TAG, "Proximity sensor " + beaconKey + " already registered. Ignoring call.");
                return true;
            }
            beaconList.add(beaconRegion);
        }
        if (useDemoLayer) {
            return true;
        }
        // The manager is only touched on the UI thread, so true here means accepted, not started.
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (IBeaconSensorOSLayer.this) {
                        // Without a connection, the whole call is queued to run again from the
                        // start after onBeaconServiceConnect.
                        if (!binded) {
                            runnableAfterBind.add(new Runnable() {
                                @Override
                                public void run() {
                                    registerSensor(beaconId, beaconMajor, beaconMinor, canGroup);
                                }
                            });
                            return;
                        }
                    }
                    VDARSDKController.log(Log.INFO, TAG, "Starting monitoring beacon " + beaconKey);
                    // Reached only once the service is bound.
                    beaconManager.g(beaconRegion);
                    beaconManager.h(beaconRegion);
                } catch (RemoteException e) {
                    VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                }

            }
        });
        return true;
    }

    public boolean unregisterSensor(final String beaconId, final int beaconMajor, final int beaconMinor) {
        final String beaconKey = beaconId.toLowerCase(Locale.US) + "_" + beaconMajor + "_" + beaconMinor;
        // The key is built as in registerSensor, so the removals on the rendering thread below
        // match the keys the callbacks write.
        final Region beaconRegion = new Region(beaconKey, Identifier.g(beaconId), Identifier.g(String.valueOf(beaconMajor)), Identifier.g(String.valueOf(beaconMinor)));
        synchronized (beaconList) {
            beaconList.remove(beaconRegion);
        }
        if (useDemoLayer) {
            return true;
        }

        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (IBeaconSensorOSLayer.this) {
                        if (!binded) {
                            runnableAfterBind.add(new Runnable() {
                                @Override
                                public void run() {
                                    unregisterSensor(beaconId, beaconMajor, beaconMinor);
                                }
                            });
                            return;
                        }
                    }

                    VDARSDKController.log(Log.INFO, TAG, "Stopping monitoring beacon " + beaconKey);
                    beaconManager.j(beaconRegion);
                    beaconManager.i(beaconRegion);
                    // The readings are dropped on the rendering thread, where the callbacks write
                    // them, so these removals are ordered with those writes.
                    VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                        @Override
                        public void run() {
                            beaconDistance.remove(beaconKey);
                            beaconRSSI.remove(beaconKey);
                            beaconLastUpdate.remove(beaconKey);
                        }
                    });
                } catch (RemoteException e) {
                    VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                }
            }
        });
        return true;
    }

    /**
     * In demo mode the timer fires at once and then every 1000 ms. A second call while the timer
     * exists adds no new timer.
     */
    public boolean startScanning() {
        if (useDemoLayer) {
            if (tmrDemoLayer == null) {
                tmrDemoLayer = new Timer("TimerProximityDemolayer");
                tmrDemoLayer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendDemoLayerUpdates();
                    }
                }, 0, 1000);
            }
             return true;
        }
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (IBeaconSensorOSLayer.this) {
                    // When unbound, a runnable is queued before bindBeaconService is called, so
                    // the drain in onBeaconServiceConnect finds it. That runnable creates the
                    // power saver once and calls h and g on every registered region.
                    if (binded == false) {
                        VDARSDKController.log(Log.INFO, TAG, "Starting BLE Scanning...");
                        runnableAfterBind.add(new Runnable() {
                            @Override
                            public void run() {
                                // This is checked again because the drain may still run after
                                // clearJNIInstance.
                                if (binded) {
                                    if (backgroundPowerSaver == null) {
                                        backgroundPowerSaver = new BackgroundPowerSaver(VDARSDKController.getAndroidActivity().getApplicationContext());
                                    }
                                    synchronized (beaconList) {
                                        for (Region region : beaconList) {
                                            try {
                                                beaconManager.h(region);
                                                beaconManager.g(region);
                                            } catch (RemoteException e) {
                                                VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        VDARSDKController.getInstance().bindBeaconService(IBeaconSensorOSLayer.this);
                    } else {
                        // When already bound, the same work runs immediately.
                        if (backgroundPowerSaver == null) {
                            backgroundPowerSaver = new BackgroundPowerSaver(VDARSDKController.getAndroidActivity().getApplicationContext());
                        }
                        synchronized (beaconList) {
                            for (Region region : beaconList) {
                                try {
                                    beaconManager.h(region);
                                    beaconManager.g(region);
                                } catch (RemoteException e) {
                                    VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                                }
                            }
                        }
                    }
                }
            }
        });

        return true;
    }

    /**
     * In demo mode this cancels the timer. Otherwise the work runs on the UI thread, and the power
     * saver is detached before the binding check.
     */
    public boolean stopScanning() {
        if (useDemoLayer) {
            if (tmrDemoLayer != null) {
                tmrDemoLayer.cancel();
                tmrDemoLayer = null;
            }
            return true;
        }
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (backgroundPowerSaver != null) {
                    BackgroundPowerSaver powerSaver = backgroundPowerSaver;
                    // Detach the power saver from the application lifecycle callbacks
                    try {
                        // Any exception is swallowed so that the field is still cleared and the
                        // rest of the stop runs.
                        if (powerSaver.c != null && powerSaver.c instanceof Application) {
                            ((Application) powerSaver.c).unregisterActivityLifecycleCallbacks(powerSaver);
                            powerSaver.c = null;
                        }
                    } catch (Exception e) {
                    }
                    backgroundPowerSaver = null;
                }

                synchronized (IBeaconSensorOSLayer.this) {
                    if (binded == false) {
                        // When unbound, the stop is queued to run again after connection, and the
                        // power saver has already been released.
                        runnableAfterBind.add(new Runnable() {
                            @Override
                            public void run() {
                                stopScanning();
                            }
                        });
                        return;
                    }
                }
                VDARSDKController.log(Log.INFO, TAG, "Stopping BLE Scanning...");

                if (binded == false) {
                    return;
                }

                // The cleanup loop walks a copy of beaconLastUpdate because it removes entries
                // from the original while iterating. It runs on the rendering thread, where the
                // readings are updated.
                VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                    @Override
                    public void run() {
                    // Cleanup oldest non detected beacons
                    for (Map.Entry<String, Long> entry : ((HashMap<String, Long>) beaconLastUpdate.clone()).entrySet()) {
                        long lastUpdate = entry.getValue();
                        if (System.currentTimeMillis() - lastUpdate > MAX_NON_DETECTED_TIME) {
                            // Send a negative update to make sure the sensor is seen as not triggered anymore
                            beaconDistance.remove(entry.getKey());
                            beaconRSSI.remove(entry.getKey());
                            beaconLastUpdate.remove(entry.getKey());
                            VDARSDKController.log(Log.INFO, TAG, "Beacon " + entry.getKey() + " proximity: no");
                            // -999 and -1 are the same "not detected" values the getters return.
                            // clearJNIInstance may have dropped the native side meanwhile.
                            if (jniAnnotation != null)
                                jniAnnotation.updateSensorData(entry.getKey(), -999, -1);
                        }
                    }
                    }
                });

                // Every registered region is stopped, but beaconList is kept, so a later
                // startScanning restarts them all.
                synchronized (beaconList) {
                    for (Region region : beaconList) {
                        try {
                            beaconManager.j(region);
                            beaconManager.i(region);
                        } catch (RemoteException e) {
                            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                        }
                    }
                }
            }
        });

        return true;
    }

    @Override
    public void onBeaconServiceConnect() {
        // Set before the drain is posted, so the queued runnables see a bound service and run
        // instead of queuing themselves again.
        binded = true;
        VDARSDKController.log(Log.INFO, TAG, "Connected to BLE Beacon Service");
        // Passes true to f when the application state is ACTIVE_IN_BACKGROUND.
        beaconManager.f(SDKController.getInstance().getCurrentApplicationState().equals(SDKController.ApplicationState.ACTIVE_IN_BACKGROUND));
        beaconManager.d = new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(final Collection<Beacon> beacons, final Region region) {
                // Empty ranging results are ignored, so a beacon that stops ranging keeps its last
                // reading until it exits or goes stale.
                if (beacons.size() > 0) {
                    VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                        @Override
                        public void run() {
                            String beaconKey = region.a().toString().toLowerCase(Locale.US) + "_" + (region.b() == null ? 0 : region.b().i()) + "_" + (region.c() == null ? 0 : region.c().i());
                            // Ignore ranging updates for beacons whose region is not currently entered
                            if (beaconLastUpdate.get(beaconKey) == null) {
                                return;
                            }

                            // Only the first beacon in the collection's iteration order is used
                            // for the region.
                            Beacon beac = beacons.iterator().next();
                            beaconDistance.put(beaconKey, (float)beac.a());
                            beaconRSSI.put(beaconKey, (float)beac.e);
                            // Refreshing the timestamp keeps the getters returning values and
                            // keeps stopScanning's cleanup from removing this entry.
                            beaconLastUpdate.put(beaconKey, System.currentTimeMillis());
                            VDARSDKController.log(Log.INFO, TAG, "Beacon " + beaconKey + " proximity distance: " + beac.a());
                            IBeaconOSLayer_Android jni = jniAnnotation;
                            if (jni != null) jni.updateSensorData(beaconKey, beac.e, (float)beac.a());
                        }
                    });
                }
            }
        };
        // Entry only records a timestamp, which opens the gate for ranging. Exit clears all three
        // maps and reports -999 and -1.
        beaconManager.f = new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                final String beaconKey = region.a().toString().toLowerCase(Locale.US) + "_" + (region.b() == null ? 0 : region.b().i()) + "_" + (region.c() == null ? 0 : region.c().i());
                VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is reported on entry. The first reading comes from the next
                        // non-empty ranging result.
                        beaconLastUpdate.put(beaconKey, System.currentTimeMillis());
                    }
                });
            }

            @Override
            public void didExitRegion(final Region region) {
                VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                    @Override
                    public void run() {
                        String beaconKey = region.a().toString().toLowerCase(Locale.US) + "_" + (region.b() == null ? 0 : region.b().i()) + "_" + (region.c() == null ? 0 : region.c().i());
                        beaconDistance.remove(beaconKey);
                        beaconRSSI.remove(beaconKey);
                        beaconLastUpdate.remove(beaconKey);
                        VDARSDKController.log(Log.INFO, TAG, "Beacon " + beaconKey + " proximity: no");
                        IBeaconOSLayer_Android jni = jniAnnotation;
                        if (jni != null) jni.updateSensorData(beaconKey, -999, -1);
                    }
                });
            }

            // State changes are ignored. Only entry and exit change the maps.
            @Override
            public void didDetermineStateForRegion(int state, Region region) {

            }
        };

        // The drain is posted to the UI handler, so queued work runs on the UI thread like direct
        // calls. It stops early if binded turns false, and holding this object's lock keeps new
        // items from being queued in the middle of the drain.
        VDARSDKController.getInstance().getUIHandler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (IBeaconSensorOSLayer.this) {
                    while (runnableAfterBind.size() > 0 && binded) {
                        runnableAfterBind.poll().run();
                    }
                }
            }
        });
    }
}
