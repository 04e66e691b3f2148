/*
 * Starts Airbridge tracking when the configuration enables it. At construction it looks up the
 * Airbridge class and its no-argument startTracking method and caches the method. Every
 * onStatusChanged call then invokes that cached method. isEnabled reports true only when the flag
 * is set and the method was found. Lookup and invocation failures are logged as warnings and
 * swallowed, so neither the constructor nor the listener callback throws these reflection
 * exceptions.
 */
package io.didomi.sdk

import io.didomi.sdk.models.CurrentUserStatus
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * We want to avoid hard dependency on AirBridge SDK.
 * That's why we will call the methods through Reflection.
 * This should avoid compilation errors if Airbridge is not in the client app's classpath.
 */
internal class AirbridgeTracker(config: AppConfiguration) : UserStatusListener {
    private val trackingEnabled = config.integrations.vendors.gcm.thirdPartySdks.airbridge.enabled
    /**
     * Stays null when tracking is disabled or when the class or method is absent, and this makes
     * onStatusChanged a no-op.
     */
    private var startTrackingMethod: Method? = null

    init {
        if (trackingEnabled) {
            // The lookup runs only when the flag is on, so a disabled integration never touches
            // the classpath.
            findStartTrackingMethod()
        }
    }

    /**
     * Returns null when the class is not on the classpath, so the caller skips the method lookup.
     */
    private fun loadAirbridgeClass(): Class<*>? {
        return try {
            Class.forName("co.ab180.airbridge.Airbridge").also {
                Log.d("Airbridge SDK is linked in, starting tracking")
            }
        } catch (e: ClassNotFoundException) {
            Log.w("Airbridge SDK is not linked in, skipping tracking start")
            null
        }
    }

    /**
     * Runs the cached method on every status change, not only the first one.
     */
    override fun onStatusChanged(currentUserStatus: CurrentUserStatus) {
        startTrackingMethod?.let {
            try {
                // Passing null as the receiver means the call succeeds only if startTracking is
                // static.
                it.invoke(null)
                Log.d("Airbridge: Tracking started successfully")
            } catch (fieldNotFoundException: NoSuchFieldException) {
                Log.w("Airbridge: Required field not found", fieldNotFoundException)
            } catch (illegalAccessException: IllegalAccessException) {
                Log.w("Airbridge: Unable to access required field", illegalAccessException)
            } catch (invocationTargetException: InvocationTargetException) {
                Log.w("Airbridge: Error invoking method", invocationTargetException)
            } catch (illegalArgumentException: IllegalArgumentException) {
                Log.w("Airbridge: Wrong argument for method", illegalArgumentException)
            }
        }
    }

    private fun findStartTrackingMethod() {
        loadAirbridgeClass()?.let {
            try {
                // With no parameter types, getDeclaredMethod matches only a zero-argument method
                // declared on the class itself, not an inherited one.
                startTrackingMethod = it.getDeclaredMethod("startTracking")
            } catch (e: ClassNotFoundException) {
                Log.w("Airbridge: SDK classes not found", e)
            } catch (e: NoSuchMethodException) {
                Log.w("Airbridge: SDK methods not found", e)
            } catch (iae: IllegalArgumentException) {
                Log.w("Wrong argument for Airbridge SDK: ${iae.message}", iae)
            } catch (iae: IllegalAccessException) {
                Log.w("Unable to access Airbridge required method: ${iae.message}", iae)
            } catch (ite: InvocationTargetException) {
                Log.w("Error invoking Airbridge methods", ite)
            }
        }
    }

    /**
     * Both conditions are needed: a disabled flag leaves the method null, but an enabled flag can
     * still fail the lookup.
     */
    override fun isEnabled(): Boolean = trackingEnabled && startTrackingMethod != null
}
