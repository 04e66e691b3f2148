/*
 * Base ViewModel that holds a view and a state object S. attachView stores the view and, when it
 * gets a saved Bundle, replaces state with the one that saveInstanceState stored under "state".
 * detachView drops the view, so checkViewAttached throws until the next attach.
 */
package com.selvivex.ui.base.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selvivex.ui.base.MvvmViewNotAttachedException
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.tracking.Tracker
import javax.inject.Inject

abstract class BaseStateViewModel<T : MvvmView, S : BaseState> :
    ViewModel(),
    IBaseObservable,
    StateMvvmViewModel<T, S> {

    private val KEY_STATE = "state"

    /**
     * lateinit: reading state, including in saveInstanceState, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var state: S

    var view: @UnsafeVariance T? = null
        private set

    @Inject
    lateinit var tracker: Tracker

    override fun attachView(mvvmView: @UnsafeVariance T, savedInstanceState: Bundle?) {
        this.view = mvvmView

        // A restored state overwrites whatever state already holds.
        savedInstanceState?.let { restoreInstanceState(it) }
    }

    fun checkViewAttached() {
        if (!isViewAttached) throw MvvmViewNotAttachedException()
    }

    override fun detachView() {
        this.view = null
    }

    val isViewAttached: Boolean
        get() = view != null

    /**
     * A missing entry leaves state unchanged; the unchecked cast assumes the saved value is an S.
     */
    fun restoreInstanceState(savedInstanceState: Bundle) {
        (savedInstanceState.getParcelable<BaseState>(KEY_STATE) as S?)?.let { this.state = it }
    }

    override fun saveInstanceState(outState: Bundle?) {
        outState?.putParcelable(KEY_STATE, state)
    }
}
