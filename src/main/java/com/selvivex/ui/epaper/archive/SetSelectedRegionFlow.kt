/*
 * Maps a flow of untyped values to SetSelectedRegion mutations through SetSelectedRegionCollector,
 * which expects every source value to be an EpaperRegion.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetSelectedRegionFlow(private val source: Flow<Any?>) :
    Flow<com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetSelectedRegion> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetSelectedRegion>) {
        source.collect(SetSelectedRegionCollector(collector))
    }
}
