/*
 * Implements CCIAccessStore on top of SharedPreferences, committing writes asynchronously with
 * apply(). When storage is null, writes do nothing and reads yield null values.
 */
package com.valtalia.enews.authentication

import android.content.SharedPreferences

class CCILocalAccessStore(var storage: SharedPreferences?) : CCIAccessStore {

    override fun saveData(cciAccessStoreData: CCIAccessStoreData?) {
        // The argument must not be null, because the !! throws on null.
        storage?.edit()?.putString(cciAccessStoreData!!.key, cciAccessStoreData.value)?.apply()
    }

    override fun saveSetData(key: String, values: Set<String>?) {
        storage?.edit()?.putStringSet(key, values)?.apply()
    }

    override fun getData(key: String): CCIAccessStoreData? {
        // Always returns a wrapper object. A missing key gives a null value, so callers test
        // .value rather than the result.
        return CCIAccessStoreData(key, storage?.getString(key, null))
    }

    override fun getSetData(key: String): Set<String>? {
        return storage?.getStringSet(key, null)
    }

    override fun clearData(key: String?) {
        storage?.edit()?.remove(key)?.apply()
    }

    override fun clearAllData() {
        storage?.edit()?.clear()?.apply()
    }
}
