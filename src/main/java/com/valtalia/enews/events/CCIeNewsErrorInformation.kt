/*
 * Holds an error's description, reason, recovery suggestion, code and exception message, each
 * optional.
 */
package com.valtalia.enews.events

class CCIeNewsErrorInformation(
        val errorDescription: String?,
        val errorReason: String?,
        val recoverySuggestion: String?,
        val errorCode: Int?,
        val exceptionMessage: String?

)
