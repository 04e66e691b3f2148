/*
 * Holds one header row of the app list; its constructor injects dependencies from the view-holder
 * component before binding the row's layout.
 */
package com.selvivex.ui.klzapps.recyclerview;

import android.view.View;

import com.selvivex.databinding.ItemKlzAppsHeaderBinding;
import com.selvivex.ui.base.BaseViewHolder;

public class KlzAppHeaderViewHolder extends BaseViewHolder<ItemKlzAppsHeaderBinding, KlzAppsItemMvvm.ViewModel> implements KlzAppsItemMvvm.View {

    public KlzAppHeaderViewHolder(View parent) {
        super(parent);
        viewHolderComponent().inject(this);
        bindContentView(parent);

    }
}
