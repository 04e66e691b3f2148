package com.selvivex.util.exceptions

/**
 *  Can be used for sending a error down the rx stack
 *  When session or user could not be found. optional takes a message to
 *  specify the exception
 */
class UserNotFoundException(msg: String = "") : Exception(msg)
