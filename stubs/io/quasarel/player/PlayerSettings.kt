package io.quasarel.player

/**
 * Stand-in for the read-aloud audio SDK's player settings (not served by any registry): which
 * project and which content the player is to play.
 */
data class PlayerSettings(
    val projectId: Int? = null,
    val contentId: String,
)
