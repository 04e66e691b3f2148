/*
 * Thrown by validateState implementations; it carries no message or cause.
 */
package com.selvivex.ui.base.validation

class ValidationException : Exception()
