/*
 * Holds one app row of the list; its constructor injects dependencies from the view-holder
 * component before binding the row's layout.
 */
package com.selvivex.ui.klzapps.recyclerview;

import android.view.View;

import com.selvivex.databinding.ItemKlzAppsBinding;
import com.selvivex.ui.base.BaseViewHolder;

public class KlzAppViewHolder extends BaseViewHolder<ItemKlzAppsBinding, KlzAppsItemMvvm.ViewModel> implements KlzAppsItemMvvm.View {

    public KlzAppViewHolder(View parent) {
        super(parent);
        viewHolderComponent().inject(this);
        bindContentView(parent);

    }
}
