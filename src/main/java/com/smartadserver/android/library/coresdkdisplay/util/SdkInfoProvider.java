package com.smartadserver.android.library.coresdkdisplay.util;

/**
 * Source of the SDK host, name and version strings; no format is enforced here.
 */
public interface SdkInfoProvider {

    /**
     * Get the SDK host.
     *
     * @return the SDK host
     */
    String getSdkHost();

    /**
     * Get the SDK name.
     *
     * @return the SDK name
     */
    String getSdkName();

    /**
     * Get the SDK version number
     *
     * @return the SDK version
     */
    String getSdkVersion();
}
