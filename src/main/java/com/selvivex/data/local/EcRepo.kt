/*
 * Contract for locally keeping one user record and one role set, each read back as nullable.
 */
package com.selvivex.data.local

import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.model.remote.ec.RemoteEcRoles

interface EcRepo {

    fun login(userData: UserData)
    fun logout()
    fun storeRoles(roles: RemoteEcRoles)
    fun getRoles(): RemoteEcRoles?
    fun getLoggedInUserData(): UserData?
}
