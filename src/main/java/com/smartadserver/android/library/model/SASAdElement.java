/*
 * Mutable, serializable holder for the data of one served ad: per-orientation sizes, ids, URLs,
 * HTML, close-button settings, mediation candidates and bidding details, mostly filled through
 * setters. A few accessors carry logic. setClickUrl rewrites one StringBuffer in place, and
 * setTimeToLive replaces non-positive values with one day. setSelectedMediationAd copies a known
 * creative size into both orientations, and getImpressionUrlArray splits the stored impression
 * string on each call. clone is shallow, so a clone shares the click URL buffer, arrays, list and
 * map with its source.
 */
package com.smartadserver.android.library.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdCreative;
import ads.LoggableAdElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import utils.UrlSplitter;

public class SASAdElement implements Serializable, Cloneable, LoggableAdElement {

    /**
     * Raw response text returned by getAdResponseString; it stays null until setAdResponseString
     * is called.
     */
    @Nullable
    private String mAdResponseString;

    /**
     * Mediation creatives offered for this ad; the one passed to setSelectedMediationAd is held
     * separately.
     */
    @Nullable
    private AdCreative[] mCandidateMediationAds;
    @Nullable
    private String mTrackingScript;
    @Nullable
    private String mScriptUrl;
    /**
     * Viewability items given to setViewabilityTrackingEvents, returned as the same array.
     */
    @Nullable
    private viewability.ViewabilityTrackingItem[] viewabilityTrackingEvents;

    @Nullable
    private String mBaseUrl;
    /**
     * A string that contains the urls that should be notified when the ad appear on screen.
     */
    @NonNull
    private String mImpressionUrls = "";
    /**
     * A string that contains the url that should be notified when the ad is clicked on.
     */
    @NonNull
    private String mClickPixelUrl = "";
    /**
     * The click-through url for this ad.
     */
    @NonNull
    private final StringBuffer mClickUrl = new StringBuffer();
    /**
     * Starts as UNKNOWN until setFormatType assigns a format.
     */
    @NonNull
    private SASFormatType mFormatType = SASFormatType.UNKNOWN;
    @Nullable
    private String mHtml;
    /**
     * The network id for this ad.
     */
    private int mNetworkId = -1;
    /**
     * Starts at 1, and the appearance delay starts at 0, until their setters run; this class only
     * stores both values.
     */
    private int mCloseButtonPosition = 1;
    private int mCloseButtonAppearanceDelay;
    private boolean mDisplayCloseAppearanceCountDown;
    /**
     * The duration for this ad. This value can be -1 if the ad has no duration.
     */
    private int mAdDuration = -1;
    /**
     * The insertion id for this ad.
     */
    private int mInsertionId = -1;
    /**
     * The time to live for this ad, one day by default.
     */
    private long mTimeToLive = 86400000L;
    /**
     * Portrait width for this ad.
     */
    private int mPortraitWidth = 0;
    /**
     * Portrait height for this ad.
     */
    private int mPortraitHeight = 0;
    /**
     * Landscape width for this ad.
     */
    private int mLandscapeWidth = 0;
    /**
     * Landscape height for this ad.
     */
    private int mLandscapeHeight = 0;
    @Nullable
    private HashMap<String, Object> mExtraParameterMap;
    private boolean mDisplayInterstitialViewOnCurrentActivity = false;
    /**
     * -1 marks both the inventory id and the ad call date as not yet set.
     */
    private long mInventoryId = -1L;
    private long mAdCallDate = -1L;
    private boolean mCloseOnClick = false;
    /**
     * Set only through setSelectedMediationAd, which may also overwrite the four size fields.
     */
    private AdCreative mSelectedMediationAd;
    // Swipe to close
    private boolean mSwipeToClose;
    @Nullable
    private ArrayList<String> adLoadedTrackingPixels;
    /**
     * Returned by getBiddingAdPrice, which is marked nullable; it stays null until
     * setBiddingAdPrice runs.
     */
    private bidding.BidPrice biddingAdPrice;
    /**
     * A boolean which indicates whether the adMarkup has an impression tracking unit or not.
     */
    private boolean impressionPixelInAdMarkup;
    @Nullable
    private String noAdUrl;
    @Nullable
    private ze.RtbInfo rtbInfo;


    @Override
    public String getAdResponseString() {
        return mAdResponseString;
    }


    public String getScriptUrl() {
        return mScriptUrl;
    }


    public long getTimeToLive() {
        return mTimeToLive;
    }

    public String getTrackingScript() {
        return mTrackingScript;
    }

    public viewability.ViewabilityTrackingItem[] getViewabilityTrackingEvents() {
        return viewabilityTrackingEvents;
    }

    public boolean isCloseOnClick() {
        return mCloseOnClick;
    }

    public boolean isDisplayCloseAppearanceCountDown() {
        return mDisplayCloseAppearanceCountDown;
    }

    public boolean isDisplayInterstitialViewOnCurrentActivity() {
        return mDisplayInterstitialViewOnCurrentActivity;
    }

    public boolean isImpressionPixelInAdMarkup() { return impressionPixelInAdMarkup; }

    public boolean isSwipeToClose() {
        return mSwipeToClose;
    }

    public void setAdCallDate(long adCallDate) {
        this.mAdCallDate = adCallDate;
    }

    public void setAdDuration(int adDuration) {
        this.mAdDuration = adDuration;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getAdLoadedTrackingPixels.
     */
    public void setAdLoadedTrackingPixels(ArrayList trackingPixels) {
        this.adLoadedTrackingPixels = trackingPixels;
    }

    public void setAdResponseString(String yieldOptimizerInfos) {
        this.mAdResponseString = yieldOptimizerInfos;
    }

    public void setBaseUrl(@Nullable String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public void setBiddingAdPrice(bidding.BidPrice bidPrice) {
        this.biddingAdPrice = bidPrice;
    }

    public void setCandidateMediationAds(@Nullable AdCreative[] candidateMediationAds) {
        this.mCandidateMediationAds = candidateMediationAds;
    }

    /**
     * Accepts null even though the field starts as an empty string; after a null, getClickPixelUrl
     * returns null.
     */
    public void setClickPixelUrl(@Nullable String clickPixelUrl) {
        this.mClickPixelUrl = clickPixelUrl;
    }

    /**
     * The final buffer is emptied and refilled rather than replaced, so a null argument leaves an
     * empty string and getClickUrl never returns null.
     */
    public void setClickUrl(@Nullable String clickUrl) {
        this.mClickUrl.delete(0, this.mClickUrl.length());
        if (clickUrl != null) {
            this.mClickUrl.append(clickUrl);
        }
    }

    public void setCloseButtonAppearanceDelay(int closeButtonAppearanceDelay) {
        this.mCloseButtonAppearanceDelay = closeButtonAppearanceDelay;
    }

    public void setCloseButtonPosition(int closeButtonPosition) {
        this.mCloseButtonPosition = closeButtonPosition;
    }

    public void setCloseOnClick(boolean closeOnClick) {
        this.mCloseOnClick = closeOnClick;
    }

    public void setDisplayCloseAppearanceCountDown(boolean displayCloseAppearanceCountDown) {
        this.mDisplayCloseAppearanceCountDown = displayCloseAppearanceCountDown;
    }

    public void setDisplayInterstitialViewOnCurrentActivity(
        boolean displayInterstitialViewOnCurrentActivity
    ) {
        this.mDisplayInterstitialViewOnCurrentActivity = displayInterstitialViewOnCurrentActivity;
    }

    /**
     * Stores the caller's map reference without copying it.
     */
    public void setExtraParameterMap(HashMap extraParameterMap) {
        this.mExtraParameterMap = extraParameterMap;
    }

    public void setFormatType(SASFormatType formatType) {
        this.mFormatType = formatType;
    }

    public void setHtml(@Nullable String html) {
        this.mHtml = html;
    }

    @Nullable
    @Override
    public HashMap getExtraParameterMap() {
        // Returns the stored map itself, so callers that change it change this element.
        return mExtraParameterMap;
    }

    public void setImpressionPixelInAdMarkup(boolean impressionPixelInAdMarkup) {
        this.impressionPixelInAdMarkup = impressionPixelInAdMarkup;
    }

    @NonNull
    @Override
    public SASFormatType getFormatType() {
        return mFormatType;
    }

    /**
     * Null replaces the empty default, so getImpressionUrls can then return null and
     * getImpressionUrlArray hands null to UrlSplitter.
     */
    public void setImpressionUrls(@Nullable String impressionUrls) {
        this.mImpressionUrls = impressionUrls;
    }

    public void setInsertionId(int insertionId) {
        this.mInsertionId = insertionId;
    }


    /**
     * Object.clone copies fields shallowly. The clone shares mClickUrl, so setClickUrl on either
     * object changes getClickUrl on both, and it also shares the arrays, list, map and creative
     * objects.
     */
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    @Override
    public int getInsertionId() {
        return mInsertionId;
    }

    public void setInventoryId(long inventoryId) {
        this.mInventoryId = inventoryId;
    }

    @Nullable
    @Override
    public bidding.BidPrice getBiddingAdPrice() {
        return biddingAdPrice;
    }

    public void setLandscapeHeight(int landscapeHeight) {
        this.mLandscapeHeight = landscapeHeight;
    }

    public void setLandscapeWidth(int landscapeWidth) {
        this.mLandscapeWidth = landscapeWidth;
    }

    @Nullable
    @Override
    public AdCreative getSelectedMediationAd() {
        return mSelectedMediationAd;
    }

    public void setNetworkId(int networkId) {
        this.mNetworkId = networkId;
    }

    public long getAdCallDate() {
        return mAdCallDate;
    }

    public int getAdDuration() {
        return mAdDuration;
    }

    public void setNoAdUrl(String noAdUrl) {
        this.noAdUrl = noAdUrl;
    }

    /**
     * Returns the stored list itself, the same reference given to setAdLoadedTrackingPixels.
     */
    public ArrayList getAdLoadedTrackingPixels() {
        return adLoadedTrackingPixels;
    }

    public void setPortraitHeight(int portraitHeight) {
        this.mPortraitHeight = portraitHeight;
    }

    @Nullable
    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setPortraitWidth(int portraitWidth) {
        this.mPortraitWidth = portraitWidth;
    }

    @Nullable
    public AdCreative[] getCandidateMediationAds() {
        return mCandidateMediationAds;
    }

    public void setScriptUrl(@Nullable String scriptUrl) {
        this.mScriptUrl = scriptUrl;
    }

    public String getClickPixelUrl() {
        return mClickPixelUrl;
    }

    /**
     * For example, a creative of 320 by 50 sets portrait and landscape to 320 by 50. A width or
     * height of 0 leaves all four sizes unchanged, and null only clears the selection.
     */
    public void setSelectedMediationAd(AdCreative selectedMediationAd) {
        this.mSelectedMediationAd = selectedMediationAd;

        if (mSelectedMediationAd != null) {
            int width = mSelectedMediationAd.getWidth();
            int height = mSelectedMediationAd.getHeight();

            // the mediation ad's size replaces both orientations' sizes when it is known
            if (width != 0 && height != 0) {
                setPortraitWidth(width);
                setLandscapeWidth(width);
                setPortraitHeight(height);
                setLandscapeHeight(height);
            }
        }
    }

    @NonNull
    public String getClickUrl() {
        // Builds a new String from the buffer on each call.
        return this.mClickUrl.toString();
    }

    public void setSwipeToClose(boolean swipeToClose) {
        this.mSwipeToClose = swipeToClose;
    }

    public int getCloseButtonAppearanceDelay() {
        return mCloseButtonAppearanceDelay;
    }

    public void setTimeToLive(long timeToLive) {
        // A zero or negative value falls back to 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, the
        // same as the field default. setTimeToLive(-5) stores 86,400,000, while
        // setTimeToLive(5000) stores 5000.
        this.mTimeToLive = timeToLive > 0 ? timeToLive : 24 * 60 * 60 * 1000;
    }

    public int getCloseButtonPosition() {
        return mCloseButtonPosition;
    }

    public void setTrackingScript(@Nullable String trackingScript) {
        this.mTrackingScript = trackingScript;
    }

    @Nullable
    public String getHtml() {
        return mHtml;
    }

    public void setViewabilityTrackingEvents(viewability.ViewabilityTrackingItem[] viewabilityTrackingEvents) {
        this.viewabilityTrackingEvents = viewabilityTrackingEvents;
    }

    @NonNull
    public String[] getImpressionUrlArray() {
        // Splits the stored string on each call rather than caching the result.
        return UrlSplitter.splitUrls(mImpressionUrls);
    }


    public String getImpressionUrls() {
        return mImpressionUrls;
    }

    public long getInventoryId() {
        return mInventoryId;
    }

    public int getLandscapeHeight() {
        return mLandscapeHeight;
    }

    public int getLandscapeWidth() {
        return mLandscapeWidth;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public String getNoAdUrl() {
        return noAdUrl;
    }

    public int getPortraitHeight() {
        return mPortraitHeight;
    }

    public int getPortraitWidth() {
        return mPortraitWidth;
    }

    @Nullable
    public ze.RtbInfo getRtbInfo() {
        return rtbInfo;
    }
}
