/*
 * Contract between one push channel item and its view model. The view side declares nothing. The
 * view model takes a PushChannel through update, exposes display and topic names and an observable
 * subscription flag, and receives switch toggles through onCheckedChanged.
 */
package com.selvivex.ui.push.recyclerview;

import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;

import com.selvivex.data.model.local.push.PushChannel;
import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import androidx.databinding.Observable;

public interface PushChannelItemMvvm {

  interface View extends MvvmView {

  }

  interface ViewModel extends MvvmViewModel<PushChannelItemMvvm.View> {

    void update(PushChannel mPushChannel);

    ObservableBoolean subscribed();

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

    String getDisplayName();

    String getTopicName();

    @Override
    void addOnPropertyChangedCallback(
        Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    @Override
    void removeOnPropertyChangedCallback(
        Observable.OnPropertyChangedCallback onPropertyChangedCallback);
  }

}
