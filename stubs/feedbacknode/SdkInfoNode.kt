package feedbacknode

import node.FeedbackNode

/** Stand-in for the Smart AdServer SDK (not served by any registry): the SDK an ad feedback is about. */
data class SdkInfoNode(
    val sdkApiLevel: Int?,
    val sdkVersion: String?,
    val sdkBuild: String?,
    val sdkType: String?,
    val sdkProfileId: Int?,
    val sdkAppId: String?,
    val sdkVectorId: String?,
    val sdkProduct: String?,
) : FeedbackNode {
    override fun getName() = "sdkInfo"
    override fun getContent(): Map<String, Any?> = mapOf(
        "apiLevel" to sdkApiLevel, "version" to sdkVersion, "build" to sdkBuild, "type" to sdkType,
        "profileId" to sdkProfileId, "appId" to sdkAppId, "vectorId" to sdkVectorId, "product" to sdkProduct,
    )
}
