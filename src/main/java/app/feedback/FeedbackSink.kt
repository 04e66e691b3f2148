/*
 * Declares one contract for delivering a feedback message together with its nodes.
 */
package app.feedback

import node.FeedbackNode

interface FeedbackSink {
    fun log(message: String, nodes: List<FeedbackNode>)
}
