/*
 * Checks the typed username locally, then sends it to the server and reloads the user. On success
 * it stores the result in UserRepo and closes the dialog. A bound progress flag is true while the
 * request runs, and failures are logged and shown as an error on the view.
 */
package com.selvivex.ui.comment

import com.selvivex.BR
import android.content.res.Resources

import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.user.UpdateUsername
import com.selvivex.data.model.remote.user.UserResponse
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import timber.log.Timber

@PerFragment
class AddUsernameViewModel(
        private val userRepo: UserRepo,
        private val shorelineApi: ShorelineApi,
        private val res: Resources
) : RxBaseViewModel<AddUsernameDialogMvvm.View>(), AddUsernameDialogMvvm.ViewModel {
    // the numbers are the data binding property ids
    override var username: String by NotifyPropertyChangedDelegate("", BR.username)
    override var showIndicator: Boolean by NotifyPropertyChangedDelegate(false, BR.showIndicator)

    /**
     * Anchored, so the whole name must be 4 to 80 characters of ASCII letters, digits, the listed
     * punctuation, umlauts or ß; "abc" fails on length.
     */
    private val regex = Regex("^[a-zA-Z0-9-_.äÄöÖüÜß]{4,80}$")

    /**
     * The prefix check ignores case, so "guest_1234" is rejected although it matches the regex.
     */
    private val isValidUsername get() = regex.containsMatchIn(username) && !username.startsWith("Guest_", ignoreCase = true)

    override fun onApplyUsernameClick() {
        if (!isValidUsername) {
            view?.showErrorMsg(res.getString(R.string.username_invalid))
            return
        }
        // setUsername must complete before getUserData is subscribed. If it fails, the user is not
        // fetched and the error reaches the error handler after being logged here.
        shorelineApi.setUsername(UpdateUsername(username))
                .doOnError {
                    val exc = Exception("ENDPOINT: https://api.example/api/v2/user/username", it)
                    Timber.e(exc)
                }
                .andThen(shorelineApi.getUserData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showIndicator = true }
                .doFinally { showIndicator = false }
                .subscribe({ user: UserResponse ->
                    userRepo.user = user
                    view?.showErrorMsg(null)
                    view?.closeDialog()
                }) { error ->
                    if (error is HttpException && error.code() == 400) {
                        // A 400 response is shown as the name being taken; any other failure gets
                        // a generic message.
                        view?.showErrorMsg(res.getString(R.string.username_already_exists))
                    } else view?.showErrorMsg(res.getString(R.string.error_buying_abo))
                    val exc = Exception("ENDPOINT: https://api.example/api/v2/user", error)
                    Timber.e(exc)
                }.let(compositeDisposable::add)
    }
}
