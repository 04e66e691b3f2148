package com.selvivex.util.exceptions

/**
 *  Can be used for sending a error down the rx stack
 *  when auth process fails, optional takes a message to
 *  specify the exception
 */
class AuthException(msg: String = "") : Exception(msg)
