package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

/** Stand-in for the Smart AdServer SDK (not served by any registry): what an ad feedback reports about the ad call it concerns. */
data class CustomerFeedbackInfo(
    val sdkApiLevel: Int?,
    val sdkVersion: String?,
    val sdkBuild: String?,
    val sdkType: String?,
    val sdkProfileId: Int?,
    val sdkAppId: String?,
    val sdkVectorId: String?,
    val sdkProduct: String?,
    val externalId: String?,
    val sessionId: String?,
    val requestId: String?,
    val identity: Identity,
    val isPrimarySdk: Boolean,
    val mediationAdUnitIdentifier: String?,
    val mediationNetworkName: String?,
    val oItGroup: String?,
) {
    /** The user identity of the ad call and whether ad tracking was limited. */
    data class Identity(val id: String?, val isLimited: Boolean?)
}
