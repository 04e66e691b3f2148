package com.valtalia.enews.interstitial;

import android.view.View;

import com.valtalia.enews.model.Page;

import java.util.List;

/**
 * An app service (registered through CCIApplication.addService) that places interstitial views
 * (full-page ads) between the pages of an issue.
 */
public interface InterstitialService {
    /** The page positions the interstitials go to, as the service knows them. */
    String getInterstitialString();

    /** Hands the service the placement string that came with the issue. */
    void setValidInterstitialString(String interstitialPlacementString);

    /** Told after each page move in the reader. */
    void onPageNavigated(boolean isInterstitialPage, List<String> pageNumberList, boolean isPortrait, int index,
                         Page currentPage);

    /** The view to show on an interstitial page, or null when there is none. */
    View provideInterstitialView();
}
