package com.selvivex.util.exceptions

/**
 * Will be thrown if user cancels auth process
 */
class AuthCanceledException(msg: String = "") : Exception(msg)
