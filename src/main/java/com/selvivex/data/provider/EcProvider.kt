/*
 * Gives callers access to the user session and role access: local reads of the user and roles, a
 * purchase call, and a network fetch that also hands the roles it receives to storage.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.model.remote.ec.PurchaseData
import com.selvivex.data.model.remote.ec.RemoteEcRole
import com.selvivex.data.model.remote.ec.RemoteEcRoles

import io.reactivex.Completable
import io.reactivex.Single

interface EcProvider {

    fun setUserData(userData: UserData)

    fun getRoles(): List<RemoteEcRole>

    fun hasRolesOrMshUnavailable(): Boolean

    fun purchase(purchaseData: PurchaseData): Completable

    fun getAndStoreRemoteRoles(): Single<RemoteEcRoles>

    fun logout()

    fun getLoggedInUserData(): UserData?

    fun isLoggedIn(): Boolean
}
