/*
 * Exposes the logged-in user's data to the account layout through bindable getters, which read a
 * snapshot loaded when the view attaches. Subscription state is read from the provider each time
 * abotext is read. After the abo flow, notifyChange makes the bindings read it again. Clicks
 * either start the auth flow, forward to the view, or log out.
 */
package com.selvivex.ui.myaccount

import android.os.Bundle
import android.view.View
import com.selvivex.R
import com.selvivex.data.model.local.user.UserData
import com.selvivex.data.provider.EcProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.authorization.UserSessionManager
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseViewModel
import com.selvivex.ui.tracking.Overview
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@PerActivity
class MyAccountViewModel(
    private val navigator: Navigator,
    private val ecProvider: EcProvider,
    private val userSessionManager: UserSessionManager
) : BaseViewModel<MyAccountMvvm.View>(), MyAccountMvvm.ViewModel {
    /**
     * Null until attachView runs, so before that every getter yields null or false.
     */
    private var userData: UserData? = null

    override fun attachView(view: MyAccountMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        userData = ecProvider.getLoggedInUserData()
        tracker.trackView(
                Overview.MEIN_KONTO_UES
        )
    }

    override val forename: String?
        get() = userData?.forename

    override val surname: String?
        get() = userData?.surname

    override val username: String?
        get() = userData?.username

    override val birthdate: String?
        get() = userData?.birthdate

    override val email: String?
        get() = userData?.email

    override val phone: String?
        get() = userData?.phone

    /**
     * A null or empty birthdate hides the row.
     */
    override val isBirthdateVisible: Boolean
        get() = userData?.birthdate?.isNotEmpty() ?: false

    override val isPhoneVisible: Boolean
        get() = userData?.phone?.isNotEmpty() ?: false

    override val abotext: Int
        get() = if (ecProvider.hasRolesOrMshUnavailable()) R.string.abo_active else R.string.abo_inactive

    override fun onAboClick(view: android.view.View) {
        // The auth flow starts only when hasRolesOrMshUnavailable is false; otherwise the click
        // does nothing.
        if (!ecProvider.hasRolesOrMshUnavailable())
            navigator.startActivityForResult(
                AuthActivity.newInstance(),
                MyAccountMvvm.ViewModel.REQUEST_CODE_ABO_ACTIVITY
            )
    }

    override fun onEditAddressClick(view: android.view.View) {
        this.view?.onEditAddressClick()
    }

    override fun logout() {
        // Success is handled on the main thread and closes the screen with result 1. An error is
        // only logged, and the screen stays open.
        userSessionManager.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                navigator.finishActivityWithResult(1)
            },
            { Timber.e(it, "Can't logout user") }
        )
    }

    override fun onAboActivityResult() {
        // Makes bindings re-read every getter, so abotext picks up new roles. userData itself is
        // not reloaded.
        notifyChange()
    }
}
