/*
 * Each read blocks the calling thread until the access check finishes; a logged-out user yields
 * false without any check.
 */
package com.selvivex.util.extensionfunctions

import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi

import kotlinx.coroutines.runBlocking

val PianoAbohubApi.hasUserSmartphoneAbo get() = runBlocking {
    if(!isUserLoggedIn()) { return@runBlocking false }
    return@runBlocking hasAccess("SMARTPHONEAPP")
}
