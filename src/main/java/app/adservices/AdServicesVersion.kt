package app.adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersion {
    /**
     * Returns the AdServices extension version on Android 13+ devices, or 0 on older devices.
     */
    fun getAdServicesVersion() = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Reached only on API 33 and later because of the check above.
        Api1000000Extension.getVersion()
    } else {
        0
    }

    /**
     * Returns the version of legacy AdServices on Android 12 and 12L devices, or 0 on any
     * other version.
     */
    fun getLegacyAdServicesVersion() = when (Build.VERSION.SDK_INT) {
        // S and S_V2 are API levels 31 and 32.
        Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> {
            Api31Extension.getVersion()
        }
        else -> 0
    }

    /**
     * Holder classes that read extension versions from [SdkExtensions].
     */
    object Api1000000Extension {
        fun getVersion() = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }

    /**
     * Both holders are called only from inside the API level checks above, so SdkExtensions is
     * never read on older releases.
     */
    object Api31Extension {
        fun getVersion() = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
    }
}
