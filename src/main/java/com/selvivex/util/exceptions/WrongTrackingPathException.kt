package com.selvivex.util.exceptions

/**
 *  Gets thrown if any tracking path given is not present
 */
class WrongTrackingPathException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
