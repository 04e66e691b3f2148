package com.selvivex.ui.klzapps;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.ui.klzapps.recyclerview.KlzAppsAdapter;

import i.l.i_2;

public interface KlzAppsMvvm {
    interface View extends MvvmView {

    }

    /**
     * The screen's view model hands out its adapter so the view can attach it to the list.
     */
    interface ViewModel extends MvvmViewModel<View> {
        KlzAppsAdapter getAdapter();
        @Override
        void addOnPropertyChangedCallback(i_2.a callback);
        @Override
        void removeOnPropertyChangedCallback(i_2.a callback);

    }
}
