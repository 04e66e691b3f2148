/*
 * Serves regions by delegating reads and selection to the local repository, and refreshes them
 * from the remote API, where fetched regions are converted and saved locally before being
 * returned. Construction may start that refresh in the background.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.RegionRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.remote.PatronApi
import com.selvivex.util.converter.toRegion
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RegionProviderImpl(private val repo: RegionRepo, private val api: PatronApi) : RegionProvider {
    init {
        // The refresh runs on GlobalScope, so the constructor returns before the download finishes
        // and nothing awaits or cancels it.
        if (selectedRegion?.weatherId == -1) {
            GlobalScope.launch { allRemoteRegions() }
        }
    }

    private fun onRegionsError(it: Throwable) {
        throw Exception("error getting region")
    }

    private fun onClosestRegionError(it: Throwable) {
        throw Exception("error getting closest region")
    }

    override suspend fun getRegions(): List<Region>? = repo.getAll()

    /**
     * When the API yields null, nothing is saved and null is returned.
     */
    override suspend fun allRemoteRegions(): List<Region>? = api.getRegions()?.map { it.toRegion() }?.also { regionList ->
        repo.save(regionList)
    }

    override suspend fun save(regionList: List<Region>) = repo.save(regionList)

    override suspend fun getRegionByName(name: String) = repo.getRegionByName(name)

    override val selectedRegionFlow get() = repo.getSelectedRegionFlow()

    override val selectedRegion get() = repo.getSelectedRegion()

    override suspend fun setRegionSelect(name: String, select: Boolean) = repo.selectRegion(name, select)
}
