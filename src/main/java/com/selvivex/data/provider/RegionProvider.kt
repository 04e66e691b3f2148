/*
 * Declares region lookup, saving and selection: selectedRegion gives the current choice,
 * selectedRegionFlow its changes, and setRegionSelect selects by name unless told otherwise.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.region.Region
import kotlinx.coroutines.flow.Flow

interface RegionProvider {
    val selectedRegion: Region?
    suspend fun getRegionByName(name: String): Region?
    suspend fun getRegions(): List<Region>?
    suspend fun save(regionList: List<Region>)
    val selectedRegionFlow: Flow<Region?>
    suspend fun setRegionSelect(name: String, select: Boolean = true): Region?
    suspend fun allRemoteRegions(): List<Region>?
}
