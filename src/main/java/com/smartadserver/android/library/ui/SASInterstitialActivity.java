package com.smartadserver.android.library.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class SASInterstitialActivity extends AppCompatActivity {

    public SASInterstitial.InterstitialView interstitialView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make sure the decor view exists before the activity is created
        View rootView = getWindow().getDecorView();

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // get the InterstitialView registered under the id passed in the intent
        final long interstitialId = getIntent().getLongExtra("InterstitialId", -1);
        // remove consumes the entry, so the same id cannot be used to show it twice. A missing
        // extra falls back to -1.
        interstitialView = SASInterstitial.pendingInterstitials.remove(interstitialId);

        if (interstitialView != null) {
            interstitialView.activity = this;

            // set the root view of interstitial as this activity.
            interstitialView.setExpandParentContainer((FrameLayout) rootView.findViewById(android.R.id.content));

            // and add it
            interstitialView.show(false);
        } else {
            // With no pending interstitial there is nothing to show, so the activity closes right
            // away.
            this.finish();
        }

    }

    @Override
    public void onResume() {
        // apply fullscreen
        super.onResume();
        // This is applied on every resume so fullscreen is restored whenever the activity returns.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
