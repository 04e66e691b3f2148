package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Smart AdServer SDK (not served by any registry): the view an ad is shown in. The ad service is not rebuilt: every ad call answers that there is
 * no ad to deliver, so the view stays empty and its listeners hear of the failure.
 */
public abstract class SASAdView extends FrameLayout {

    /** Hears whether an ad call brought an ad. */
    public interface AdLoadListener {
        void onAdLoaded(SASAdElement adElement);

        void onAdFailedToLoad(Exception e);
    }

    /** A change of the ad's state: 0 expanded, 1 collapsed, 2 closed, 3 resized. */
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
        void onAdStateChanged(AdStateEvent stateEvent);
    }

    protected AdLoadListener adLoadListener;
    private final List<AdStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View loaderView;
    private int refreshInterval;
    private int parallaxMarginTop;
    private int parallaxMarginBottom;
    private int parallaxOffset;
    private boolean customerFeedbackButtonVisible;
    private boolean loading;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract SASFormatType getExpectedFormatType();

    public void loadAd(SASAdPlacement placement) {
        loading = true;
        if (loaderView != null) addChildView(loaderView);
        mainHandler.post(() -> {
            loading = false;
            if (loaderView != null) removeChildView(loaderView);
            if (adLoadListener != null) {
                adLoadListener.onAdFailedToLoad(new SASNoAdToDeliverException("No ad to deliver or invalid ad request parameters"));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    public void addStateChangeListener(AdStateListener listener) {
        stateListeners.add(listener);
    }

    public synchronized void notifyVideoEvent(int eventType) {
    }

    public synchronized void onAdClicked() {
    }

    public void setCustomerFeedbackButtonVisible(boolean visible) {
        customerFeedbackButtonVisible = visible;
    }

    /** The view that shows the creative; this view itself, as no creative is rendered here. */
    public View getMeasuredAdView() {
        return this;
    }

    protected void setRefreshIntervalImpl(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void addChildView(View view) {
        if (view != null) executeOnUIThread(() -> addView(view));
    }

    public void removeChildView(View view) {
        if (view != null) executeOnUIThread(() -> removeView(view));
    }

    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mainHandler.post(runnable);
    }

    public void setParallaxMarginTop(int parallaxMarginTop) {
        this.parallaxMarginTop = parallaxMarginTop;
    }

    public void setParallaxMarginBottom(int parallaxMarginBottom) {
        this.parallaxMarginBottom = parallaxMarginBottom;
    }

    public void setParallaxOffset(int parallaxOffset) {
        this.parallaxOffset = parallaxOffset;
    }

    public void onDestroy() {
        stateListeners.clear();
        adLoadListener = null;
        removeAllViews();
    }
}
