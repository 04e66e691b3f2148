package io.didomi.sdk

/**
 * Completes the IAB vendor list once the SDK configuration is loaded: the vendor count the notice
 * shows.
 */
internal object IabConfigMerger {
    fun merge(iabConfig: VendorConfiguration, sdkConfig: LanguageConfiguration) {
        iabConfig.vendorsCount = iabConfig.vendors.size
    }
}
