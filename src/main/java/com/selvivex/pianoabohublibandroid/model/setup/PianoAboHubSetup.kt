/*
 * Bundles the application id with the Piano and AboHub base URLs.
 */
package com.selvivex.pianoabohublibandroid.model.setup

data class PianoAboHubSetup(
        val applicationId: String,
        val pianoBaseUrl: String,
        val aboHubBaseUrl: String
)
