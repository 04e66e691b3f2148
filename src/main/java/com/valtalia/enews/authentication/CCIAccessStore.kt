package com.valtalia.enews.authentication

/**
 * Key-value storage for access data and reader settings kept on the device.
 */
interface CCIAccessStore {
    fun saveData(cciAccessStoreData: CCIAccessStoreData?)

    fun saveSetData(key: String, values: Set<String>?)

    fun getData(key: String): CCIAccessStoreData?

    fun getSetData(key: String): Set<String>?

    fun clearData(key: String?)

    fun clearAllData()
}
