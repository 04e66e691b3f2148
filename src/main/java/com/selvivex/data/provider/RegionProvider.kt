package com.selvivex.data.provider

import com.selvivex.data.local.region.Region
import kotlinx.coroutines.flow.Flow

interface RegionProvider {
    fun getSelectedRegion(): Region?
    suspend fun getRegionByName(name: String): Region?
    suspend fun getRegions(): List<Region>
    suspend fun save(regionList: List<Region>)
    fun getSelectedRegionFlow(): Flow<Region?>
    /**
     * Passing only a name selects it, since select defaults to true.
     */
    suspend fun setRegionSelect(name: String, select: Boolean = true): Region?
    suspend fun allRemoteRegions(): List<Region>
}
