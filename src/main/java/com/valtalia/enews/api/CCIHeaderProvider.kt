package com.valtalia.enews.api

interface CCIHeaderProvider {
    /**
     * Returns the headers to send with requests for the issue with the given id.
     */
    fun getHeaders(pIssueId: String): Map<String, String>
    /**
     * Returns headers for the given issue id, in the same form as getHeaders.
     */
    fun refreshHeaders(pIssueId: String): Map<String, String>
}
