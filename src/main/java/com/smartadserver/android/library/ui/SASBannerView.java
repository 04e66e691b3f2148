package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.smartadserver.android.library.coresdkdisplay.components.openmeasurement.SCSOpenMeasurementManager;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASFormatType;

/**
 * SASBannerView is a view that displays banner ads.
 * It should be placed in any Activity or part of usual layouts, just like any other Android View.
 */
public class SASBannerView extends SASAdView {
    /**
     * Interface definition for a callback to be invoked when this view receives several events
     */
    public interface BannerListener {

        /**
         * Called when Ad has been loaded.
         *
         * @param adView           the {@link SASBannerView} that loaded the ad
         * @param adResponseObject the {@link SASAdElement} of the loaded ad
         */
        void onBannerAdLoaded(SASBannerView adView, SASAdElement adResponseObject);

        /**
         * Called when Ad has failed to load.
         *
         * @param adView the {@link SASBannerView} that failed to load the ad
         * @param e      the exception raised when loading the ad
         */
        void onBannerAdFailedToLoad(SASBannerView adView, Exception e);

        /**
         * Called when the Ad opens the view display on top of the full screen.
         *
         * @param adView the {@link SASBannerView} that expended
         */
        void onBannerAdExpanded(SASBannerView adView);

        /**
         * Called when a expanded Ad is closed.
         *
         * @param adView the {@link SASBannerView} that collapsed
         */
        void onBannerAdCollapsed(SASBannerView adView);

        /**
         * Called when the Ad has been resized.
         *
         * @param adView the {@link SASBannerView} that resized
         */
        void onBannerAdResized(SASBannerView adView);

        /**
         * Called when ad has been closed.
         *
         * @param adView the {@link SASBannerView} that closed
         */
        void onBannerAdClosed(SASBannerView adView);

        /**
         * Called whenever a click event is detected on the {@link SASBannerView} object.
         *
         * @param adView the {@link SASBannerView} that received the click
         */
        void onBannerAdClicked(SASBannerView adView);

        /**
         * Called whenever a video event occured, if loaded Ad contains a video.
         *
         * @param adView the {@link SASBannerView} that received the video event
         * @param state  the state of the video event
         */
        void onBannerAdVideoEvent(SASBannerView adView, int state);

    }

    // the banner listener reference
    public BannerListener listener;

    /**
     * Instantiate a new SASBannerView object.
     *
     * @param context the current Android context
     */
    public SASBannerView(Context context) {
        super(context);
        // Both constructors register the listeners, so events are forwarded whether the view is
        // built in code or inflated.
        initAdListeners();
    }

    /**
     * Instantiate a new SASBannerView object.
     * This constructor is used when inflating this view from a layout.
     *
     * @param context the current Android context
     * @param attrs   the Android attributes
     */
    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdListeners();
    }

    /**
     * Returns the {@link BannerListener} of the ad view.
     *
     * @param adView the {@link SASBannerView} whose listener is returned
     * @return the associated {@link BannerListener}
     */
    public static BannerListener getListenerOf(SASBannerView adView) {
        // Reads the public field directly. Passing a null view throws NullPointerException.
        return adView.listener;
    }

    @Override
    public synchronized void notifyVideoEvent(int eventType) {
        // The base class handles the event before the banner listener is told.
        super.notifyVideoEvent(eventType);
        if (listener != null) {
            listener.onBannerAdVideoEvent(this, eventType);
        }
    }

    /**
     * Registers the inside ad views listeners on this view.
     */
    public final void initAdListeners() {
        // Assigning the field replaces whatever load listener it held before.
        adLoadListener = new SASAdView.AdLoadListener() {
            @Override
            public void onAdLoaded(final SASAdElement adElement) {
                synchronized (SASBannerView.this) {

                    // The feedback button shows only after a successful load and is hidden again
                    // on failure.
                    setCustomerFeedbackButtonVisible(true);
                    if (getListenerOf(SASBannerView.this) != null) {
                        getListenerOf(SASBannerView.this).onBannerAdLoaded(SASBannerView.this, adElement);
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(final Exception e) {
                synchronized (SASBannerView.this) {
                    setCustomerFeedbackButtonVisible(false);
                    if (getListenerOf(SASBannerView.this) != null) {
                        getListenerOf(SASBannerView.this).onBannerAdFailedToLoad(SASBannerView.this, e);
                    }
                }
            }
        };

        // This adds a listener rather than replacing one, so every call to this public method
        // registers one more state listener.
        addStateChangeListener(new SASAdView.AdStateListener() {

            // Each registered state listener keeps its own flag. It is true from a case 0 event
            // until the next case 1 event; closed and resized events leave it unchanged.
            public boolean expanded = false;

            @Override
            public void onAdStateChanged(SASAdView.AdStateEvent stateEvent) {
                // Locking on the view orders these callbacks with setBannerListener,
                // notifyVideoEvent and onAdClicked, which synchronize on the same object.
                synchronized (SASBannerView.this) {
                    // The session is looked up fresh for each event. When it is null, only the
                    // measurement update is skipped and listener callbacks still fire.
                    SCSOpenMeasurementManager.AdViewSession adSession = SCSOpenMeasurementManager.getInstance()
                            .getAdViewSession(getMeasuredAdView());

                    switch (stateEvent.getType()) {
                        case 0:
                            // expanded
                            expanded = true;
                            if (null != adSession) {
                                adSession.setAdViewExpanded(true);
                            }

                            if (getListenerOf(SASBannerView.this) != null) {
                                getListenerOf(SASBannerView.this).onBannerAdExpanded(SASBannerView.this);
                            }
                            break;
                        case 2:
                            // closed
                            if (getListenerOf(SASBannerView.this) != null) {
                                getListenerOf(SASBannerView.this).onBannerAdClosed(SASBannerView.this);
                            }
                            break;
                        case 3:
                            // resized
                            if (getListenerOf(SASBannerView.this) != null) {
                                getListenerOf(SASBannerView.this).onBannerAdResized(SASBannerView.this);
                            }
                            break;
                        case 1:
                            // if view was expanded before, call appropriate callback
                            if (expanded) {
                                if (null != adSession) {
                                    adSession.setAdViewExpanded(false);
                                }
                                if (getListenerOf(SASBannerView.this) != null) {
                                    getListenerOf(SASBannerView.this).onBannerAdCollapsed(SASBannerView.this);
                                }
                            }
                            expanded = false;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sets the refresh interval of the banner view.
     *
     * @param refreshInterval the refresh interval
     */
    public void setRefreshInterval(int refreshInterval) {
        setRefreshIntervalImpl(refreshInterval);
    }

    /**
     * Returns the associate BannerListener.
     *
     * @return the associated BannerListener
     */
    @SuppressWarnings("unused")
    public BannerListener getBannerListener() {
        return listener;
    }

    /**
     * Use this method to assign an object implementing {@link BannerListener} to this view.
     *
     * @param listener the listener to be notified when some events appear
     */
    public synchronized void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void addChildView(final View view) {
        if (view != null) {
            // The view is attached on the UI thread because Android views may only be changed from
            // it. A null view is ignored.
            executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    SASBannerView.this.addView(view);
                }
            });
        }
    }

    @Override
    public void removeChildView(final View view) {
        if (view != null) {
            executeOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // The check runs when the runnable executes, so a view that is already
                    // detached, or was never added, is skipped.
                    if (indexOfChild(view) > -1) {
                        SASBannerView.this.removeView(view);
                    }
                }
            });
        }
    }


    @Override
    public SASFormatType getExpectedFormatType() {
        // Tells the base class which format this view expects.
        return SASFormatType.BANNER;
    }

    @Override
    public synchronized void onAdClicked() {
        // Base click handling runs first, then the listener is notified.
        super.onAdClicked();
        if (listener != null) {
            listener.onBannerAdClicked(SASBannerView.this);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setParallaxMarginTop(int parallaxMarginTop) {
        super.setParallaxMarginTop(parallaxMarginTop);
    }

    @Override
    @SuppressWarnings("unused")
    public void setParallaxMarginBottom(int parallaxMarginBottom) {
        super.setParallaxMarginBottom(parallaxMarginBottom);
    }

    @Override
    @SuppressWarnings("unused")
    public void setParallaxOffset(int parallaxOffset) {
        super.setParallaxOffset(parallaxOffset);
    }

}
