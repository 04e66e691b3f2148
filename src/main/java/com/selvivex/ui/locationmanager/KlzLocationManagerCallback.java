/*
 * Callback through which the location manager reports a failed connection, disabled updates, a
 * changed region or a denied permission to its client.
 */
package com.selvivex.ui.locationmanager;

import com.google.android.gms.common.ConnectionResult;
import com.selvivex.data.model.local.region.Region;

public interface KlzLocationManagerCallback {
    void onLocationConnectionFailed(ConnectionResult connectionResult);
    void onLocationUpdatesDisabled();
    void onRegionChanged(Region region);
    void onPermissionDenied();
}
