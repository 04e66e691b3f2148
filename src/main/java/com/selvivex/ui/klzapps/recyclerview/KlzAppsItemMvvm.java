/*
 * Declares the contracts for one row of the app list. The row view model gives the binding a name
 * and an icon, handles clicks on the row, and receives its data through update.
 */
package com.selvivex.ui.klzapps.recyclerview;

import android.graphics.drawable.Drawable;

import com.selvivex.data.model.local.klzapp.MoreAppsItem;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import androidx.databinding.Observable;

public interface KlzAppsItemMvvm {
    interface View extends MvvmView {

    }

    interface ViewModel extends MvvmViewModel<View> {
        /**
         * The clicked view is passed in so the handler can act on the tapped row.
         */
        void appClicked(android.view.View view);

        String getAppName();

        Drawable getAppIcon();

        @Override
        void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        @Override
        void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

        /**
         * Supplies the item whose name and icon the getters then return.
         */
        void update(MoreAppsItem moreAppsItem);
    }




}
