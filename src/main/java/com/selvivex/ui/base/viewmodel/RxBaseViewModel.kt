/*
 * Rx variant of BaseViewModel. It clears subscriptions on detach and offers a coroutine exception
 * handler that logs uncaught coroutine errors through Timber.
 */
package com.selvivex.ui.base.viewmodel

import com.selvivex.ui.base.view.MvvmView
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

abstract class RxBaseViewModel<T : MvvmView> :
    BaseViewModel<T>() {

    var compositeDisposable = CompositeDisposable()

    override fun detachView() {
        super.detachView()
        // clear, unlike dispose, lets the same container accept new subscriptions after a
        // reattach.
        compositeDisposable.clear()
    }

    // Coroutine exception handler that logs uncaught errors
    val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Wrapping the throwable keeps it as the cause, so the log shows its stack trace under
        // this message.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(Exception("Error updating bookmark state", exception))
        }
    }
}
