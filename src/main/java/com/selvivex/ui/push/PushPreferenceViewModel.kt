/*
 * Loads the remote push channels when the view attaches and feeds them to the list adapter,
 * setting the state's loading flag around the request. Results are handled on the main thread, and
 * the subscription is kept in compositeDisposable.
 */
package com.selvivex.ui.push

import android.os.Bundle
import com.selvivex.data.model.local.push.PushChannel
import com.selvivex.data.provider.PushChannelsProvider
import com.selvivex.injection.scope.PerActivity
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.push.recyclerview.PushChannelAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@PerActivity
class PushPreferenceViewModel(
    override val adapter: PushChannelAdapter,
    private val pushChannelsProvider: PushChannelsProvider
) : 
    RxBaseStateViewModel<PushPreferenceMvvm.View, PushState>(),
    PushPreferenceMvvm.ViewModel {

    override fun attachView(mvvmView: PushPreferenceMvvm.View, savedInstanceState: Bundle?) {
        super.attachView(mvvmView, savedInstanceState)
        // Set before subscribing so loading shows while the request runs; both callbacks clear it.
        state.loading = true;
        compositeDisposable.add(
            pushChannelsProvider.getAllRemote()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPushChannelsLoaded,::onPushChannelLoadError))
    }

    private fun onPushChannelsLoaded(pushChannels:List<PushChannel>){
        state.loading = false
        adapter.setListAndNotify(pushChannels)
    }

    /**
     * On failure the adapter keeps whatever list it had, and the error is only logged, wrapped
     * with the endpoint label.
     */
    private fun onPushChannelLoadError(error:Throwable){
        state.loading = false
        Timber.e(Exception("ENDPOINT: https://api.example/api/v1/push-channels", error))
    }

}
