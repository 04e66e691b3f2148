package com.calbedex.android_sdk.repository.exceptions

/**
 * The server has no further page of stories.
 */
class EndOfPaginationException : Exception("No more pages")
