/*
 * Builds a local Status from a remote one, keeping only the Android minimum app version and the
 * additional ad target.
 */
package com.selvivex.util.converter;

import com.selvivex.data.model.local.status.Status;
import com.selvivex.data.model.remote.status.RemoteStatus;

public class RemoteToLocalStatusConverter {

    public static Status convertToLocal(RemoteStatus remoteStatus) {
        return new Status(remoteStatus.getMinAppVersions().getAndroid(), remoteStatus.getSmartAdAdditionalTarget());
    }
}
