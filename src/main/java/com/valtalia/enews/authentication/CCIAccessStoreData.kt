package com.valtalia.enews.authentication

/**
 * One stored value of an access store; value is null when nothing is stored under key.
 */
data class CCIAccessStoreData(val key: String, val value: String?)
