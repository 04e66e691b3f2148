/*
 * Contract between the help screen and its view model: the view only needs a way to report a
 * failed load, while the view model exposes the list adapter, an observable loading flag and
 * data-binding change callbacks.
 */
package com.selvivex.ui.help;

import androidx.databinding.ObservableBoolean;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.ui.help.recyclerview.HelpItemAdapter;

import androidx.databinding.Observable;

public interface HelpMvvm {

    interface View extends MvvmView {

        void errorLoadingHelp();

    }

    interface ViewModel extends MvvmViewModel<View> {

        HelpItemAdapter getAdapter();

        ObservableBoolean isLoading();

        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    }

}
