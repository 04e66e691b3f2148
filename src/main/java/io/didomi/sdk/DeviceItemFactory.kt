package io.didomi.sdk

/**
 * Factory of the device item, depending on the platform.
 */
internal class DeviceItemFactory(private val isAndroidTV: Boolean) {

    /**
     * Create the device item for the current platform.
     */
    fun createDeviceItem(): NamedItem {
        // The platform is fixed at construction, so every call returns the same item type.
        return if (isAndroidTV) {
            CtvPlatformInfo()
        } else {
            SdkIdentity()
        }
    }
}
