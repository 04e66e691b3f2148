/*
 * Exception subclass whose only state is the message handed to Exception.
 */
package com.selvivex.util.exceptions

class LoginException(message: String) : Exception(message)
