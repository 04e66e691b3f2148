/*
 * Implements the view side of MoreFeedbackRatingMvvm as a dialog fragment that switches between
 * three sections of one layout. Injection runs in onCreateView before the layout is bound, so the
 * navigator and view model are set first. The feedback path passes the rating to FeedbackActivity
 * through the navigator, and the store path opens the app's store listing. Both paths dismiss the
 * dialog afterwards.
 */
package com.selvivex.ui.feedback.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivex.R;
import com.selvivex.databinding.DialogMoreFeedbackBinding;
import com.selvivex.ui.base.BaseDialogFragment;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.feedback.activity.FeedbackActivity;

public class MoreFeedbackRatingFragment
    extends BaseDialogFragment<DialogMoreFeedbackBinding, MoreFeedbackRatingMvvm.ViewModel>
    implements MoreFeedbackRatingMvvm.View {

  public Navigator navigator;

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    fragmentComponent().inject(this);
    return setAndBindContentView(inflater, container, savedInstanceState, R.layout.dialog_more_feedback);
  }

  @Override
  public void displaySendFeedbackDialog() {
    // Exactly one of the three sections is visible after this call, and displayGoToPlaystoreDialog
    // follows the same pattern.
    getBinding().llRating.setVisibility(View.GONE);
    getBinding().llPlaystore.setVisibility(View.GONE);
    getBinding().llFeedback.setVisibility(View.VISIBLE);
  }

  @Override
  public void displayGoToPlaystoreDialog() {
    getBinding().llRating.setVisibility(View.GONE);
    getBinding().llFeedback.setVisibility(View.GONE);
    getBinding().llPlaystore.setVisibility(View.VISIBLE);
  }

  @Override
  public void giveFeedback(float ratingValue) {
    final Bundle bundle = new Bundle();
    // The float is stored under the key "rating", so any reader of these extras needs that same
    // key.
    bundle.putFloat("rating", ratingValue);
    navigator.startActivity(FeedbackActivity.class, bundle);
    dismiss();
  }

  @Override
  public void startPlayStoreIntent() {
    // getActivity() is dereferenced directly, so the fragment has to be attached to an activity
    // when this runs.
    final String appPackageName = getActivity().getPackageName();
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
      dismiss();
    } catch (ActivityNotFoundException anfe) {
      // No store app installed: open the store page in the browser instead
      startActivity(
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
      dismiss();
    }
  }
}
