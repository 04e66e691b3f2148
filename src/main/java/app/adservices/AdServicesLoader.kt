package app.adservices

import android.content.Context
import android.util.Log

/**
 * Helper to run code that depends on adservices classes, which may be missing at runtime.
 */

object AdServicesLoader {
    /**
     * Attempts to run [manager] that accesses an adservices class or runtime dependent code.
     *
     * Catches thrown [NoClassDefFoundError] errors and falls back with a log print.
     *
     * @param manager an unit of code that calls adservices code at runtime.
     *
     * @returns manager() or null if adservices isn't accessible.
     */

    fun <T> runIfAvailable(context: Context, tag: String, manager: (Context) -> T?) = try {
        // Only NoClassDefFoundError is caught; any other exception from manager reaches the
        // caller.
        manager(context)
    } catch(e: NoClassDefFoundError) {
        // The legacy version logged here is 0 outside Android 12 and 12L.
        Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, " +
                "versionS=${AdServicesVersion.getLegacyAdServicesVersion()}")
        // A null result can mean either that adservices is missing or that manager returned null.
        null
    }
}
