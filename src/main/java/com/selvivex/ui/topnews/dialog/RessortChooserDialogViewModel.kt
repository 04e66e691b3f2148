/*
 * Loads the chooser's ressorts from two regions at once, merges them and hands them to the
 * adapter, tracking progress in the loading, loaded and error flags. initAdapter is the entry
 * point. Results and errors arrive on the main thread in onRessortsLoaded or onRessortLoadError,
 * and each of these leaves exactly one flag true.
 */
package com.selvivex.ui.topnews.dialog

import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.RessortProvider
import com.selvivex.injection.scope.PerFragment
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.topnews.RessortChooserCallback
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter

import io.reactivex.Single

import io.reactivex.functions.BiFunction

@PerFragment
class RessortChooserDialogViewModel(
        override val adapter: RessortChooserAdapter,
        val ressortProvider: RessortProvider,
        val regionProvider: RegionProvider
) : RxBaseStateViewModel<RessortChooserDialogMvvm.View, RessortChooserState>(),
        RessortChooserDialogMvvm.ViewModel {

    override fun initAdapter(callback: RessortChooserCallback) {
        // The flags are reset so that a repeated call shows loading instead of an old loaded or
        // error state.
        state.loading = true
        state.loaded = false
        state.error = false

        // only the "Kärnten" ressort of the second region is shown, followed by all ressorts of the first one
        compositeDisposable.add(
            Single.zip(ressortProvider.getAllRemote("steiermark"),
                    ressortProvider.getAllRemote("kaernten"),
                    BiFunction<List<Ressort>, List<Ressort>, List<Ressort>> { steiermarkRessorts, kaerntenRessorts ->
                        kaerntenRessorts.filter { ressort -> ressort.name == "Kärnten" } + steiermarkRessorts
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ ressorts -> onRessortsLoaded(ressorts) }, { e -> onRessortLoadError(e) })
        )
        // This is set synchronously, before the asynchronous result can arrive, so the adapter
        // already has a callback when rows are bound.
        adapter.ressortCheckboxClickCallback = callback
    }

    override fun onCancelClick() {
        view?.onCancelClick()
    }

    private fun onRessortsLoaded(ressorts: List<Ressort>) {
        adapter.list = ressorts
        state.error = false
        state.loaded = true
        state.loading = false
    }

    private fun onRessortLoadError(e: Throwable) {
        timber.log.Timber.e(e)
        state.loading = false
        state.loaded = false
        state.error = true
    }
}
