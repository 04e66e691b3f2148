/*
 * Suspends until prefDataRepo.firstID first emits, and a null value yields an empty string.
 */
package com.selvivex.ui.tracking

import kotlinx.coroutines.flow.first

internal suspend inline fun Tracker.trackArticlePageDisplayFirstId(): String =
    prefDataRepo.firstID.first() ?: ""
