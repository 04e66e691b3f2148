/*
 * Loads interest items from the provider as soon as a view attaches, shows them through the view,
 * and writes each toggle back to the provider with tracking. The loading flag is raised on load
 * and cleared on the first non-empty result or on an error; an empty result leaves it set.
 * Submitting only tracks a click and tells the view to finish.
 */
package com.selvivex.ui.mysite.interests.choose

import android.os.Bundle

import androidx.databinding.Bindable

import com.selvivex.BR
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

@PerFragment
class ChooseInterestsViewModel @Inject constructor(private val provider: InterestProvider): RxBaseViewModel<ChooseInterestsMvvm.View>(),
        ChooseInterestsMvvm.ViewModel {

    // 36 is the binding id notified when loading changes
    @get:Bindable override var loading by NotifyPropertyChangedDelegate(false, BR.loading)
        internal set

    private fun load() {
        loading = true
        // refreshView receives each item list and onError any failure.
        compositeDisposable.b(provider.fetchRemoteAndGetAllInterestItemObservable()
                .n(AndroidSchedulers.mainThread())
                .o(this::refreshView, this::onError)
        )
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)

        if (loading) {
            loading = false
        }
    }

    private fun refreshView(interestItems: List<InterestItem>) {
        if (interestItems.isNotEmpty()) {
            loading = false
            view?.addOrUpdateInterests(interestItems)
        }
    }

    override fun onInterestItemSelectChanged(itemId: String, isChecked: Boolean) {
        // An unknown id yields null: both clicks are still tracked with null in the label, but no
        // name event is sent and the provider is not updated.
        val item =  provider.getById(itemId)
    
        if (isChecked) {
            tracker.trackClick("features::meine-seite::${item?.id}::hinzufügen")
            item?.let { tracker.trackSelectInterest(it.name) }
        } else {
            tracker.trackClick("features::meine-seite::${item?.id}::löschen")
            item?.let { tracker.trackDeleteInterest(it.name) }
        }
    
        item?.let {
            provider.updateCheckedState(it, isChecked)
        }
    }

    override fun onSubmitClick() {
        tracker.trackClick("features::meine‐seite::speichern")
        view?.finish()
    }

    /**
     * Each attach starts a fresh load, so a re-attached view is filled again.
     */
    override fun attachView(mvvmView: ChooseInterestsMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        load()
    }
}
