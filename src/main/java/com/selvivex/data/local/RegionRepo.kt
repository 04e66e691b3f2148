/*
 * Declares region storage: loading and saving all regions, lookup by name, and reading, observing
 * or changing the selected region.
 */
package com.selvivex.data.local

import com.selvivex.data.local.region.Region
import kotlinx.coroutines.flow.Flow

interface RegionRepo {
	suspend fun getAll(): List<Region>?
	suspend fun save(regions: List<Region>)
	suspend fun getRegionByName(name: String): Region?
	fun getSelectedRegion(): Region?
	fun getSelectedRegionFlow(): Flow<Region?>
	suspend fun selectRegion(name: String, select: Boolean): Region?
}
