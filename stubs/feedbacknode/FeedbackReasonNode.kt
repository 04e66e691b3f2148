package feedbacknode

import node.FeedbackNode

/** Stand-in for the Smart AdServer SDK (not served by any registry): the reason a user gave in the ad feedback dialog. */
data class FeedbackReasonNode(val reasonId: Int, val reasonMessage: String) : FeedbackNode {
    override fun getName() = "feedback"
    override fun getContent(): Map<String, Any> = mapOf("reasonId" to reasonId, "reasonMessage" to reasonMessage)
}
