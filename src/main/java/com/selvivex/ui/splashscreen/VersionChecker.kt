/*
 * Decides at startup whether the installed build is too old to keep running. checkVersion stores
 * the caller's callback, then subscribes to the status provider on the main thread. onStatusLoaded
 * compares the status's minimum Android version with currentVersionCode. A version that is too old
 * gets a blocking update dialog that opens the store page. Otherwise the callback hears success,
 * while load errors go to its error method.
 */
package com.selvivex.ui.splashscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.selvivex.R
import com.selvivex.data.model.local.status.Status
import com.selvivex.data.provider.StatusProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.navigator.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Build number of this app, compared against the minimum the status reports; for example a minimum
 * of "390" forces an update, while "389" does not.
 */
const val currentVersionCode = 389

@PerActivity
class VersionChecker(
        val statusProvider: StatusProvider,
        val navigator: Navigator
) {

    var callback: VersionCheckerCallback? = null

    var packageName = "com.selvivex"

    enum class UpdateStatus {
        FORCE_UPDATE,
        NO_UPDATE_NEEDED
    }

    // Build flavors that skip the version check
    private val excludedBuildFlavors = listOf(
            "dev",
            "beta")

    private fun onStatusLoaded(status: Status) {
        when (updateAvailable(status)) {
            // The last lambda finishes the activity, so the user cannot continue past this dialog
            // on an outdated build.
            VersionChecker.UpdateStatus.FORCE_UPDATE -> {
                navigator.showAlert(
                        R.string.dialog_old_version_info,
                        R.string.dialog_old_version_description_error,
                        R.string.dialog_old_version_action_update,
                        {
                            // The market scheme needs an installed store app; when no activity
                            // handles it, the web store URL for the same package is opened
                            // instead.
                            try {
                                navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                            } catch (e: ActivityNotFoundException) {
                                navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                            }
                        },
                        null,
                        null,
                        null,
                        null,
                        false,
                        {
                            navigator.finishActivity()
                        })
            }
            VersionChecker.UpdateStatus.NO_UPDATE_NEEDED -> callback?.onVersionCheckSuccess()
        }
    }

    private fun onStatusLoadError(e: Throwable) {
        Timber.e(e)
        callback?.onVersionCheckError(e)
    }

    private fun updateAvailable(status: Status): VersionChecker.UpdateStatus {
        val updateStatus = VersionChecker.UpdateStatus.NO_UPDATE_NEEDED
        // A minimum that is not an integer, such as an empty or non-numeric string, parses to null
        // and leaves the result at NO_UPDATE_NEEDED.
        status.minAndroidVersion.toIntOrNull()?.let {
            if (it > currentVersionCode) {
                return VersionChecker.UpdateStatus.FORCE_UPDATE
            }
        }

        return updateStatus
    }

    fun checkVersion(callback: VersionCheckerCallback, disposable: CompositeDisposable) {
        // Stored so onStatusLoaded, which runs later on the main thread, can report success to
        // this caller.
        this.callback = callback

        if (excludedBuildFlavors.contains("live")) {
            callback.onVersionCheckSuccess()
        } else {
            // The subscription goes into the caller's CompositeDisposable, so clearing it stops a
            // pending check; observeOn ensures dialogs and callbacks run on the main thread.
            disposable.add(statusProvider.getStatus()
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { status -> onStatusLoaded(status) }, { e ->
                        val myException = Exception("ENDPOINT: https://status.example/api/v1/status", e)
                        Timber.e(myException)
                        callback.onVersionCheckError(e)
                    }
                    )
            )
        }
    }

    interface VersionCheckerCallback {
        fun onVersionCheckSuccess()
        fun onVersionCheckError(throwable: Throwable)
    }
}
