/*
 * Stores a Status and reads back one stored Status, or null.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.status.Status

interface StatusRepo {
    fun storeStatus(status: Status)
    fun getStatus(): Status?
}
