/*
 * Network load failure whose cause, unlike its sibling exceptions, is optional.
 */
package com.calbedex.android_sdk.repository.exceptions

class NetworkLoadException(throwable: Throwable? = null) : Exception("Error loading data from network", throwable)
