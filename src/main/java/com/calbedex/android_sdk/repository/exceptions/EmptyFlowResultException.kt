package com.calbedex.android_sdk.repository.exceptions

/**
 * A load that brought nothing new to show; never reported as a failure.
 */
class EmptyFlowResultException : Exception("No new data")
