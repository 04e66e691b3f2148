/*
 * Pairs a player-view flag with an article-data flag, in that order.
 */
package com.selvivex.ui.article

internal fun pairFlags(playerViewFlag: Boolean, articleDataFlag: Boolean) = Pair<Boolean, Boolean>(
    playerViewFlag,
    articleDataFlag
)
