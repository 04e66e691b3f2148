package com.valtalia.enews.authentication

/**
 * Registered with a CCIAccessInformationObservable to hear about access information.
 */
interface CCIAccessInformationObserver
