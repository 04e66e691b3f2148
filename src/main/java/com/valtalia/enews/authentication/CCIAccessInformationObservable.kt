/*
 * Declares the contract for registering, removing and notifying access-information observers. The
 * companion holds one process-wide observer list that implementers can share.
 */
package com.valtalia.enews.authentication

interface CCIAccessInformationObservable {

    fun addAccessInformationObserver(accessInformationObserver: CCIAccessInformationObserver)

    fun removeAccessInformationObserver(accessInformationObserver: CCIAccessInformationObserver)

    fun removeAllAccessInformationObserver()

    fun notifyAccessInfo()

    companion object {
        val accessInformationObserverList: MutableList<CCIAccessInformationObserver> = mutableListOf()
    }
}
