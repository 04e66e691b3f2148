/*
 * Feeds the interests list. On attach it subscribes to the provider's interest items and sets
 * itemsVisible by whether any arrived. It fills the adapter the first time items arrive, then asks
 * the view to enable drag and drop on that same adapter.
 */
package com.selvivex.ui.mysite.interests.my

import android.os.Bundle

import androidx.databinding.ObservableBoolean

import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.RxBaseViewModel
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

@PerFragment
class MyInterestsViewModel(
    val navigator: Navigator,
    val provider: InterestProvider,
    override val adapter: MyInterestsAdapter
) : RxBaseViewModel<MyInterestsMvvm.View>(), MyInterestsMvvm.ViewModel {
    override val itemsVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * A null or empty list hides the items but leaves the adapter's list as it is. Once the
     * adapter holds items, later emissions don't replace its list; they only trigger a redraw.
     */
    private fun refreshView(list: List<InterestItem>?) {
        if (list.isNullOrEmpty()) {
            itemsVisible.set(false)
        } else {
            itemsVisible.set(true)
            if (adapter.list.isEmpty()) {
                adapter.list = list
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSubmitClick() {
        navigator.finishActivity()
    }

    override fun attachView(mvvmView: MyInterestsMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        // Errors are logged with Timber rather than passed on, and the subscription is kept in
        // compositeDisposable.
        provider
            .myInterestItemObservable()
            .subscribe(
                {
                    refreshView(it)
                },
                Timber::e
            )
            .addTo(compositeDisposable)
        // If view is still null after super.attachView, drag and drop isn't set up.
        view?.setDragDrop(adapter)
    }
}
