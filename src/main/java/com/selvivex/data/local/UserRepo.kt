/*
 * Declares the locally kept user: its record, SSO token and outgoing update request, a synced flag
 * with a change stream, and edits that mark the user as not synced.
 */
package com.selvivex.data.local

import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.remote.patron.UserDto
import com.selvivex.data.model.remote.patron.UserUpdateRequestDto
import kotlinx.coroutines.flow.StateFlow

interface UserRepo {
	var user: UserDto?
	var ssoToken: String?
	val updateRequest: UserUpdateRequestDto

	fun notInSync(remoteUser: UserDto): Boolean
	
	var synced: Boolean
	val outOfSyncChangeListener: StateFlow<Boolean>
	suspend fun updateLocalUser(mainRegion: Region, items: List<InterestItem>)
	suspend fun updateLocalUserWeatherList(weatherIdList: List<Int>)
}
