/*
 * Agreement entry whose type and number fall back to fixed values when omitted.
 */
package com.selvivex.data.model.remote.user

class DsgvoAgreement(
    val agreementType: String = "AGREED",
    val cfid: Int = 9100
)
