/*
 * Implements region storage on top of RegionDao. The DAO's selected-region stream is kept hot in a
 * StateFlow started eagerly in GlobalScope. getSelectedRegion reads that value synchronously and
 * gets null until the first emission. getSelectedRegionFlow returns the DAO stream directly.
 */
package com.selvivex.data.local

import com.selvivex.data.dao.RegionDao
import com.selvivex.data.local.region.Region
import com.selvivex.data.local.region.RegionUpdate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class RegionRepoImpl(private val regionDao: RegionDao) : RegionRepo {
	
	private val selected: StateFlow<Region?> = regionDao.getSelected().stateIn(
		scope = GlobalScope,
		started = SharingStarted.Eagerly,
		initialValue = null
	)
	
	/**
	 * An empty table is reported as null, not as an empty list.
	 */
	override suspend fun getAll() = regionDao.getAll().let { if (it.isEmpty()) null else it }
	override suspend fun save(regions: List<Region>) {
		// Splits incoming regions by name. Example: stored A,B and incoming B,C sends B to update
		// as a RegionUpdate and C to insertOrUpdate.
		val intersect = regionDao.getAll().map { it.name }
			.intersect(regions.map { it.name }.toSet())
		regions.filter { (it.name in intersect) }.map { RegionUpdate(it) }
			.let { regionDao.update(it) }
		regions.filter { (it.name !in intersect) }
			.let { regionDao.insertOrUpdate(it) }
	}
	
	override suspend fun getRegionByName(name: String) = regionDao.getOne(name)
	
	override fun getSelectedRegion(): Region? = selected.value
	override fun getSelectedRegionFlow(): Flow<Region?> = regionDao.getSelected()
	override suspend fun selectRegion(name: String, select: Boolean): Region? = regionDao.setSelectedRegion(name, select)
	
}
