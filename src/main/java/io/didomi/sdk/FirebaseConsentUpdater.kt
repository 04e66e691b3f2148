/*
 * Forwards the user's consent choices to Firebase Analytics through reflection, so the analytics
 * library is used only when it is present at runtime. The constructor runs setup only when the
 * Firebase integration flag in the configuration is on. Setup finds the FirebaseAnalytics class,
 * obtains its instance, then resolves the ConsentType and ConsentStatus nested classes and the
 * setConsent method. On each status change, the vendor choices become a map of four consent types
 * to GRANTED or DENIED, which is passed to setConsent. A non-null firebaseAnalytics is the only
 * check that gates both updates and isEnabled.
 */
package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.models.CurrentUserStatus
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class FirebaseConsentUpdater(context: Context, config: AppConfiguration) : UserStatusListener {

    /**
     * Stays null when the integration is off, the class is absent or getInstance throws, because
     * the assignment happens only after invoke returns.
     */
    private var firebaseAnalytics: Any? = null
    /**
     * Assigned only inside initFirebase, after an instance has been obtained.
     */
    private lateinit var setConsent: Method
    private lateinit var consentTypeClass: Class<*>
    private lateinit var consentStatusClass: Class<*>

    init {
        if (config.integrations.vendors.gcm.thirdPartySdks.firebase.enabled) {
            initFirebase(context)
        }
    }

    private fun findFirebaseClass(): Class<*>? {
        return try {
            // Looks the class up by name, so a missing Firebase dependency surfaces as
            // ClassNotFoundException and yields null.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics").also {
                Log.d("FirebaseAnalytics SDK is linked in, updating Firebase consent")
            }
        } catch (e: ClassNotFoundException) {
            Log.w("FirebaseAnalytics SDK is not linked in, skipping Firebase consent update")
            null
        }
    }

    private fun initFirebase(context: Context) {
        findFirebaseClass()?.let { analyticsClass ->
            try {
                // getInstance is static, so invoke takes a null receiver; it is given the
                // application context rather than the context passed in.
                firebaseAnalytics = analyticsClass
                    .getDeclaredMethod("getInstance", Context::class.java)
                    .invoke(null, context.applicationContext)
                firebaseAnalytics?.let {
                    consentTypeClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentType")
                    consentStatusClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus")
                    // Resolved with a Map parameter to match the map built in onStatusChanged.
                    setConsent = analyticsClass.getDeclaredMethod("setConsent", Map::class.java)
                }
            } catch (e: ClassNotFoundException) {
                Log.w("FirebaseAnalytics: SDK classes not found", e)
            } catch (e: NoSuchMethodException) {
                Log.w("FirebaseAnalytics: SDK methods not found", e)
            } catch (e: IllegalArgumentException) {
                Log.w("Wrong argument for FirebaseAnalytics SDK: ${e.message}", e)
            } catch (e: IllegalAccessException) {
                Log.w("Unable to access FirebaseAnalytics required method: ${e.message}", e)
            } catch (e: InvocationTargetException) {
                Log.w("Error invoking FirebaseAnalytics methods", e)
            }
        }
    }

    override fun onStatusChanged(currentUserStatus: CurrentUserStatus) {
        if (firebaseAnalytics != null) {

            // Analytics storage follows the Google Analytics vendor, all ad-related consent types follow the 'google' vendor
            val analyticsEnabled = currentUserStatus.vendors["googleana-4TXnJigR"]?.enabled ?: false
            // A vendor missing from the status counts as false, which means DENIED. For example,
            // googleana-4TXnJigR enabled and google absent gives ANALYTICS_STORAGE GRANTED, and
            // AD_STORAGE, AD_USER_DATA and AD_PERSONALIZATION DENIED.
            val adEnabled = currentUserStatus.vendors["google"]?.enabled ?: false
            try {
                // Keys are the ConsentType constants, read as static fields with get(null).
                val consentMapParams = mapOf(
                    consentTypeClass.getDeclaredField("ANALYTICS_STORAGE").get(null)
                        to getConsentStatusValue(consentStatusClass, analyticsEnabled),

                    consentTypeClass.getDeclaredField("AD_STORAGE").get(null)
                        to getConsentStatusValue(consentStatusClass, adEnabled),

                    consentTypeClass.getDeclaredField("AD_USER_DATA").get(null)
                        to getConsentStatusValue(consentStatusClass, adEnabled),

                    consentTypeClass.getDeclaredField("AD_PERSONALIZATION").get(null)
                        to getConsentStatusValue(consentStatusClass, adEnabled),
                )
                // Each of the four reflective exceptions caught below is logged and not rethrown,
                // so a failed update does not propagate to the caller.
                setConsent.invoke(firebaseAnalytics, consentMapParams)
                Log.d("FirebaseAnalytics: Consent updated successfully")
            } catch (e: NoSuchFieldException) {
                Log.w("FirebaseAnalytics: Required field not found", e)
            } catch (e: IllegalAccessException) {
                Log.w("FirebaseAnalytics: Unable to access required field", e)
            } catch (e: InvocationTargetException) {
                Log.w("FirebaseAnalytics: Error invoking method", e)
            } catch (e: IllegalArgumentException) {
                Log.w("FirebaseAnalytics: Wrong argument for method", e)
            }
        }
    }

    /**
     * Reads the GRANTED or DENIED constant by reflection on every call.
     */
    private fun getConsentStatusValue(consentStatusClass: Class<*>, didomiStatus: Boolean): Any {
        return if (didomiStatus) consentStatusClass.getDeclaredField("GRANTED").get(null)
        else consentStatusClass.getDeclaredField("DENIED").get(null)
    }

    override fun isEnabled(): Boolean {
        return firebaseAnalytics != null
    }
}
