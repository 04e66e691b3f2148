/*
 * Performs the same read as the article helper: it takes the first firstID emission and maps null
 * to empty.
 */
package com.selvivex.ui.tracking

import kotlinx.coroutines.flow.first

internal suspend inline fun Tracker.trackPianoEpaperPageDisplayFirstId(): String =
    prefDataRepo.firstID.first() ?: ""
