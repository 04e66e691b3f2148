/*
 * An inline suspend extension on Tracker that returns the first firstID value, or empty when that
 * value is null.
 */
package com.selvivex.ui.tracking

import kotlinx.coroutines.flow.first

internal suspend inline fun Tracker.trackPianoOverviewPageDisplayFirstId4(): String =
    prefDataRepo.firstID.first() ?: ""
