/*
 * Signs a user in through a fixed chain: Shoreline verifies the credentials, OAuth2 obtains a
 * token, Shoreline returns the user profile, then entitlement roles are refreshed and the stored
 * roles are emitted. The role refresh first tries the Play subscription check and falls back to
 * loading remote roles. On success, the profile is saved to the provider and reported to the
 * tracker. Every failure becomes a LoginException carrying localized text, while the technical
 * cause is only written to the debug log. Logout resets preferences and clears the OAuth2 and
 * provider sessions on the io scheduler.
 */
package com.selvivex.ui.authorization

import android.content.res.Resources

import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.model.remote.ec.RemoteEcRole
import com.selvivex.data.model.remote.user.UserResponse
import com.selvivex.data.model.remote.user.UserVerificationRequest
import com.selvivex.data.provider.EcProvider
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.oauth.OAuth2
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.billing.EcPurchaseManager
import com.selvivex.ui.tracking.Tracker
import com.selvivex.ui.tracking.UserProperty
import com.selvivex.util.exceptions.LoginException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

class UserSessionManagerImpl(private val ecProvider: EcProvider,
                             private val oAuth2: OAuth2,
                             private val shorelineApi: ShorelineApi,
                             private val navigator: Navigator,
                             private val ecPurchaseManager: EcPurchaseManager,
                             private val tracker: Tracker,
                             private val prefRepo: PrefRepo,
                             private val res: Resources) : UserSessionManager {

    /**
     * Only unknownError reads this, as a log prefix; being lateinit, it throws if read before any
     * login call has set it.
     */
    private lateinit var viewName: String

    private fun emailNotVerified(): LoginException =
            res.getString(R.string.register_confirmation_not_validated_message)
                    .let(::LoginException)

    private fun getBearerTokenFromGatekeeper(email: String, password: String) =
            oAuth2.authenticate(email, password)
                    .onErrorResumeNext {
                        // Any authentication failure gives the same generic message; the original
                        // message reaches only the debug log.
                        Completable.error(unknownError("Error 3: ${it.message}"))
                    }

    private fun getUserDataFromShoreline() =
            shorelineApi.getUserData().onErrorResumeNext {
                // Authentication has already succeeded at this step, so a failed profile fetch
                // signs out of OAuth2 before failing.
                oAuth2.logout()
                Single.error(unknownError("Error 4: ${it.message}"))
            }

    // If checking the Play subscription fails, load and store the remote roles instead
    private fun onPlaySubscriptionError(userResponse: UserResponse): Completable {
        return ecProvider.getAndStoreRemoteRoles().ignoreElement()
                .doOnComplete { onRolesLoaded(userResponse) }
                .onErrorResumeNext {
                    // A failed fallback also signs out, and the tracker is still updated before
                    // the error is raised.
                    oAuth2.logout()
                    tracker.trackUser()
                    Completable.error(unknownError("Error 6 ${it.message}"))
                }
    }

    /**
     * Runs only after one of the two role paths completes, so user data is never stored for a
     * login whose roles failed.
     */
    private fun onRolesLoaded(response: UserResponse) {
        ecProvider.setUserData(
                UserData(
                        response.firstName,
                        response.lastName,
                        response.userName,
                        response.email,
                        response.phoneNumer,
                        response.birthDate
                )
        )
        tracker.trackUser()
        tracker.setUserProperty(UserProperty.EMAIL_HASH, response.email)
    }

    private fun unknownError(cause: String): LoginException {
        // For example, viewName "login" with cause "Error 3: timeout" logs "login: Error 3:
        // timeout", while the user sees only the generic string.
        val debugMessage = "$viewName: $cause"
        Timber.d(debugMessage)
        return res.getString(R.string.login_failed_unkown_error)
                .let(::LoginException)
    }

    private fun updateEntitlementCacheRoles(userResponse: UserResponse): Completable {
        // Any error from the Play check, whatever its kind, switches to the remote-role fallback
        // instead of failing the login.
        return ecPurchaseManager.checkPlaySubscriptionAndUpdateEcRoles(navigator.activity)
                .doOnComplete { onRolesLoaded(userResponse) }
                .onErrorResumeNext { onPlaySubscriptionError(userResponse) }
 
    }

    private fun userNotFound(): LoginException =
            res.getString(R.string.login_failed)
                    .let(::LoginException)

    private fun verifyUserOnShoreline(email: String, password: String): Completable {
        return shorelineApi.getUserVerification(UserVerificationRequest(email, password))
                .map {
                    // The thrown Throwable is not an HttpException, so below it maps to the
                    // generic "Error 2: NOT VERIFIED" rather than the not-validated message.
                    if (!it.verified) throw Throwable("NOT VERIFIED")
                    it
                }
                .onErrorResumeNext {
                    val e = when (it) {
                        is HttpException -> when (it.code()) {
                            403 -> userNotFound()
                            417 -> emailNotVerified()
                            else -> unknownError("Error 1: ${it.message}")
                        }
                        else -> unknownError("Error 2: ${it.message}")
                    }
                    Single.error(e)
                }.ignoreElement()
    }

    override fun login(login: String, password: String, viewName: String): Single<List<RemoteEcRole>> {
        // This is set before the chain is built because every error helper reads it.
        this.viewName = viewName

        // Only the login is trimmed; the password is passed on unchanged.
        val email = login.trim()

        // Each step runs only after the previous completes. Failures are already mapped to a
        // LoginException with user-facing text, so callers can show the message directly.
        return verifyUserOnShoreline(email, password)
                .andThen(getBearerTokenFromGatekeeper(email, password))
                .andThen(getUserDataFromShoreline())
                .flatMapCompletable(::updateEntitlementCacheRoles)
                .andThen(Single.create<List<RemoteEcRole>> {
                    // The roles are read here, after the refresh step has completed, so the list
                    // reflects the newly stored entitlements.
                    it.onSuccess(ecProvider.roles)
                })
                .subscribeOn(Schedulers.io())
    }

    override fun logout() = Completable
            .fromAction {
                // The preferences are reset before the OAuth2 and provider sessions are cleared.
                prefRepo.setLandingPage("top")
                prefRepo.setHasUsedMonthlyAbo(false)
                oAuth2.logout()
                ecProvider.logout()
            }
            .subscribeOn(Schedulers.io())
}
