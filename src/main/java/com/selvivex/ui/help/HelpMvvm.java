package com.selvivex.ui.help;

import androidx.databinding.ObservableBoolean;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.ui.help.recyclerview.HelpItemAdapter;

import i.l.i_2;

public interface HelpMvvm {

    interface View extends MvvmView {

        void errorLoadingHelp();

    }

    /**
     * Exposes the list adapter and a loading flag the layout can observe.
     */
    interface ViewModel extends MvvmViewModel<View> {

        HelpItemAdapter getAdapter();

        ObservableBoolean isLoading();

        /**
         * Listener registration is declared again so callers can reach it through this interface.
         */
        @Override
        void addOnPropertyChangedCallback(i_2.a callback);

        @Override
        void removeOnPropertyChangedCallback(i_2.a callback);

    }

}
