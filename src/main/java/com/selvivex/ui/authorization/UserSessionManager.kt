/*
 * Declares the login and logout operations, each returned as a reactive type for subscribers.
 */
package com.selvivex.ui.authorization

import com.selvivex.data.model.remote.ec.RemoteEcRole

import io.reactivex.Completable
import io.reactivex.Single

interface UserSessionManager {
    fun login(login: String, password: String, viewName: String): Single<List<RemoteEcRole>>
    fun logout(): Completable
}
