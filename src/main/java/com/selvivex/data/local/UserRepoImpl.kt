/*
 * Keeps a user, its SSO token and a synced flag in default SharedPreferences, with the user stored
 * as Gson JSON. Edits to region, topics or weather ids rewrite the stored user under a mutex and
 * set synced to false. That pushes true into outOfSyncChangeListener, and setting synced back to
 * true emits false. notInSync compares the stored user with a remote one, and updateRequest
 * packages the stored user.
 */
package com.selvivex.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.UserRegionDto
import com.selvivex.data.model.remote.patron.UserTopicDto
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import javax.inject.Singleton

@Singleton
class UserRepoImpl(context: Context, private val gson: Gson) : UserRepo {
    
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Guards the read-copy-write of user in both update methods; their early-return checks run
     * before locking.
     */
    val mutex = Mutex(false)
    
    private val _outOfSyncStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val outOfSyncChangeListener: StateFlow<Boolean> = _outOfSyncStateFlow.asStateFlow()
    
    companion object {
        private const val USER_KEY = "user_data"
        private const val SSO_TOKEN_KEY: String = "user_sso_token"
        private const val SYNCED: String = "user_synched"
    }
    
    override var ssoToken: String?
        get() = try {
            prefs.getString(SSO_TOKEN_KEY, null)
        } catch (ex: Exception) {
            null
        }
        set(value) {
            if (value == null) prefs.edit().remove(
                SSO_TOKEN_KEY).apply()
            else prefs.edit().putString(SSO_TOKEN_KEY, value).apply()
        }
    
    override var synced: Boolean
        get() = prefs.getBoolean(SYNCED, true)
        set(value) {
            prefs.edit().putBoolean(SYNCED, value).apply()
            // The state flow starts at false and changes only through this setter; it is not
            // loaded from the stored value.
            _outOfSyncStateFlow.value = !value
        }
    
    override val updateRequest: UserUpdateRequestDto
        get() = UserUpdateRequestDto(
            user?.mainRegion,
            emptyList(),
            user?.topics ?: emptyList(),
            user?.weatherIds ?: emptyList(),
            user?.bookmarks ?: emptyList()
        )
    
    override var user: UserDto?
        get() = try {
            gson.fromJson(prefs.getString(
                USER_KEY, null), UserDto::class.java)
        } catch (ex: Exception) {
            null
        }
        set(value) {
            if (value == null) prefs.edit().remove(
                USER_KEY).apply()
            else prefs.edit().putString(USER_KEY, gson.toJson(value)).apply()
        }
    
    override fun notInSync(remoteUser: UserDto): Boolean {
        // Without a stored user nothing counts as out of sync; fields compare by equality, so
        // element order in the lists matters.
        val localUser = user?: return false
        return !(localUser.bookmarks == remoteUser.bookmarks &&
                localUser.mainRegion== remoteUser.mainRegion &&
                localUser.topics == remoteUser.topics &&
                localUser.weatherIds == remoteUser.weatherIds)
    }
    
    override suspend fun updateLocalUser(mainRegion: Region, items: List<InterestItem>) {
        // Returns early without a stored user (nothing to push) or when the region id and the
        // ordered topic ids already match, leaving synced untouched.
        if (user == null || user?.mainRegion?.id == "${mainRegion.regionId}" &&
            user?.topics?.map { it.id } == items.map { it.id }
        ) return
        
        mutex.lock()
        try {
            // Position is fixed to "-1", the id is the region id as text (matching the
            // early-return check), and link is the region's ressort id.
            user = user?.copy(
                mainRegion = UserRegionDto(name = mainRegion.name,
                    position = "-1",
                    id = "${mainRegion.regionId}",
                    link = mainRegion.ressort.id),
                topics = items.map {
                    UserTopicDto(it.name,
                        items.indexOf(it).toString(),
                        id = it.id,
                        link = it.id)
                }
            )
            // Set inside the lock after the write, so the out-of-sync signal follows the stored
            // change.
            synced = false
        } finally {
            mutex.unlock()
        }
    }
    
    override suspend fun updateLocalUserWeatherList(weatherIdList: List<Int>) {
        // Returns early without a stored user or when the list is the stored one, leaving synced
        // untouched.
        val stored = user ?: return
        if (stored.weatherIds == weatherIdList) return
        mutex.lock()
        try {
            // Reads user again inside the lock, so it copies the latest stored value rather than
            // the snapshot checked before locking.
            user = user?.copy(
                weatherIds = weatherIdList
            )
            synced = false
        } finally {
            mutex.unlock()
        }
    }
}
