/*
 * Declares the contracts for the app list screen: the view adds nothing to MvvmView, while the
 * view model exposes the list adapter and redeclares the property-change callback methods it must
 * support.
 */
package com.selvivex.ui.klzapps;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter;

import androidx.databinding.Observable;

public interface KlzAppsMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View> {
        KlzAppsAdapter getAdapter();
        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    }
}
