package io.didomi.sdk

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

/**
 * Shared user related parameters
 *
 * @param userAuth Information used to authenticate the user
 * @param dcsUserAuth Additional identifier parameters to be sent to the DCS upon request
 * @param synchronizedUsers A list of synchronized user entities
 * @param activity The currently visible Activity on screen.
 * @param isUnderage Optional parameter to disclose if the logged in user is under the age of majority.
 */
@Keep
data class DidomiMultiUserParameters @JvmOverloads constructor(
    override val userAuth: UserAuth,
    override val dcsUserAuth: UserAuthParams? = null,
    val synchronizedUsers: Array<UserAuthParams>? = null,
    override val activity: FragmentActivity? = null,
    override val isUnderage: Boolean? = null,
    val overrideMainStorage: Boolean = true,
) : DidomiUserParameters(userAuth, dcsUserAuth, activity, isUnderage) {
    /**
     * Accepts a List and copies it into an array; overrideMainStorage always takes its default of
     * true here.
     */
    constructor(
        userAuth: UserAuth,
        dcsUserAuth: UserAuthParams? = null,
        synchronizedUsers: List<UserAuthParams>,
        activity: FragmentActivity? = null,
        isUnderage: Boolean? = null,
    ) : this(
        userAuth,
        dcsUserAuth,
        synchronizedUsers.toTypedArray(),
        activity,
        isUnderage,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance never equals a subclass instance or a plain
        // DidomiUserParameters.
        if (other?.javaClass != javaClass) return false

        other as DidomiMultiUserParameters

        if (userAuth != other.userAuth) return false
        if (dcsUserAuth != other.dcsUserAuth) return false
        // Arrays compare by identity, so elements are compared with contentEquals; a null list
        // equals only another null list, never an empty array.
        if (synchronizedUsers != null) {
            if (other.synchronizedUsers == null) return false
            if (!synchronizedUsers.contentEquals(other.synchronizedUsers)) return false
        } else if (other.synchronizedUsers != null) {
            return false
        }
        if (activity != other.activity) return false
        if (isUnderage != other.isUnderage) return false
        if (overrideMainStorage != other.overrideMainStorage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userAuth.hashCode()
        result = 31 * result + (dcsUserAuth?.hashCode() ?: 0)
        // Uses contentHashCode so that instances equal by array content also share a hash code.
        result = 31 * result + (synchronizedUsers?.contentHashCode() ?: 0)
        result = 31 * result + (activity?.hashCode() ?: 0)
        result = 31 * result + (isUnderage?.hashCode() ?: 0)
        result = 31 * result + overrideMainStorage.hashCode()
        return result
    }
}
