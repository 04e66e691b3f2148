package io.didomi.sdk

import io.didomi.sdk.user.model.UserAuth
import io.didomi.sdk.user.model.UserAuthParams

/**
 * Manages state related to the current user.
 */
open class CurrentUserState {
    /**
     * Gets the current user data.
     */
    open var userAuth: UserAuth? = null
        set(value) {
            field = value
            // userKey always follows userAuth, so it is null whenever userAuth is null.
            userKey = field?.hashTag()
        }

    /**
     * Gets the user key derived from the user data.
     */
    var userKey: String? = null
        private set

    open var dcsUserAuth: UserAuthParams? = null
    open var isUnderage: Boolean = false
    open var consentOverride: Boolean? = null
    open var userAuthParamsList: Array<UserAuthParams>? = null

    private var savedUser: TempUserParameters? = null

    open fun setUser(userAuth: UserAuth) {
        // Clears the previous user's DCS and underage state; consentOverride becomes false, not
        // null as after reset.
        dcsUserAuth = null
        consentOverride = false
        isUnderage = false
        this.userAuth = userAuth
    }

    open fun setUserParameters(userParameters: DidomiUserParameters) {
        this.consentOverride = false
        this.dcsUserAuth = userParameters.dcsUserAuth
        this.userAuth = userParameters.userAuth
        // A null isUnderage counts as false.
        this.isUnderage = userParameters.isUnderage == true
    }

    /**
     * Saves state about the current user (if any).
     * This will be saved in memory, so it is not persisted across app restarts.
     * Can be restored by calling [revertUser].
     */
    open fun saveCurrentUser() {
        // userAuthParamsList is not part of the snapshot, so revertUser leaves it as is. A new
        // snapshot replaces the previous one.
        savedUser = TempUserParameters(dcsUserAuth, consentOverride, userAuth, isUnderage)
        Log.d("saveCurrentUser: $savedUser")
    }

    open fun reset() {
        this.userAuth = null
        this.dcsUserAuth = null
        this.isUnderage = false
        this.consentOverride = null
        this.userAuthParamsList = null
        savedUser = null
    }

    open fun revertUser() {
        savedUser?.let {
            Log.d("revertUser: $it")
            dcsUserAuth = it.dcsUserAuth
            consentOverride = it.overrideMainStorage
            userAuth = it.userAuth
            isUnderage = it.userIsUnderage
        }
        // The snapshot is dropped either way, so a second call changes nothing.
        savedUser = null
    }
}
