/*
 * Keeps a locally held user profile and its remote copy in step. One flow reacts to the
 * repository's out-of-sync signal by pushing the pending update request. The other watches the
 * interest items together with the selected region and writes that pair into the local user.
 * globalSyncUserFlow merges both, so neither pipeline runs until a caller collects it.
 * appStartSync loads the remote user once and seeds regions, the region selection, checked
 * interests and weather locations from it.
 */
package com.selvivex.util

import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.UserProvider
import com.selvivex.data.provider.WeatherProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.tracking.Tracker
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import retrofit2.Response
import timber.log.Timber

class UserSyncManager(
    private val interestProvider: InterestProvider,
    private val regionProvider: RegionProvider,
    private val userProvider: UserProvider,
    private val userRepo: UserRepo,
    private val weatherProvider: WeatherProvider,
    private val tracker: Tracker,
    private val pianoAbohubApi: PianoAbohubApi,
) {
    // Pushes the local user to the remote whenever it is marked as out of sync.
    private val syncUserFlow =
        userRepo.outOfSyncChangeListener
            .filter { it }
            .onEach {
                updateUser()
            }
    /**
     * combine emits once both sources have a value, and again on each later change. The local user
     * is updated only when a region is selected and some interest shares its name. For example,
     * region "A" with interests ["A", "B"] updates the user, while ["B"] alone does nothing.
     */
    private val updateUserFlow =
        interestProvider.myInterestItemObservable()
            .combine(regionProvider.selectedRegionFlow) { interests, selectedRegion ->
                if (interests.map { it.name }.contains(selectedRegion?.name) && selectedRegion != null) {
                    updateUser(selectedRegion, interests)
                }
            }

    /**
     * map { } turns the Boolean values into Unit, so both flows share one element type.
     */
    val globalSyncUserFlow = merge(syncUserFlow.map { }, updateUserFlow)
    private suspend fun syncEPaperKey() {
        val ePaperKeyResult = pianoAbohubApi.getEPaperKey()
        ePaperKeyResult.onSuccess {
            Timber.tag("dwdw23ddsef").d("ePaper key loaded")
        }
        ePaperKeyResult.onFailure {
            Timber.tag("dwdw23ddsef").e(it)
        }
    }

    private suspend fun updateUser(mainRegion: Region, items: List<InterestItem>) {
        userRepo.updateLocalUser(mainRegion, items)
    }

    private suspend fun updateUser(): Result<Response<Unit>> {
        val request = userRepo.updateRequest
        // The request captured before the push is compared with the current one afterwards. The
        // caller gets the result of this first push only, not of any repeated push.
        return userProvider.updateRemoteUser(request).also { response: Result<Response<Unit>> ->
            response.onFailure { Timber.e("Failed to update remote user $it") }
            response.onSuccess {
                // Only a successful push marks the user as synced, so a failure leaves the
                // out-of-sync flag set. A change made while the push was under way is pushed next.
                if (userRepo.updateRequest != request) {
                    updateUser()
                } else {
                    userRepo.synced = true
                }
            }
        }
    }

    suspend fun appStartSync() {
        // If loading fails, nothing local is changed and the error is only logged.
        userProvider.loadUserSus().onSuccess { apiUserDto ->
            userRepo.user = apiUserDto
            interestProvider.getAndUpdateInterestItems()
            userRepo.user?.mainRegion?.let { mainRegion ->
                if (regionProvider.getRegions().isNullOrEmpty()) {
                    regionProvider.allRemoteRegions()
                }
                if (mainRegion.name.isNotEmpty()) {
                    regionProvider.setRegionSelect(mainRegion.name, true)
                }
            }
            userRepo.user?.also { user ->
                if (!user.topics.isNullOrEmpty()) {
                    tracker.logPianoInitialSelectedInterest(
                        userRepo.user!!.topics?.map { it.name }.orEmpty(),
                    )
                }
            }
            // Each topic whose id is known locally is marked checked. Unknown ids are skipped, and
            // the mapped list is discarded.
            userRepo.user?.topics?.map {
                interestProvider.getById(it.id)?.also { interestToCheck ->
                    interestProvider.updateCheckedState(interestToCheck, true)
                }
            }

            // An empty weather list leaves the stored locations unchanged. The profile's list, as
            // the local user may have changed since it was loaded.
            apiUserDto.weatherIds?.takeIf { it.isNotEmpty() }?.let {
                weatherProvider.setMyWeatherLocations(it)
            }
        }.onFailure { Timber.e(it) }
    }
}
