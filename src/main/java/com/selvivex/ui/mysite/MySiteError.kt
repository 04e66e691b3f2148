/*
 * Reports a failed My Site load. It shows the error, stops loading, clears the items and then logs
 * the throwable.
 */
package com.selvivex.ui.mysite

import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetHasInternet
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetItems
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetLoading
import com.selvivex.ui.mysite.MySiteViewModel.Mutation.SetShowError
import com.selvivex.util.network.OfflineException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<MySiteViewModel.Mutation>.emitError(throwable: Throwable) {
    emit(SetShowError(true))
    emit(SetLoading(false))
    emit(SetItems(listOf()))
    // Only an OfflineException clears the internet flag. Other failures leave that flag unchanged.
    if (throwable is OfflineException) {
        emit(SetHasInternet(false))
    }
    Timber.e(throwable)
}
