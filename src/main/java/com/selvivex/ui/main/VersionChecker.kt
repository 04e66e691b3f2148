/*
 * Decides whether the remote version record forces an update.
 */
package com.selvivex.ui.main

import com.selvivex.data.model.remote.patron.AppVersion
import io.github.g00fy2.versioncompare.Version

fun AppVersion.updateAvailable(): UpdateStatus =
    when {
        // Only a strictly newer minimum forces an update: 10.7.0 does, while an equal 10.6.3 does
        // not.
        Version("10.6.3").compareTo(Version(this.minAppVersions.android)) < 0 -> UpdateStatus.FORCE_UPDATE
        else -> UpdateStatus.NO_UPDATE_NEEDED
    }
