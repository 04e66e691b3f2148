/*
 * Keeps the logged-in user's details as separate keys in the local access store, with permissions
 * stored as a string set. setLoggedInUserInfo writes them, getLoggedInUserInfo rebuilds a
 * CCIUserInfo from them, and the login, super-user and permission checks all derive from that
 * read. clearLoggedInUserInfo removes each key and clears the login token. Every store access is
 * skipped when localAccessStore is null, so reads then yield nothing and writes are dropped.
 */
package com.valtalia.enews.authentication

object CCIUserManager {
    /**
     * Acts only when a user is currently found, so if getLoggedInUserInfo returns null the stored
     * keys and the token are left untouched.
     */
    fun clearLoggedInUserInfo() {
        if (getLoggedInUserInfo() != null) {
            CCIAccessStoreManager.localAccessStore?.clearData("user_email")
            CCIAccessStoreManager.localAccessStore?.clearData("user_full_name")
            CCIAccessStoreManager.localAccessStore?.clearData("user_id")
            CCIAccessStoreManager.localAccessStore?.clearData("user_pass")
            CCIAccessStoreManager.localAccessStore?.clearData("user_is_super_user")
            CCIAccessStoreManager.localAccessStore?.clearData("user_permissions")
            CCILoginTokenManager.INSTANCE.clearToken()
        }
    }

    fun getLoggedInUserInfo(): CCIUserInfo? {
        var value: String? =
            CCIAccessStoreManager.localAccessStore?.getData("user_email")?.value
        var value2: String? =
            CCIAccessStoreManager.localAccessStore?.getData("user_full_name")?.value
        var value3: String? =
            CCIAccessStoreManager.localAccessStore?.getData("user_id")?.value
        var value4: String? =
            CCIAccessStoreManager.localAccessStore?.getData("user_pass")?.value
        var loggedInUserPermissions: Set<String>? = getLoggedInUserPermissions()
        // A missing value, or any value other than "true" ignoring case, becomes false.
        val hasSuperUserLoggedIn =
            CCIAccessStoreManager.localAccessStore?.getData("user_is_super_user")?.value
                .toBoolean()
        val userInfoBuilder: CCIUserInfo.UserInfoBuilder = CCIUserInfo.UserInfoBuilder()
        // An empty email is not passed to the builder, while empty id, name or password strings
        // are.
        if (!value.isNullOrEmpty()) {
            userInfoBuilder.email(value)
        }
        userInfoBuilder.superUser(hasSuperUserLoggedIn)
        if (loggedInUserPermissions != null) {
            userInfoBuilder.permissions(loggedInUserPermissions)
        }
        if (value3 != null) {
            userInfoBuilder.userId(value3)
        }
        if (value2 != null) {
            userInfoBuilder.fullName(value2)
        }
        if (value4 != null) {
            userInfoBuilder.passWord(value4)
        }
        // A user is found only when email or user id is non-empty, so a stored name, password or
        // super-user flag without either still gives null.
        return if (value.isNullOrEmpty() && (value3 == null || value3.isEmpty())) {
            null
        } else {
            userInfoBuilder.build()
        }
    }

    fun getLoggedInUserPermissions(): Set<String>? {
        return CCIAccessStoreManager.localAccessStore?.getSetData("user_permissions")
    }

    fun hasSuperUserLoggedIn(): Boolean {
        // Reads the store twice, and both reads must find a user for the result to be true.
        return getLoggedInUserInfo() != null && getLoggedInUserInfo()!!.isSuperUser
    }

    fun hasUserLoggedIn(): Boolean {
        // hasSuperUserLoggedIn is false whenever getLoggedInUserInfo is null, so this is true
        // exactly when a user is found.
        return if (getLoggedInUserInfo() == null && !hasSuperUserLoggedIn()) {
            false
        } else {
            true
        }
    }

    fun saveLoggedInUserId(userId: String) {
        CCIAccessStoreManager.localAccessStore?.saveData(
            CCIAccessStoreData(
                "user_id",
                userId
            )
        )
    }

    fun saveLoggedInUserPass(userPass: String) {
        CCIAccessStoreManager.localAccessStore?.saveData(
            CCIAccessStoreData(
                "user_pass",
                userPass
            )
        )
    }

    private fun saveLoggedInUserPermissions(userPermissions: Set<String>) {
        CCIAccessStoreManager.localAccessStore?.saveSetData("user_permissions", userPermissions)
    }

    /**
     * Only non-null fields are written, so an older stored value for a null field remains; the
     * super-user flag is always overwritten with "true" or "false".
     */
    fun setLoggedInUserInfo(userInfo: CCIUserInfo) {
        CCIAccessStoreManager.localAccessStore?.saveData(
            CCIAccessStoreData(
                "user_is_super_user",
                userInfo.isSuperUser.toString()
            )
        )
        if (userInfo.userId != null) {
            saveLoggedInUserId(userInfo.userId)
        }
        if (userInfo.password != null) {
            saveLoggedInUserPass(userInfo.password)
        }
        if (userInfo.fullName != null) {
            CCIAccessStoreManager.localAccessStore?.saveData(
                CCIAccessStoreData(
                    "user_full_name",
                    userInfo.fullName
                )
            )
        }
        if (userInfo.email != null) {
            CCIAccessStoreManager.localAccessStore?.saveData(
                CCIAccessStoreData(
                    "user_email",
                    userInfo.email
                )
            )
        }
        if (userInfo.permissions != null) {
            saveLoggedInUserPermissions(userInfo.permissions)
        }

    }

    /**
     * Super users pass every check; otherwise a logged-in user needs a non-empty stored set
     * containing the id, and an empty or missing set gives false.
     */
    fun userHasPermission(permissionId: String): Boolean {
        if (hasSuperUserLoggedIn()) {
            return true
        }
        return if (hasUserLoggedIn() && !getLoggedInUserPermissions().isNullOrEmpty()) {
            getLoggedInUserPermissions()!!.contains(permissionId)
        } else false
    }
}
