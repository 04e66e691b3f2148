package com.smartadserver.android.library.coresdkdisplay.components.openmeasurement;

import android.content.Context;
import android.view.View;

import java.util.List;

import re.OmVerificationListener;

/** Stand-in for the Smart AdServer SDK (not served by any registry). Open Measurement is not rebuilt: no ad view has a measurement session. */
public class SCSOpenMeasurementManager {
    /** Why a view over the ad does not count as hiding it. */
    public enum FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

    /** The measurement session of one ad view. */
    public interface AdViewSession {
        /** Sessions that track no expansion ignore it. */
        default void setAdViewExpanded(boolean expanded) {
        }

        void finishSession();

        void start2();

        void pauseVideo();

        void addFriendlyObstruction(View friendlyObstruction, FriendlyObstructionPurpose purpose);

        void startVideo(float duration, float initialVolume);

        void reportClick();

        void setFullscreen(boolean fullscreen);

        void notifyVideoLoaded(float duration, boolean isAutoPlay);

        void notifyAdLoaded();

        void notifyBufferStart();

        void notifyBufferFinish();

        void notifyPlay();

        void notifyVolumeChange(float volume);

        void notifySkipped();

        void notifyComplete();

        void notifyImpression();
    }

    private static SCSOpenMeasurementManager instance;

    public static synchronized SCSOpenMeasurementManager getInstance() {
        if (instance == null) instance = new SCSOpenMeasurementManager();
        return instance;
    }

    public AdViewSession getAdViewSession(View adView) {
        return null;
    }

    public void activate(Context context, String partnerName, String partnerVersion) {
    }

    public String injectScript(String html) {
        return html;
    }

    public AdViewSession startSession(View adView, List verifications, boolean isVideoAd, boolean isLoaded, OmVerificationListener verificationListener) {
        return null;
    }
}
