package com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node

import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString
import node.FeedbackNode

/** Stand-in for the Smart AdServer SDK (not served by any registry): the SDK, app, device and consent details of a remote log. */
data class SCSLogSDKNode(
    val externalId: String?,
    val sessionId: String?,
    val requestId: String?,
    val cacheKey: String?,
    val libraryVersion: String?,
    val appId: String?,
    val appBuild: String?,
    val appVersion: String?,
    val deviceModel: String?,
    val deviceVersion: String?,
    val mobileCountryCode: String?,
    val mobileNetworkCode: Boolean?,
    val userConsentStringIABGPP: String?,
    val gppSectionName: String?,
    val gppVersion: SCSGppString.GppVersion,
    val userConsentSubjectToIAB: Boolean,
    val userConsentStringIABTCF: String?,
    val userConsentSubjectToIABTCF: Boolean,
    val iabTcfVersion: SCSTcfString.TcfVersion,
    val iabTcfDidAscii: String?,
    val iabTcfIsServiceSpecific: Boolean,
    val ccpaVersion: SCSCcpaString.CcpaVersion,
    val networkType: Int,
    val sdkImplementationType: SdkImplementationType,
    val glEsVersion: String?,
    val mediationAdUnitIdentifier: String?,
    val mediationNetworkName: String?,
    val oItGroup: String?,
) : FeedbackNode {
    enum class SdkImplementationType { PRIMARY, SECONDARY }

    override fun getName() = "sdk"

    override fun getContent(): Map<String, Any?> = mapOf(
        "externalId" to externalId, "sessionId" to sessionId, "requestId" to requestId, "cacheKey" to cacheKey,
        "libraryVersion" to libraryVersion, "appId" to appId, "appBuild" to appBuild, "appVersion" to appVersion,
        "deviceModel" to deviceModel, "deviceVersion" to deviceVersion, "mcc" to mobileCountryCode,
        "mnc" to mobileNetworkCode, "gpp" to userConsentStringIABGPP, "gppSection" to gppSectionName,
        "gppVersion" to gppVersion.name, "subjectToGDPR" to userConsentSubjectToIAB, "tcf" to userConsentStringIABTCF,
        "subjectToTCF" to userConsentSubjectToIABTCF, "tcfVersion" to iabTcfVersion.name, "tcfDid" to iabTcfDidAscii,
        "tcfServiceSpecific" to iabTcfIsServiceSpecific, "ccpaVersion" to ccpaVersion.name, "networkType" to networkType,
        "implementation" to sdkImplementationType.name, "glEsVersion" to glEsVersion,
        "mediationAdUnit" to mediationAdUnitIdentifier, "mediationNetwork" to mediationNetworkName, "oItGroup" to oItGroup,
    )
}
