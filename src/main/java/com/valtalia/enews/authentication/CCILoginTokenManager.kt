/*
 * Keeps the login token under "login_token" in the shared local access store. Each operation does
 * nothing, or returns null, until a store is set up.
 */
package com.valtalia.enews.authentication

enum class CCILoginTokenManager : CCILoginTokenActions {
    INSTANCE;
    override fun getToken(): String? {
        if (CCIAccessStoreManager.localAccessStore != null) {
            // The !! assumes getData never returns null, which holds for CCILocalAccessStore.
            return CCIAccessStoreManager.localAccessStore!!.getData(LOGIN_TOKEN_KEY)!!.value
        }
        return null
    }

    override fun saveToken(token: String?) {
        CCIAccessStoreManager.localAccessStore?.saveData(CCIAccessStoreData(LOGIN_TOKEN_KEY, token))
    }

    override fun clearToken() {
        CCIAccessStoreManager.localAccessStore?.clearData(LOGIN_TOKEN_KEY)
    }

    companion object {
        const val LOGIN_TOKEN_KEY = "login_token"
    }

}
