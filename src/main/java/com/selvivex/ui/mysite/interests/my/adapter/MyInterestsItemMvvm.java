/*
 * Contracts for a view and its view model that show a single InterestItem: the view model gets the
 * item with its drag-drop adapter, handles touch and delete events, supplies the text, and can
 * tell the view which style to use and whether delete is shown.
 */
package com.selvivex.ui.mysite.interests.my.adapter;

import android.view.MotionEvent;

import com.selvivex.data.model.local.interests.InterestItem;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;
import com.selvivex.util.touchhelper.ItemDragDropAdapter;

import androidx.databinding.Observable;

public interface MyInterestsItemMvvm {

  interface View extends MvvmView {

    void setStyle(int style, boolean isDeleteVisible);
  }

  interface ViewModel extends MvvmViewModel<View> {

    void update(InterestItem item, ItemDragDropAdapter adapter);

    boolean onTouch(android.view.View v, MotionEvent event);

    void onDeleteClick();

    String text();

    /**
     * Redeclares the androidx Observable listener methods, so code holding only this interface can
     * add and remove property-change callbacks.
     */
    @Override
    void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
    @Override
    void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
  }
}
