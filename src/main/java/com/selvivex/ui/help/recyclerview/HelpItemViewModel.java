/*
 * Holds the HelpItem for one help row; update swaps it and calls notifyChange so bound views
 * reread the question and answer, and clicks are passed on to the view.
 */
package com.selvivex.ui.help.recyclerview;

import android.view.View;

import com.selvivex.data.model.local.faq.HelpItem;
import com.selvivex.injection.scope.PerViewHolder;
import com.selvivex.ui.base.viewmodel.BaseViewModel;

@PerViewHolder
public class HelpItemViewModel extends BaseViewModel<HelpItemMvvm.View> implements HelpItemMvvm.ViewModel {

    /**
     * Null until update runs, so getTitle and getText require update to be called first.
     */
    public HelpItem helpItem;


    @Override
    public void update(HelpItem item) {
        this.helpItem = item;
        notifyChange();
    }

    @Override
    public String getTitle() {
        return helpItem.getQuestion();
    }

    @Override
    public String getText() {
        return helpItem.getAnswer();
    }

    @Override
    public void onClick(View view) {
        getView().changeTextVisibility();
    }

}
