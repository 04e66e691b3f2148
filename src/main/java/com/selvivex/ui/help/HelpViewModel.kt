/*
 * Loads help items when a view attaches and feeds them to the list adapter, toggling a loading
 * flag meanwhile. Each attach records a view-tracking event, sets loading, and subscribes to the
 * provider's stream on the main thread; success fills the adapter, failure logs and asks the view
 * to show an error.
 */
package com.selvivex.ui.help

import android.os.Bundle

import androidx.databinding.ObservableBoolean

import com.selvivex.data.model.local.faq.HelpItem
import com.selvivex.data.provider.MoreProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.help.recyclerview.HelpItemAdapter
import com.selvivex.ui.tracking.Overview

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import timber.log.Timber

@PerActivity
class HelpViewModel constructor(
    private val provider: MoreProvider,
    private val adapter: HelpItemAdapter
) : RxBaseViewModel<HelpMvvm.View>(), HelpMvvm.ViewModel {

    override fun getAdapter() = adapter

    private val loading = ObservableBoolean(false)

    override fun isLoading() = loading

    override fun attachView(view: HelpMvvm.View, viewRecreated: Bundle?) {
        super.attachView(view, viewRecreated)
        tracker.trackView(Overview.MEHR_FAQ)

        loading.set(true)

        // The subscription joins compositeDisposable, so it is tied to this view model's disposal.
        provider.help
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onHelpLoaded, ::onError)
            .addTo(compositeDisposable)
    }

    private fun onHelpLoaded(items: List<HelpItem>) {
        loading.set(false)
        adapter.setList(items)
        // setList does not notify, so the refresh has to be triggered here.
        adapter.notifyDataSetChanged()
    }

    private fun onError(throwable: Throwable) {
        loading.set(false)
        Timber.e(throwable)
        view?.errorLoadingHelp()
    }
}
