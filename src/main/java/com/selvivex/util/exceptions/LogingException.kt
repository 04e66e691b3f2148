package com.selvivex.util.exceptions

/**
 * Takes only a message, so no underlying cause is chained.
 */
class LogingException(message: String) : Exception(message)
