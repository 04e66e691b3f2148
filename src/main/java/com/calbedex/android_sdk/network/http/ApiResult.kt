/*
 * Holds one request outcome: Success stores data with status SUCCESS, and Error stores a possibly
 * null exception with status FAILED.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.network.RequestStatus

open class ApiResult<T>(var data: T? = null, var error: Exception? = null, var status: RequestStatus) {
    class Success<T>(
        data: T
    ) : ApiResult<T>(data = data, status = RequestStatus.SUCCESS)

    class Error<T>(
        error: Exception?
    ) : ApiResult<T>(error = error, status = RequestStatus.FAILED)

}
