/*
 * Tracks a user's way through the registration and login funnel as a walk through a fixed tree of
 * nodes. Each node is keyed by its parent and the button that leads to it. lastNode marks the
 * current position. Clicks and finishes move it to the matching child and send that node's name to
 * the tracker. trackView can reset it to a root, and onBackPressed steps back to the parent. A
 * step that matches no child is logged as an error.
 */
package com.selvivex.ui.tracking

import com.selvivex.injection.scope.PerActivity
import com.selvivex.util.exceptions.WrongTrackingPathException
import timber.log.Timber

@PerActivity
class AuthTracker(private val tracker: Tracker) {
    private var lastNode: Node? = null
    /**
     * Names of the nodes tracked so far, in order. It is only ever appended to, even when going
     * back.
     */
    private var currentTrackingPath: List<String> = emptyList()
    var contentItemId: Int? = null

    fun onBackPressed() {
        lastNode = lastNode?.parent
    }

    fun trackClick(button: RegistrationButton) {
        // In the name-sorted tree every step node sorts before every success node. So from node1,
        // AUTH_WELCOME_LOGIN picks funnel::step2o over funnel::success2r.
        pathTree
            .firstOrNull { it.button == button && it.parent == lastNode }
            .also { trackNode(button, it) }
    }

    fun trackFinish(button: RegistrationButton) {
        // Requiring a success node makes the same button from node1 resolve to funnel::success2r
        // instead.
        pathTree.firstOrNull { it.button == button && it.parent == lastNode && it.isSuccessNode() }
            .also { trackNode(button, it) }
            .also {
                currentTrackingPath.joinToString(separator = " -> ")
            }
    }

    fun trackPurchase(aboType: AboType, abonnementCampaignName: String? = null) {
        // With no content item id this gives paid-success::<type>::other::success.
        val trackingName = "paid-success::${aboType.type}::${contentItemId ?: "other"}::success"
        tracker.trackClick(trackingName)
        tracker.trackPurchase(aboType, abonnementCampaignName)
    }

    private fun trackNode(button: RegistrationButton? = null, nodeToTrack: Node?) {
        nodeToTrack
            ?.trackingName
            ?.let { newNodeName ->
                currentTrackingPath = currentTrackingPath
                    .toMutableList()
                    .also { it.add(newNodeName) }
                lastNode = nodeToTrack
                tracker.trackClick(newNodeName)
            }
            ?: run {
                // A null node ends here: the error is logged, and lastNode and the path stay as
                // they were.
                WrongTrackingPathException("Can't find Node for button $button with parent node $lastNode. Current tracking Path is: ${currentTrackingPath.joinToString(" -> ")}")
                    .let {
                        Timber.e(it)
                    }
            }
    }

    fun trackView(screenName: RegistrationView) {
        tracker.trackView("Registrierung::${screenName.screenName}")
        // The welcome screen always restarts at node1. The choose-abo screen starts at node1v only
        // when no node has been tracked yet.
        if (screenName == RegistrationView.AUTH_WELCOME) trackNode(null, node1)
        if (screenName == RegistrationView.CHOOSE_ABO && lastNode == null) trackNode(null, node1v)
    }

    private var pathTree: Set<Node> = setOf(
        node1, node2a, node4a, node5a, node7c, // Registration
        node5f, // Choose Abo
        node2o, node4q, node2r, // Login
        node1v // Choose Abo
    ).toSortedSet(compareBy { it.trackingName })

    companion object {

        @JvmField
        val node1: Node = Node("funnel::step1")
        @JvmField
        val node2a: Node = Node("funnel::step2a", node1, RegistrationButton.AUTH_WELCOME_FREE_MONTH)
        @JvmField
        val node4a: Node = Node("funnel::step4a", node2a, RegistrationButton.REGISTER_REGISTER)
        @JvmField
        val node5a: Node = Node("funnel::step5a", node4a, RegistrationButton.REGISTER_CONFIRMATION_NEXT)
        @JvmField
        val node7c: Node = Node("funnel::success7c", node5a, RegistrationButton.BUY_PLAY_ABO)
        @JvmField
        val node2o: Node = Node("funnel::step2o", node1, RegistrationButton.AUTH_WELCOME_LOGIN)
        @JvmField
        val node4q: Node = Node("funnel::success4q", node2o, RegistrationButton.BUY_PLAY_ABO)
        @JvmField
        val node1v: Node = Node("funnel::step1v")
        @JvmField
        val node5f: Node = Node("funnel::success5f", node1v, RegistrationButton.BUY_PLAY_ABO)
        @JvmField
        val node2r: Node = Node("funnel::success2r", node1, RegistrationButton.AUTH_WELCOME_LOGIN)

    }
}
