/*
 * Drives the interest-sorting onboarding step. Attaching the view subscribes to the provider's
 * stream of the user's interests, fills the shared adapter and enables the button only while
 * interests exist. The first button press marks sorting finished. Every later press asks the view
 * to move on. Every press updates the button text from finishedSorting.
 */
package com.selvivex.ui.onboarding

import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.Bindable

import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class OnboardingSortViewModel @Inject constructor(
    override val adapter: MyInterestsAdapter,
    private val interestProvider: InterestProvider,
    private var navigator: Navigator,
    private var res: Resources
) : RxBaseViewModel<OnboardingSortMvvm.View>(), OnboardingSortMvvm.ViewModel {

    @get:Bindable
    override var finishedSorting by NotifyPropertyChangedDelegate(false, BR.finishedSorting)
        internal set
    @get:Bindable
    override var noInterestsSelected by NotifyPropertyChangedDelegate(false, BR.noInterestsSelected)
        internal set

    override val toolbarTitle: String get() = res.getString(R.string.onboarding_sort)

    override fun onButtonClick() {
        when {
            finishedSorting -> view?.onNextClick()
            else -> {
                finishedSorting = true
                noInterestsSelected = false
            }
        }
        view?.setButtonText(finishedSorting)
    }

    override fun onHomeButtonClick() {
        view?.onBackClick()
    }

    override fun attachView(mvvmView: OnboardingSortMvvm.View, bundle: Bundle?) {
        super.attachView(mvvmView, bundle)
        // The subscription is added to compositeDisposable so it is released with the view model;
        // errors are only logged.
        interestProvider.myInterestItemObservable()
            .subscribe(::refreshView, Timber::e)
            .addTo(compositeDisposable)
        view?.setDragDrop(adapter)
    }

    /**
     * A non-empty list is copied into the adapter only while the adapter is still empty, so later
     * emissions do not replace the adapter's list and only trigger a redraw.
     */
    private fun refreshView(list: List<InterestItem>?) {
        when {
            !list.isNullOrEmpty() -> {
                if (adapter.list.isEmpty()) {
                    adapter.list = list
                }
                adapter.notifyDataSetChanged()
            }
        }
        Timber.d("interest items: ${list?.size}")
        // A null or empty emission disables the button, e.g. an empty list sets
        // noInterestsSelected to true and calls enableButton(false).
        noInterestsSelected = list.isNullOrEmpty()
        view?.enableButton(!noInterestsSelected)
    }
}
