/*
 * Pairs the view and view-model contracts for the more-feedback rating dialog. The view model
 * receives clicks and rating changes from the layout. The view exposes the section switches,
 * dismissal and navigation actions that the view model can call on it.
 */
package com.selvivex.ui.feedback.rating;

import android.widget.RatingBar;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import androidx.databinding.Observable;

public interface MoreFeedbackRatingMvvm {

  interface View extends MvvmView {

    void dismiss();

    void displaySendFeedbackDialog();

    void displayGoToPlaystoreDialog();

    void giveFeedback(float ratingValue);

    void startPlayStoreIntent();
  }

  interface ViewModel extends MvvmViewModel<MoreFeedbackRatingMvvm.View> {

    @Override
    void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    void onCloseClick(android.view.View view);

    void onFeedbackClick(android.view.View view);

    void onPlayStoreClick(android.view.View view);

    /**
     * The signature matches RatingBar.OnRatingBarChangeListener, where fromUser separates user
     * changes from programmatic ones.
     */
    void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);

    @Override
    void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
  }
}
