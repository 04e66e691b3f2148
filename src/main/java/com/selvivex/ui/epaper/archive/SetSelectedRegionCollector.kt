/*
 * Wraps each upstream EpaperRegion in a SetSelectedRegion mutation and emits it downstream, one
 * mutation per value.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.data.model.epaper.EpaperRegion

import kotlinx.coroutines.flow.FlowCollector

class SetSelectedRegionCollector(private val downstream: FlowCollector<com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetSelectedRegion>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not an EpaperRegion, or is null, makes this cast throw and stops the
        // collection.
        val region = value as EpaperRegion
        downstream.emit(com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetSelectedRegion(region))
    }
}
