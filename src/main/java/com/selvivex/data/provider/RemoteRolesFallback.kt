package com.selvivex.data.provider

import com.selvivex.data.model.remote.ec.RemoteEcRoles

import l.a.c0.e_2

/**
 * The error type is ignored: every Throwable yields a default-constructed RemoteEcRoles.
 */
object RemoteRolesFallback : e_2<Throwable, RemoteEcRoles> {
    override fun apply(it: Throwable) = RemoteEcRoles()
}
