/*
 * Keeps a table of beacons seen in Bluetooth LE scans, keyed by serial with their last RSSI and
 * time, and reports each sighting to the JNI layer on the rendering thread. A timer drops beacons
 * unseen for 5 seconds and reports them with RSSI -999. Advertisement data of a new beacon, or one
 * seen again after a gap of over five minutes, is sent Base64-encoded to the remote controller.
 * Public start and stop requests run on the UI thread and are tied to activity resume and pause. A
 * binding state machine queues internal start and stop calls until the beacon service connects.
 */
package com.ixtanix.android.vdarsdk;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.ixtanix.android.vdarsdk.jni.SDKController;
import com.ixtanix.android.vdarsdk.jni.VidiBeaconOSLayer_Android;
import com.ixtanix.vidibeacon.BeaconManager;
import com.ixtanix.vidibeacon.BleNotAvailableException;
import com.ixtanix.vidibeacon.Region;

import com.ixtanix.vidibeacon.BeaconConsumer;
import com.ixtanix.vidibeacon.Identifier;
import com.ixtanix.vidibeacon.logging.LogManager;
import com.ixtanix.vidibeacon.service.scanner.NonBeaconLeScanCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class provide access to Bluetooth beacon sensor data through the android platform.
 */
public class VidiBeaconSensorOSLayer  implements NonBeaconLeScanCallback, BeaconConsumer {
	public static final String TAG = "VidiBeaconSensorOSLayer";

	public BeaconManager beaconManager;
	public VidiBeaconOSLayer_Android jniAnnotation = null;
	public Region vidiregion = null;
	/**
	 * True while the region and dead-beacon timer are active; scanning holds the caller's request,
	 * which can stay true while this is false, for example while an activity is paused.
	 */
	public boolean scanning_internal = false;
	/**
	 * Whether activityCallbacks is currently registered on the Application, so it is registered
	 * and unregistered only once.
	 */
	public boolean activityBinded = false;
	/**
	 * Needs VDARSDKController to hold an activity already, since the application context is read
	 * here.
	 */
	public VidiBeaconSensorOSLayer(VidiBeaconOSLayer_Android jniAnnotation) {
		this.jniAnnotation = jniAnnotation;
		beaconManager = BeaconManager
				.d(VDARSDKController.getAndroidActivity().getApplicationContext());
	}

	/**
	 * A class containing information about a beacon
	 *
	 */
	public class BeaconRecord {
		/** The serial of the beacon*/
		public String serial;

		/** The time when the beacon was last received*/
		public long lastUpdated = 0;

		/** The last RSSI received from the beacon*/
		public int rssi;

	}
	
	/**
	 * Collects expired serials while holding the beacons lock, but notifies JNI after releasing
	 * it, on the rendering thread.
	 */
	private void removeDeadBeacons() {
		final ArrayList<String> deletedBeacons = new ArrayList<String>();
		synchronized(beacons) {
			long time = System.currentTimeMillis();
			Iterator<HashMap.Entry<String,BeaconRecord> > it = beacons.entrySet().iterator();
			
			while(it.hasNext()) {
				HashMap.Entry<String,BeaconRecord> e = it.next();
				// Example: a beacon last seen at 10000 ms is removed by a check at 15001 ms but
				// kept at 15000 ms.
				if (time - e.getValue().lastUpdated > 5000) {
					deletedBeacons.add(e.getKey());
					it.remove();
				}
			}
		}
		
		// Warn JNI side that beacons have been removed
		final VidiBeaconOSLayer_Android jni = jniAnnotation;
		// The field is copied to a local first, so a clearJNIInstance call in between cannot make
		// the runnable hit null.
		if (jni != null) {
			VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
				@Override
				public void run() {
					for(String serial : deletedBeacons) {
						// -999 is the same out-of-range value that getBeaconRSSI returns.
						jni.updateSensorData(serial, -999, -1);					
					}
				}
			});
		}
	}

	/**
	 * Written from the scan callback, the timer thread and the UI thread; every access
	 * synchronizes on this map.
	 */
	public HashMap<String, BeaconRecord> beacons = new HashMap<String, BeaconRecord>();

	/**
	 * Returns the last RSSI received from a beacon.
	 * 
	 * @param id
	 *            The beacon serial.
	 * @return The last RSSI of the beacon or -999 if not in range.
	 */
	public float getBeaconRSSI(String id) {
		synchronized(beacons) {
			BeaconRecord rec = beacons.get(id);
			return (rec != null) ? (float)rec.rssi : -999;
		}
	}
	
	/**
	 * Encodes with NO_WRAP so the string has no line breaks, then hands it to the remote
	 * controller on the UI thread.
	 */
	private void sendVidiBeaconRecord(BLEAdParser.VidiBeaconRecord vidi) {
		final String encodedData = Base64.encodeToString(vidi.advDataToSend,Base64.NO_WRAP);
		final String serial = vidi.serial;
		VDARSDKController.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				VDARRemoteController.getInstance().sendBeaconData(encodedData, serial);				
			}
		});
	}
	
	public BLEAdParser adParser = new BLEAdParser();
	public Timer deadBeaconTimer = null;

	public boolean scanning = false;


	public boolean bindService(Intent intent, ServiceConnection conn,
			int mode) {
		return VDARSDKController.getAndroidActivity().getApplicationContext().bindService(intent, conn, mode);
	}

	/**
	 * stopScanning hands its work to the UI thread, so the field may be null before scanning
	 * stops; scan callbacks that arrive in between then skip the JNI update.
	 */
	public synchronized void clearJNIInstance() {
		stopScanning();
		jniAnnotation =  null;
	}

	/**
	 * Clears the table asynchronously on the UI thread and reports every removed serial with -999;
	 * the true result does not mean the clearing has happened yet.
	 */
	public boolean clearState() {
		

		VDARSDKController.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				final ArrayList<String> deletedBeacons = new ArrayList<String>();
				synchronized(beacons) {
					long time = System.currentTimeMillis();
					for(HashMap.Entry<String,BeaconRecord> e : beacons.entrySet()) {
						deletedBeacons.add(e.getKey());
					}
					beacons.clear();
				}
				
				// Warn JNI side that beacons have been removed
				final VidiBeaconOSLayer_Android jni = jniAnnotation;
				if (jni != null) {
					VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
						@Override
						public void run() {
							for(String serial : deletedBeacons) {
								jni.updateSensorData(serial, -999, -1);
							}
						}
					});
				}
			}
		});
		
		return true;
	}

	public Context getApplicationContext() {

		return VDARSDKController.getAndroidActivity().getApplicationContext();
	}

	public boolean isAvailable() {
		try {
			// A BleNotAvailableException is turned into false rather than passed to the caller.
			return beaconManager.b();
		} catch (BleNotAvailableException e) {
			return false;
		}
	}

	/**
	 * Goes NOT_BINDED to BINDING when the service bind is requested, to BINDED on connection, and
	 * back to NOT_BINDED in stopScanningInternal.
	 */
	public enum BindingState {
		NOT_BINDED,
		BINDING,
		BINDED
	}
	
	public BindingState bindingState = BindingState.NOT_BINDED;
	/**
	 * Start and stop calls made while binding, replayed in the order they were added once the
	 * service connects.
	 */
	public ArrayList<Runnable> runnableAfterBind = new ArrayList<Runnable>();
	
	@Override
	public void onBeaconServiceConnect() {
		// Set before the queue is replayed, so a replayed startScanningInternal takes the scanning
		// branch instead of queuing itself again.
		bindingState = BindingState.BINDED;
		while(!runnableAfterBind.isEmpty()) {
			Runnable r = runnableAfterBind.get(0);
			runnableAfterBind.remove(0);
			r.run();
		}
	}
	
	private void startScanningInternal() {
		// Deferring stop calls the same way keeps order: a start then a stop made during binding
		// run as start then stop after connection.
		if (bindingState == BindingState.BINDING) {
			// Add the function to be called after the binding is completed
			runnableAfterBind.add(new Runnable() {
				@Override
				public void run() {
					startScanningInternal();
				}
			});
			return;
		}
		
		if (scanning_internal)
			return;

		// No queue is kept here, so scanning resumes only on a later call, such as from
		// onActivityResumed.
		if (SDKController.getInstance().getCurrentApplicationState() == SDKController.ApplicationState.ACTIVE_IN_BACKGROUND)
			return;

		// The first call only requests the bind and queues itself; its replay after connection
		// reaches the else branch.
		if (bindingState == BindingState.NOT_BINDED) {
			bindingState = BindingState.BINDING;
			// Add the function to be called after the binding is completed
			runnableAfterBind.add(new Runnable() {
				@Override
				public void run() {
					startScanningInternal();
				}
			});
			VDARSDKController.getInstance().bindBeaconService(this);
		} else {
			scanning_internal = true;
			beaconManager.j = this;
			// The region filter is built from these three bytes.
			byte match[] = new byte[] {
					(byte) 78, 0, 0
			};
			List<Identifier> filters = Arrays.asList(new Identifier[] {
					Identifier.f(match, 0, match.length, false)
			});

			vidiregion = new Region("vidibeacon", filters, null);
			try {
				beaconManager.h(vidiregion);
			} catch (RemoteException e) {
				Log.e(TAG, Log.getStackTraceString(e));
			}

			// Cancelling any earlier timer ensures only one removal task runs at a time.
			if (deadBeaconTimer != null) {
				deadBeaconTimer.cancel();
				deadBeaconTimer.purge();
				deadBeaconTimer = null;
			}
			deadBeaconTimer = new Timer("DeadBeaconTimer");
			// First run after 5000 ms, then every 5000 ms on the timer's own thread, so
			// removeDeadBeacons must lock the table.
			deadBeaconTimer.scheduleAtFixedRate(new TimerTask() {

				
				@Override
				public void run() {
			
					// Remove all the beacons which are not detected for 5 seconds
					removeDeadBeacons();
				}
			}, 5000, 5000);
		}
	}

	private void stopScanningInternal() {
		if (bindingState == BindingState.BINDING) {
			// Add the function to be called after the binding is completed
			runnableAfterBind.add(new Runnable() {
				@Override
				public void run() {
					stopScanningInternal();
				}
			});
			return;
		}
		
		if (!scanning_internal)
			return;
		scanning_internal = false;
		if (deadBeaconTimer != null) {
			deadBeaconTimer.cancel();
			deadBeaconTimer.purge();
			deadBeaconTimer = null;
		}
		if (vidiregion != null) {
			try {
				beaconManager.j(vidiregion);
			} catch (RemoteException e) {
				Log.e(TAG, Log.getStackTraceString(e));
			}
			vidiregion = null;
		}
		
		// Unbinding and resetting the state makes the next start bind the service again.
		VDARSDKController.getInstance().unbindBeaconService(this);
		bindingState = BindingState.NOT_BINDED;
	}

	/**
	 * Returns true at once; the work runs later on the UI thread, and a repeated call does not
	 * start a second internal scan.
	 */
	public boolean startScanning() {
		VDARSDKController.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				if (!activityBinded) {
					Context ctxt = VDARSDKController.getAndroidActivity().getApplicationContext();
					if (ctxt instanceof Application) {
						Application application  = (Application) ctxt;
						application.registerActivityLifecycleCallbacks(activityCallbacks);
						activityBinded = true;
					} else {
						LogManager.b("VidiBeaconSensorOSLayer", "Context is not an application instance, so we cannot use the BackgroundPowerSaver");
					}
				}
				
				if (!scanning) {
					startScanningInternal();
				}
				scanning = true;
			}
		});
		
		return true;
	}
	
	
	/**
	 * Stops internal scanning only if it was requested, and always clears the request flag.
	 */
	public boolean stopScanning() {
		
		VDARSDKController.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				if (activityBinded) {
					Context ctxt = VDARSDKController.getAndroidActivity().getApplicationContext();
					if (ctxt instanceof Application) {
						Application application  = (Application) ctxt;
						application.unregisterActivityLifecycleCallbacks(activityCallbacks);
						activityBinded = false;
					} else {
						LogManager.b("VidiBeaconSensorOSLayer", "Context is not an application instance, so we cannot use the BackgroundPowerSaver");
					}
				}
				
				if (scanning)
					stopScanningInternal();
				scanning =false;
			}
		});
		return true;
	}
	
	
	/**
	 * Pause of any activity stops internal scanning and resume restarts it, while the scanning
	 * request stays unchanged.
	 */
	public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
		
		@Override
		public void onActivityStopped(Activity activity) {
			
		}
		
		@Override
		public void onActivityStarted(Activity activity) {
			
		}
		
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			
		}
		
		@Override
		public void onActivityResumed(Activity activity) {
			
			if (scanning)
				startScanningInternal();
			
		}
		
		@Override
		public void onActivityPaused(Activity activity) {
			
			if (scanning)
				stopScanningInternal();
		}

		
		
		@Override
		public void onActivityDestroyed(Activity activity) {
			
		}
		
		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
			
		}
	};


	@Override
	public void onNonBeaconLeScan(final BluetoothDevice device, final int rssi,
			byte[] scanRecord) {

		// A null result means the scan record is not a recognised beacon, and it is ignored.
		final BLEAdParser.VidiBeaconRecord vidi = adParser
				.getAdvertisedVidiBeacon(scanRecord);
		if (vidi != null) {

			long curtime = System.currentTimeMillis();
			BeaconRecord r;
			synchronized(beacons) {
				// Save the ID
				r = beacons.get(vidi.serial);
				if (r == null) {
					r = new BeaconRecord();
					r.serial = vidi.serial;
					beacons.put(vidi.serial, r);
				}

				// A new record has lastUpdated 0, so its first sighting is always sent; a record
				// the timer removed after 5 seconds comes back as new, so it is sent again too.
				if (curtime - r.lastUpdated > 5 * 60 * 1000) {
					// Send the remote the new beacon data
					sendVidiBeaconRecord(vidi);
				}

				r.lastUpdated = curtime;
				r.rssi = rssi;
			}

			final VidiBeaconOSLayer_Android jni = jniAnnotation;
			if (jni != null) {
				VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
					@Override
					public void run() {
						jni.updateSensorData(vidi.serial, rssi, -1);
					}
				});
			}
		}
	}
	public void unbindService(ServiceConnection conn) {
		VDARSDKController.getAndroidActivity().getApplicationContext().unbindService(conn);
	}
}
