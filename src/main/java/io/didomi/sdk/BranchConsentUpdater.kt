/*
 * Passes the user's consent state to the Branch SDK, but only when the configuration enables it
 * and the Branch class can be found at runtime. All Branch access goes through reflection. The
 * constructor resolves the Branch instance and its setDMAParamsForEEA method once. Each
 * onStatusChanged call then turns the current user status into three booleans and invokes that
 * method on the stored instance. Reflection errors are logged and not rethrown, so the updater
 * stays disabled or that one update is skipped.
 */
package io.didomi.sdk

import android.content.Context
import io.didomi.sdk.models.CurrentUserStatus
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Branch SDK consent updater
 *
 * This class is responsible for updating Branch SDK consent. Branch SDK classes and methods
 * are looked up through reflection.
 */
internal class BranchConsentUpdater(context: Context, config: AppConfiguration) : UserStatusListener {

    /**
     * Assigned in initBranch only after branchInstance is set, and read only inside
     * onStatusChanged's branchInstance check.
     */
    private lateinit var setDMAParamsForEEA: Method
    private var branchInstance: Any? = null
    /**
     * Read once at construction; it decides whether initBranch runs and also gates isEnabled.
     */
    private val configEnabled = config.integrations.vendors.gcm.thirdPartySdks.branch.enabled

    init {
        if (configEnabled) {
            initBranch(context)
        }
    }

    /**
     * Load Branch's `io.branch.referral.Branch` class.
     * @return The class if available, otherwise null.
     */
    private fun loadBranchClass(): Class<*>? {
        return try {
            Class.forName("io.branch.referral.Branch").apply {
                Log.d("Branch SDK is linked in, updating Branch consent")
            }
        } catch (e: ClassNotFoundException) {
            Log.w("Branch SDK is not linked in, skipping Branch consent update")
            null
        }
    }

    /**
     * Initialize Branch SDK by loading requested classes and methods via reflection
     */
    private fun initBranch(context: Context) {
        // A missing Branch class returns early and leaves branchInstance null, so isEnabled is
        // false and onStatusChanged does nothing.
        val branchClass = loadBranchClass() ?: return
        try {
            // getAutoInstance is called as a static method, so invoke gets a null receiver and the
            // context as its only argument.
            val branchClassInstance =
                branchClass.getDeclaredMethod("getAutoInstance", Context::class.java)
                    .invoke(null, context)
            if (branchClassInstance != null) {
                branchInstance = branchClassInstance
                // In Kotlin, Boolean::class.java is the primitive boolean type, so this lookup
                // matches a method taking three primitive booleans.
                setDMAParamsForEEA =
                    branchClass.getDeclaredMethod(
                        "setDMAParamsForEEA",
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java
                    )
            }
        } catch (e: ClassNotFoundException) {
            Log.w("Branch: SDK classes not found", e)
        } catch (e: NoSuchMethodException) {
            Log.w("Branch: SDK methods not found", e)
        } catch (e: IllegalArgumentException) {
            Log.w("Wrong argument for Branch SDK: ${e.message}", e)
        } catch (e: IllegalAccessException) {
            Log.w("Unable to access Branch required method: ${e.message}", e)
        } catch (e: InvocationTargetException) {
            Log.w("Error invoking Branch methods", e)
        }
    }

    /**
     * Update Branch consent
     */
    override fun onStatusChanged(currentUserStatus: CurrentUserStatus) {
        branchInstance?.let {
            // Only GDPR counts as applicable; any other regulation passes false.
            val gdprApplicable = currentUserStatus.regulation == Regulation.GDPR
            // A purpose missing from the status map gives false, so an absent cookies or
            // select_personalized_ads purpose is sent to Branch as not allowed.
            val cookieAllowed = currentUserStatus.purposes["cookies"]?.enabled ?: false
            val adPersonalizationAllowed =
                currentUserStatus.purposes["select_personalized_ads"]?.enabled ?: false

            try {
                // Any exception thrown inside Branch arrives wrapped in InvocationTargetException,
                // which is logged here rather than passed to whoever dispatched the status change.
                setDMAParamsForEEA.invoke(
                    branchInstance,
                    gdprApplicable,
                    cookieAllowed,
                    adPersonalizationAllowed
                )
                Log.d("Branch: Consent updated successfully")
            } catch (e: NoSuchFieldException) {
                Log.w("Branch: Required field not found", e)
            } catch (e: IllegalAccessException) {
                Log.w("Branch: Unable to access required field", e)
            } catch (e: InvocationTargetException) {
                Log.w("Branch: Error invoking method", e)
            } catch (e: IllegalArgumentException) {
                Log.w("Branch: Wrong argument for method", e)
            }
        }
    }

    /**
     * Whether the Branch consent feature is enabled or not.
     */
    override fun isEnabled(): Boolean = configEnabled && branchInstance != null
}
