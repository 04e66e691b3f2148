/*
 * Adapts a flow of section DTOs into a flow of SetSections mutations. The view model reference is
 * kept here and passed to each new collector, so every collection converts through the same view
 * model.
 */
package com.selvivex.ui.main

import com.selvivex.data.model.remote.patron.SectionListDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerSectionsFlow(
    private val upstream: Flow<SectionListDto>,
    private val viewModel: com.selvivex.ui.main.MainScreenViewModel,
) : Flow<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetSections> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetSections>) {
        // A new collector is built for each collect call and shares only the view model and
        // downstream collector.
        upstream.collect(MainScreenViewModelControllerSectionsCollector(collector, viewModel))
    }
}
