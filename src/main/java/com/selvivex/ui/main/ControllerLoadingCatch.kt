/*
 * Emits SetFinishedLoading(true) whatever the throwable, so an error still reports loading as
 * finished.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun FlowCollector<MainScreenViewModel.Mutation>.emitFinishedLoading(e: Throwable) =
    emit(MainScreenViewModel.Mutation.SetFinishedLoading(true))
