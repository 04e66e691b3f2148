/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import com.ixtanix.vidibeacon.service.scanner.NonBeaconLeScanCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's one beacon manager: the regions ranged and monitored, the notifiers, and the consumers
 * bound to the beacon service.
 */
public class BeaconManager {
  private static BeaconManager instance;

  /** Told the beacons ranged (none here). */
  public RangeNotifier d;
  /** Told region entries and exits (none here). */
  public MonitorNotifier f;
  /** Told the advertisements that are not beacons (none here). */
  public NonBeaconLeScanCallback j;
  /** The consumers bound to the service. */
  public final Map<BeaconConsumer, b> b_3 = new ConcurrentHashMap<>();
  /** The bound service, null while unbound. */
  public IBinder c;
  /** Whether scanning runs in background mode. */
  public boolean k;
  /** The regions ranged or monitored. */
  public final List<Region> regions = new ArrayList<>();
  /** The listener of the start-up receiver (none). */
  public Object listener;
  private final Context context;

  /** What is kept for a bound consumer. */
  public class b {
    public boolean isConnected;

    public b(Object unused) {
    }
  }

  /** Binds the service; on connection every bound consumer is told. */
  public final ServiceConnection p = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      c = service;
      for (Map.Entry<BeaconConsumer, b> entry : b_3.entrySet()) {
        if (!entry.getValue().isConnected) {
          entry.getValue().isConnected = true;
          entry.getKey().onBeaconServiceConnect();
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      c = null;
    }
  };

  private BeaconManager(Context context) {
    this.context = context;
  }

  public static synchronized BeaconManager d(Context context) {
    if (instance == null) instance = new BeaconManager(context.getApplicationContext());
    return instance;
  }

  public static BeaconManager getInstance(Context context) {
    return d(context);
  }

  /** Whether Bluetooth LE is there; throws when the device has none. */
  public boolean b() {
    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      throw new BleNotAvailableException("Bluetooth LE not supported by this device");
    }
    return false;
  }

  /** Switches scanning to background mode (or back). */
  public void f(boolean backgroundMode) {
    k = backgroundMode;
  }

  /** Starts monitoring a region. */
  public void g(Region region) throws RemoteException {
    synchronized (regions) {
      if (!regions.contains(region)) regions.add(region);
    }
  }

  /** Starts ranging a region. */
  public void h(Region region) throws RemoteException {
    g(region);
  }

  /** Stops ranging a region. */
  public void i(Region region) throws RemoteException {
    synchronized (regions) {
      regions.remove(region);
    }
  }

  /** Stops monitoring a region. */
  public void j(Region region) throws RemoteException {
    i(region);
  }
}
