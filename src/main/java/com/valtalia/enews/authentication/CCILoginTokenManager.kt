package com.valtalia.enews.authentication

enum class CCILoginTokenManager : CCILoginTokenActions {
    INSTANCE;

    override fun getToken(): String? {
        if (CCIAccessStoreManager.INSTANCE.localAccessStore != null) {
            return CCIAccessStoreManager.INSTANCE.localAccessStore!!.getData(LOGIN_TOKEN_KEY)!!.value
        }
        return null
    }

    override fun saveToken(token: String?) {
        CCIAccessStoreManager.INSTANCE.localAccessStore?.saveData(CCIAccessStoreData(LOGIN_TOKEN_KEY, token))
    }

    override fun clearToken() {
        CCIAccessStoreManager.INSTANCE.localAccessStore?.clearData(LOGIN_TOKEN_KEY)
    }

    companion object {
        const val LOGIN_TOKEN_KEY = "login_token"
    }

}
