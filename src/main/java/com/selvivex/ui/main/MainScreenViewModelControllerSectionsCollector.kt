/*
 * Converts each SectionListDto into a SetSections mutation and leaves the conversion of the DTO
 * into a list to the view model held in viewModel.
 */
package com.selvivex.ui.main

import com.selvivex.data.model.remote.patron.SectionListDto
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerSectionsCollector<T>(
    private val downstream: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetSections>,
    private val viewModel: com.selvivex.ui.main.MainScreenViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val convertedValue = value as SectionListDto
        // sectionResponseToList runs once for each received DTO inside this suspending emit, so a
        // slow conversion holds back upstream.
        com.selvivex.ui.main.MainScreenViewModel.Mutation.SetSections(
            viewModel.sectionResponseToList(convertedValue),
        ).let { downstream.emit(it) }
    }
}
