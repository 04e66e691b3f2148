/*
 * Error-to-value mapper that ignores the throwable and returns a default-constructed
 * RemoteEcRoles.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.ec.RemoteEcRoles

import io.reactivex.functions.Function

object RemoteRolesFallback : Function<Throwable, RemoteEcRoles> {
    override fun apply(it: Throwable) = RemoteEcRoles()
}
