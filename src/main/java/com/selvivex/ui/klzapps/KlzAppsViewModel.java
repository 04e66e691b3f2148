/*
 * View model for the app list screen. Its constructor fills the injected adapter from a new
 * KlzApps source and signals a data change. Attaching a view also records a screen view through
 * the inherited tracker.
 */
package com.selvivex.ui.klzapps;

import android.os.Bundle;

import com.selvivex.data.local.KlzApps;
import com.selvivex.ui.base.viewmodel.BaseViewModel;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter;
import com.selvivex.ui.tracking.Overview;

public class KlzAppsViewModel extends BaseViewModel<KlzAppsMvvm.View> implements KlzAppsMvvm.ViewModel {

    public KlzAppsAdapter appsAdapter;


    public KlzAppsViewModel(KlzAppsAdapter appsAdapter) {
        this.appsAdapter = appsAdapter;

        KlzApps moreAppsRange = new KlzApps();
        // The adapter is filled before any view is attached, so the list already holds its items
        // when the screen binds to getAdapter.
        this.appsAdapter.setList(moreAppsRange.getKlzApps());
        this.appsAdapter.notifyDataSetChanged();
    }

    @Override
    public KlzAppsAdapter getAdapter() {
        return appsAdapter;
    }



    @Override
    public void attachView(KlzAppsMvvm.View view, Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        // The tracker is injected as a field after construction, so it can be used here but not in
        // the constructor.
        tracker.trackView(Overview.MEHR_APPS);
    }
}
