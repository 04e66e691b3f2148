package com.selvivex.util.exceptions

/**
 *  Can be used for sending a error down the rx stack
 *  If roles could not be found, optional takes a message to
 *  specify the exception
 */
class RolesNotFoundException(msg: String = "") : Exception(msg)
