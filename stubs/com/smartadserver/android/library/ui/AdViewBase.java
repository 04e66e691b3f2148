package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mraid.MraidController;
import request.AdRequest;
import viewability.ViewabilityState;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): the full ad view (web and video views, MRAID
 * controller, close button, viewability) that the interstitial view builds on. The ad service is not rebuilt: a load
 * makes no ad call and answers that there is no ad to deliver, so no ad is ever displayed; closing tells the state
 * listeners that the view was closed.
 */
public abstract class AdViewBase extends FrameLayout {

    /** Hears whether a load brought an ad. */
    public interface AdLoadListener {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception exception);
    }

    /** A change of the view's state: 0 expanded, 1 collapsed, 2 closed, 3 resized. */
    public static class AdStateEvent {
        private final int type;

        public AdStateEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public interface AdStateListener {
        void onStateChanged(AdStateEvent event);
    }

    /** Tells whether a load is under way. */
    public class AdViewController {
        public boolean isLoading() {
            return loading;
        }
    }

    protected AdLoadListener adLoadListener;
    protected SASAdElement displayedAdElement;
    protected SASAdPlacement currentPlacement;
    protected final Object handlerLock = new Object();
    protected Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final AdViewController adViewController = new AdViewController();
    private final MraidController mraidController = new MraidController(this);
    private FrameLayout expandParentContainer;
    private volatile boolean loading;
    private boolean closing;

    public AdViewBase(Context context) {
        super(context);
    }

    public abstract SASFormatType getExpectedFormatType();

    public void loadAd(SASAdPlacement placement, AdLoadListener listener, boolean skipLoadQueue, AdRequest callback, String debugReason) {
        loading = true;
        handler.post(() -> {
            loading = false;
            Exception noAd = new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters");
            // the listener of this load first, then the view's own
            if (listener != null) listener.adLoadingFailed(noAd);
            if (adLoadListener != null && adLoadListener != listener) adLoadListener.adLoadingFailed(noAd);
        });
    }

    public AdViewController getAdViewController() {
        return adViewController;
    }

    public MraidController getMRAIDController() {
        return mraidController;
    }

    public SASAdElement getCurrentAdElement() {
        return displayedAdElement;
    }

    public void addStateChangeListener(AdStateListener listener) {
        stateListeners.add(listener);
    }

    /** Tells the state listeners of a change of state. */
    public void fireStateChanged(int type) {
        AdStateEvent event = new AdStateEvent(type);
        for (AdStateListener listener : stateListeners) listener.onStateChanged(event);
    }

    public void setCustomerFeedbackButtonVisible(boolean visible) {
    }

    /** The view group the ad expands into: the one this view sits in. */
    public FrameLayout getExpandParentView() {
        return getParent() instanceof FrameLayout ? (FrameLayout) getParent() : expandParentContainer;
    }

    public FrameLayout getExpandParentContainer() {
        return expandParentContainer;
    }

    public void setExpandParentContainer(FrameLayout container) {
        expandParentContainer = container;
    }

    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean isClosing() {
        return closing;
    }

    public void autoClose() {
        close();
    }

    public void requestClose() {
        close();
    }

    public void close() {
        closing = true;
        mraidController.close();
        closing = false;
    }

    public void onCloseButtonPressed() {
    }

    public void showContentView(View contentView) {
    }

    public void setVideoView(View video) {
    }

    public void releaseWebView() {
    }

    public void releaseVideoView() {
    }

    public synchronized void onVideoEvent(int event) {
    }

    public void setupCloseButton(String color, int duration, int position, int closeDelay, int countdownStyle, boolean showLoader, boolean showCountdown, boolean allowSkip, String ctaUrl, boolean try1) {
    }

    public void onViewabilityChanged(ViewabilityState viewability) {
    }

    public boolean isInterstitial() {
        return false;
    }

    public synchronized void onAdClicked() {
    }

    public View getMeasuredAdView() {
        return this;
    }

    public void reset() {
        displayedAdElement = null;
    }

    public void onDestroy() {
        stateListeners.clear();
        adLoadListener = null;
        removeAllViews();
    }
}
