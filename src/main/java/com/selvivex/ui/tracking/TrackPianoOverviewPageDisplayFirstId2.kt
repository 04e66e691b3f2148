/*
 * Awaits one value of prefDataRepo.firstID; Flow.first throws if the flow completes without
 * emitting.
 */
package com.selvivex.ui.tracking

import kotlinx.coroutines.flow.first

internal suspend inline fun Tracker.trackPianoOverviewPageDisplayFirstId2(): String =
    prefDataRepo.firstID.first() ?: ""
