/*
 * Contract for one help row: the view model receives a HelpItem through update and exposes its
 * title and text, and its onClick handler asks the view to changeTextVisibility, which opens or
 * closes the text.
 */
package com.selvivex.ui.help.recyclerview;

import com.selvivex.data.model.local.faq.HelpItem;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import androidx.databinding.Observable;

public interface HelpItemMvvm {

    interface View extends MvvmView {

        void changeTextVisibility();

    }

    interface ViewModel extends MvvmViewModel<HelpItemMvvm.View> {

        void update(HelpItem item);

        String getTitle();

        String getText();

        void onClick(android.view.View view);

        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    }

}
