package com.smartadserver.android.library.ui;

import android.content.Context;

import com.smartadserver.android.library.exception.SASAdDisplayException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;
import com.smartadserver.android.library.model.SASFormatType;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): loads and shows a full-screen ad on a placement.
 * The ad service is not rebuilt: its view asks the no-ad {@link SASAdView}, so a load ends in a failure, no ad is
 * ever ready, and show() reports that there is nothing to show.
 */
public class SASInterstitialManager {

    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager manager, SASAdElement element);

        void onInterstitialAdFailedToLoad(SASInterstitialManager manager, Exception exception);

        void onInterstitialAdShown(SASInterstitialManager manager);

        void onInterstitialAdFailedToShow(SASInterstitialManager manager, Exception exception);

        void onInterstitialAdClicked(SASInterstitialManager manager);

        void onInterstitialAdDismissed(SASInterstitialManager manager);

        void onInterstitialAdVideoEvent(SASInterstitialManager manager, int videoEvent);
    }

    /** The view holding the full-screen ad. */
    public class InterstitialView extends SASAdView {
        InterstitialView(Context context) {
            super(context);
            adLoadListener = new AdLoadListener() {
                @Override
                public void onAdLoaded(SASAdElement adElement) {
                    InterstitialListener current = listener;
                    if (current != null) current.onInterstitialAdLoaded(SASInterstitialManager.this, adElement);
                }

                @Override
                public void onAdFailedToLoad(Exception e) {
                    InterstitialListener current = listener;
                    if (current != null) current.onInterstitialAdFailedToLoad(SASInterstitialManager.this, e);
                }
            };
        }

        @Override
        public SASFormatType getExpectedFormatType() {
            return SASFormatType.INTERSTITIAL;
        }
    }

    private final SASAdPlacement placement;
    private final InterstitialView interstitialView;
    private InterstitialListener listener;

    public SASInterstitialManager(Context context, SASAdPlacement placement) {
        this.placement = placement;
        this.interstitialView = new InterstitialView(context);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        interstitialView.loadAd(placement);
    }

    /** LOADING while a load runs; otherwise no ad is available, as none is ever delivered. */
    public SASAdStatus getAdStatus() {
        return interstitialView.isLoading() ? SASAdStatus.LOADING : SASAdStatus.NOT_AVAILABLE;
    }

    public void show() {
        InterstitialListener current = listener;
        if (current != null) {
            current.onInterstitialAdFailedToShow(this, new SASAdDisplayException("No interstitial ad to show. You need to call loadAd() first"));
        }
    }

    public InterstitialView getInterstitialView() {
        return interstitialView;
    }

    public void onDestroy() {
        interstitialView.onDestroy();
    }
}
