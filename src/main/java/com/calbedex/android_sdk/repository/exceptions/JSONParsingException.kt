/*
 * Wraps a JSON parsing failure, appending msg on a new line.
 */
package com.calbedex.android_sdk.repository.exceptions

class JSONParsingException(throwable: Throwable, msg: String? = null) : Exception("Error in parsing JSON\n$msg", throwable)
