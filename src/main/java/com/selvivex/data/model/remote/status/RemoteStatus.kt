/*
 * Holds the status response with its minimum versions, API version, ad target and last update.
 */
package com.selvivex.data.model.remote.status

import java.util.Date

/**
 * represents Json response: status
 */
open class RemoteStatus(var minAppVersions: MinAppVersion, var apiVersion: String,
                        var lastUpdate: Date, var smartAdAdditionalTarget: String) {

    /**
     * The empty constructor sets lastUpdate to the time of construction.
     */
    constructor() : this(MinAppVersion(), "", Date(), "")
}
