/*
 * Holds the local key-value store and the remote credential store and routes credential save, load
 * and delete calls to them. setUpAccessStore must run first. Until then, or while a store is null,
 * each call does nothing, loadLocalCredential returns null and remote callbacks never fire. Local
 * credentials are kept under the keys "user_id" and "user_pass".
 */
package com.valtalia.enews.authentication

object CCIAccessStoreManager {
    var localAccessStore: CCIAccessStore? = null
        private set

    var accessCredentialStore: CCIAccessCredentialStore? = null
        private set

    /**
     * Replaces both stores at once, and either one may be null. Passing null for one disables its
     * operations.
     */
    fun setUpAccessStore(localAccessStore: CCIAccessStore?, remoteAccessStore: CCIAccessCredentialStore?) {
        this.localAccessStore = localAccessStore
        this.accessCredentialStore = remoteAccessStore
    }

    fun saveCredentialsAtLocal(credential: CCIAccessCredential) {
        localAccessStore?.apply {
            saveData(CCIAccessStoreData("user_id", credential.userId))
            saveData(CCIAccessStoreData("user_pass", credential.pass))
        }

    }

    fun loadLocalCredential(): CCIAccessCredential? {
        localAccessStore?.apply {
            // Both values must be present. If only "user_id" was saved, for example, the method
            // returns null rather than a partial credential.
            if (null != getData("user_id")?.value && null != getData("user_pass")?.value) {
                // The values are read a second time here, so the !! relies on the store returning
                // the same values that the check just saw.
                return CCIAccessCredential(getData("user_id")?.value!!,
                        getData("user_pass")?.value!!)
            }
        }

        return null
    }

    fun deleteLocalCredential() {
        localAccessStore?.apply {
            clearData("user_id")
            clearData("user_pass")
        }
    }

    /**
     * With no remote store set, the callback is never invoked, so callers must not wait on it.
     */
    fun loadRemoteCredential(callback: CCIAccessCredentialRequestCallback?) {
        accessCredentialStore?.apply {
            retrieveStoredCredential(callback)
        }

    }

    fun saveCredentialsAtRemote(credential: CCIAccessCredential?, callback: CCIAccessCredentialRequestCallback?) {
        accessCredentialStore?.apply {
            storeCredential(credential, callback)
        }

    }

    fun deleteRemoteCredential(callback: CCIAccessCredentialRequestCallback?) {
        accessCredentialStore?.apply {
            clearCredential(callback)
        }
    }
}
