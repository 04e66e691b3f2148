/*
 * One role entry with an expiry Date, plus fixed role name constants.
 */
package com.selvivex.data.model.remote.ec

import java.util.Date

class RemoteEcRole(
    var id: String,
    var role: String,
    var validUntil: Date
) {
    /**
     * The no-argument form uses empty strings and the current time.
     */
    @SuppressWarnings("unused")
    constructor() : this("", "", Date())

    companion object {
        val ROLE_SMARTPHONE = "KLZSmartphoneApp"
        val ROLE_DIGITAL = "KLZDigital"
        val ROLE_DIGITAL_TEST = "KLZDigitalTest"
    }
}
