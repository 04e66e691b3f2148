package com.selvivex.util.exceptions

/**
 *  Can be used for sending a error down the rx stack
 *  when given arguments where wrong of missing.
 *  optional takes a message to specify the exception
 */
class WrongOrMissingArgsException(msg: String? = null, cause: Throwable? = null) : Exception(msg, cause)
