/*
 * Enumerates the two device kinds, Mobile and ConnectedTv.
 */
package io.didomi.sdk

internal enum class DeviceType {
    Mobile,
    ConnectedTv
}
