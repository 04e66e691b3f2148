/*
 * Lets callers read a version string without knowing the concrete type.
 */
package com.smartadserver.android.library.coresdkdisplay.util;

public interface VersionProvider {
    String getVersion();
}
