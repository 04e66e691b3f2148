/*
 * Manages Open Measurement SDK sessions for ad views. activate() initializes the SDK and creates
 * the partner on the main thread, and sets the activated flag that startSession requires.
 * startSession builds one OmAdViewSession per view on the main thread, blocking a background
 * caller until that is done, and caches it in adViewSessions for lookup by getAdViewSession. Each
 * OmAdViewSession turns ad lifecycle and video player calls into SDK events posted to the main
 * handler. finishSession removes the session from the shared map. The measurement script is
 * fetched once into a static field shared by all instances and passed to native sessions.
 */
package com.smartadserver.android.library.coresdkdisplay.components.openmeasurement;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.smartadserver1.adsession.CreativeType;
import com.iab.omid.library.smartadserver1.adsession.ImpressionType;
import com.iab.omid.library.smartadserver1.adsession.Owner;
import com.iab.omid.library.smartadserver1.adsession.media.InteractionType;
import com.iab.omid.library.smartadserver1.adsession.media.MediaEvents;
import com.iab.omid.library.smartadserver1.adsession.media.PlayerState;
import com.iab.omid.library.smartadserver1.adsession.media.Position;
import com.iab.omid.library.smartadserver1.adsession.media.VastProperties;
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogOpenMeasurementNode;
import com.smartadserver.android.library.coresdkdisplay.network.SCSPixelManager;
import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;
import com.smartadserver.android.library.coresdkdisplay.util.CoreUtils;
import com.smartadserver.android.library.coresdkdisplay.util.UrlFetcher;
import com.smartadserver.android.library.coresdkdisplay.vast.SCSVastAdVerificationResource;
import com.smartadserver.android.library.coresdkdisplay.vast.AdVerification;
import com.smartadserver.android.library.coresdkdisplay.vast.VerificationEvent;

import omsdk.OmSdkActivator;
import omsession.AdEvents;
import omsession.AdSession;
import omsession.AdSessionConfiguration;
import omsession.AdSessionContext;
import omsession.OmPartner;
import omsession.VerificationScriptResource;
import re.OmVerificationListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * {@link SCSOpenMeasurementManager} subclass that manages Open Measurement SDK.
 */
public class SmartOpenMeasurementManager extends SCSOpenMeasurementManager {

    private static final String TAG = "a";


    /**
     * Serves two roles: loadScript fetches the script text from this address, and injectScript
     * uses it both to detect an existing tag and to build the tag it inserts.
     */
    private static final String OM_JS_FILE_URL = "https://apps.sascdn.com/sdk/omsdk/1.4.12/omsdk-v1.min.js";

    // the Partner instance
    private OmPartner partner = null;
    // the default javascript content to use for Open Measurement
    private static String scriptContent;
    // flag indicating SDK is activated (or not)
    private boolean activated = false;

    // the pixel sender used for Verification (not executed) event
    private SCSPixelManager pixelSender;

    // Map used to store AdViewSession instances by their associated View
    private HashMap<View, AdViewSession> adViewSessions = new HashMap<>();


    /**
     * Loads the Open Measurement SDK script if it is not already loaded
     */
    private static synchronized String loadScript() {
        // Only the first successful fetch fills the static field; later calls return the cached
        // text without any network access.
        if (scriptContent == null) {
            Runnable resourceLoaderRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        URL scriptURL = new URL(OM_JS_FILE_URL);
                        // The class lock is reentrant, so the inline path can take it again. A
                        // background thread started below blocks here until the outer synchronized
                        // method has returned.
                        synchronized (SmartOpenMeasurementManager.class) {
                            scriptContent = UrlFetcher.fetch(scriptURL);
                        }
                    } catch (MalformedURLException e) {
                        // error is ignored
                    }

                }
            };

            // fetch script in different possible thread. If UI Thread, a thread is launched
            if (isMainThread()) {
                // The network fetch must stay off the UI thread, so it runs asynchronously and
                // this call returns whatever scriptContent held before the fetch, possibly null.
                new Thread(resourceLoaderRunnable).start();
            } else {
                // Off the main thread the fetch runs synchronously, so the returned value already
                // reflects this fetch.
                resourceLoaderRunnable.run();
            }
        }

        // If the fetch failed or the URL was malformed, this stays null and the next call tries
        // again.
        return scriptContent;
    }

    /**
     * @return <code>true</code> if execution is on UI Thread, <code>false</code> else
     */
    public static boolean isMainThread() {
        // A thread with no Looper gets null from myLooper(), which never equals the main looper,
        // so such threads count as background threads.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public AdViewSession getAdViewSession(View adView) {
        // Returns null for views with no started session or whose session has already been
        // finished.
        return adViewSessions.get(adView);
    }

    @Override
    public void activate(final Context context, final String partnerName, final String partnerVersion) {
        // The pixel sender is set synchronously, so sendNotExecutedEvents can work even before the
        // posted activation has run.
        pixelSender = SCSPixelManager.getInstance(context);

        // SDK activation is posted to the main thread, so activated and partner stay false and
        // null until the handler runs it. startSession calls made before that return null.
        CoreUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    OmSdkActivator.activate(context);
                    // The flag reflects what the SDK reports rather than assuming activate()
                    // succeeded.
                    activated = OmSdkActivator.isActive();
                    partner = OmPartner.createPartner(partnerVersion, partnerName);
                } catch (IllegalArgumentException e) {
                    SCSLog.getInstance().logDebug(TAG, "Can not activate Open Measurement SDK : " + e.getMessage());
                }
            }
        });
    }

    @Override
    public String injectScript(String html) {
        if (!html.contains(OM_JS_FILE_URL)) {
            // Inserts the script tag just before the closing head tag. HTML without a closing head
            // tag is returned unchanged, and an existing reference to the same URL prevents a
            // second tag.
            html = html.replace("</head>", "<script src=\"" + OM_JS_FILE_URL + "\"></script>" + "</head>");
        }

        return html;
    }

    @Override
    public AdViewSession startSession(final View adView, final List verifications, final boolean isVideoAd, final boolean isLoaded, final OmVerificationListener verificationListener) {
        // The result is null both when activation has not run yet and when it failed.
        if (!activated) {
            // OM SDK is not activated
            return null;
        }

        // as a lazy approach, we try to load the content if it is not already loaded
        loadScript();


        // One session per view: a second call for the same view skips creation and returns the
        // cached session.
        if (getAdViewSession(adView) == null) {
            // All SDK work happens in this runnable so it always executes on the main thread. A
            // background caller waits on this same object for notify().
            Runnable startSessionRunnable = new Runnable() {
                @Override
                public void run() {

                    AdVerification adVerification = null;

                    if (verifications != null && verifications.size() > 0) {
                        // randomly choose one verification
                        int selectedVerificationIndex = (int) (Math.random() * verifications.size());
                        // The index is in 0..size-1. For example, 3 entries and a random value of
                        // 0.7 give (int) 2.1 = 2. Only this chosen entry is used for logging; the
                        // session receives the whole list.
                        adVerification = (AdVerification) verifications.get(selectedVerificationIndex);
                    }

                    try {
                        // The constructor creates and starts the SDK session. An
                        // IllegalArgumentException from it is handled below, and in that case
                        // nothing is stored in the map.
                        AdViewSession omAdViewSession = new OmAdViewSession(partner, adView, verifications, isVideoAd, isLoaded);
                        adViewSessions.put(adView, omAdViewSession);
                        SCSLog.getInstance().logDebug(TAG, "Start session for Open Measurement SDK");
                        // Logging the chosen vendor reads the first resource's URL, so the
                        // selected verification is expected to have at least one resource.
                        if (verificationListener != null && adVerification != null) {
                            verificationListener.logOpenMeasurementIdInfo(
                                    adVerification.getVendor(),
                                    adVerification.getResources().get(0).getUrl(),
                                    SCSLogOpenMeasurementNode.ImplementationType.NATIVE);
                        }
                    } catch (IllegalArgumentException e) {
                        SCSLog.getInstance().logDebug(TAG, "Can not start session for Open Measurement SDK : " + e.getMessage());
                        if (verificationListener != null) {
                            SCSLogOpenMeasurementNode.ImplementationType implementationType = SCSLogOpenMeasurementNode.ImplementationType.NATIVE;
                            // WebView ads are reported as the WEBVIEW implementation and other
                            // views as NATIVE, matching the context type the constructor picks.
                            if (adView instanceof WebView) {
                                implementationType = SCSLogOpenMeasurementNode.ImplementationType.WEBVIEW;
                            }

                            if (adVerification != null) {
                                verificationListener.logOpenMeasurementError(e, adVerification.getVendor(), adVerification.getResources().get(0).getUrl(), implementationType);
                            } else {
                                verificationListener.logOpenMeasurementError(e, null, null, implementationType);
                            }
                        }
                    }

                    // Inside the anonymous Runnable, this is startSessionRunnable itself, so this
                    // notify wakes the background caller waiting on it. It runs on both success
                    // and failure paths so the caller is released either way.
                    synchronized (this) {
                        notify();
                    }

                }
            };

            // On the main thread the runnable runs inline, because posting and then waiting here
            // would block the very thread that has to run it.
            if (isMainThread()) {
                startSessionRunnable.run();
            } else {
                // The caller takes the runnable's monitor before posting. The main thread cannot
                // reach its own synchronized(this) block until wait() releases that monitor, so
                // the notify cannot be issued before the caller is waiting.
                synchronized (startSessionRunnable) {
                    // Execute the runnable in the main thread by using the
                    // Handler
                    CoreUtils.getMainHandler().post(startSessionRunnable);
                    // wait for this task to complete
                    try {
                        // An interrupt ends the wait early, and the lookup below may then return
                        // null if the main thread has not stored the session yet.
                        startSessionRunnable.wait();
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        // Reads the map again rather than a local, so the result is null when creation threw.
        return getAdViewSession(adView);
    }

    /**
     * In case of verification not executed by the SDK, send the proper event
     *
     * @param adVerification the verification containing the event to send
     */
    private void sendNotExecutedEvents(AdVerification adVerification) {
        // Only events whose name equals the not-executed constant are sent; other events on the
        // verification are ignored.
        for (VerificationEvent currentVerificationEvent : adVerification.getVerificationEvents()) {
            if (pixelSender != null && currentVerificationEvent.getEventName().equals(SCSConstants.AdVerificationEvent.VERIFICATION_NOT_EXECUTED.toString())) {
                String trackingUrlToSend = currentVerificationEvent.getTrackingUrl();
                // The URL-encoded REASON macro in the tracking URL is replaced by the fixed code 2
                // before the pixel is sent.
                trackingUrlToSend = trackingUrlToSend.replace("%5BREASON%5D", "2");
                // send the pixel to the monitoring server
                pixelSender.sendPixel(trackingUrlToSend, true);
            }
        }
    }

    /**
     * Wraps one SDK AdSession bound to a single view, together with its AdEvents and, for video
     * creatives only, MediaEvents. Every reporting method posts its SDK call to the main handler
     * and null-checks the events object inside the posted runnable, so calls from any thread are
     * accepted.
     */
    public class OmAdViewSession implements AdViewSession {

        /**
         * The AdSession instance for usual OM session management
         */
        AdSession adSession;

        /**
         * The view used to start this session.
         */
        View adView;

        /**
         * The {@link AdEvents} instance for ad events
         */
        AdEvents adEvents;

        /**
         * The {@link MediaEvents} instance for media events
         */
        MediaEvents mediaEvents;

        /**
         * The list of {@link VerificationScriptResource} to use by this session (if any)
         */
        List verificationScripts = new ArrayList<VerificationScriptResource>();

        /**
         * The Session configuration
         */
        AdSessionConfiguration sessionConfiguration;

        /**
         * The Session Context
         */
        AdSessionContext sessionContext;

        /**
         * Create a {@link AdViewSession} instance
         *
         * @param partner           the OMSDK {@link OmPartner} instance
         * @param adView            the view used to start this session
         * @param verificationList  the list of VAST Verification resources associated to current
         *                          video ad
         * @param isVideo           <code>true</code> if this session is for a video ad,
         *                          <code>false</code> else
         * @param isLoaded          <code>true</code> to use the LOADED impression type,
         *                          <code>false</code> to use BEGIN_TO_RENDER
         */
        public OmAdViewSession(OmPartner partner, View adView, List verificationList, boolean isVideo, boolean isLoaded) {
            this.adView = adView;

            // Verification resources matter only for native contexts; for a WebView the built list
            // is not passed to the SDK, though not-executed pixels are still sent.
            if (verificationList != null && verificationList.size() > 0) {

                // iterate through verification
                for (Object verification : verificationList) {
                    AdVerification currentVerification = (AdVerification) verification;

                    // Both flags are reset for each verification, so the not-executed decision is
                    // made separately for every verification.
                    boolean javaScriptVerificationFound = false;
                    boolean unknownLanguageVerificationFound = false;

                    String currentVerificationParameter = currentVerification.getVerificationParameters();
                    String vendorKey = currentVerification.getVendor();

                    // One verification can hold several resources, and each JavaScript one adds
                    // its own script resource.
                    for (SCSVastAdVerificationResource currentVerificationResource : currentVerification.getResources()) {
                        if (currentVerificationResource.getType() == SCSVastAdVerificationResource.Type.JAVASCRIPT) {
                            try {
                                // without vendor key or verification parameter, the resource is created without parameters
                                VerificationScriptResource verificationScriptResource;
                                // Parameters are attached only when both the vendor key and the
                                // parameter string are non-empty. For example, vendor "v" with
                                // empty parameters still yields a resource without parameters.
                                if (vendorKey == null || vendorKey.length() == 0 || currentVerificationParameter == null || currentVerificationParameter.length() == 0) {
                                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(currentVerificationResource.getUrl()));
                                } else {
                                    verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, new URL(currentVerificationResource.getUrl()), currentVerificationParameter);
                                }
                                // A JavaScript resource with a malformed URL is skipped before
                                // this point and does not set javaScriptVerificationFound.
                                verificationScripts.add(verificationScriptResource);
                                javaScriptVerificationFound = true;
                            } catch (MalformedURLException e1) {
                                // verification resource is ignored
                            }
                        } else {
                            // Any non-JavaScript resource type counts as unknown here, whatever
                            // its actual type.
                            unknownLanguageVerificationFound = true;
                        }
                    }

                    // if only unknown verification is found, then we need to send
                    // "verification not executed" event
                    if (!javaScriptVerificationFound && unknownLanguageVerificationFound) {
                        // Fires only when no usable JavaScript resource exists and at least one
                        // non-JavaScript one does. A verification whose only JavaScript resource
                        // had a bad URL sets neither flag and sends nothing.
                        sendNotExecutedEvents(currentVerification);
                    }
                }
            }

            // isLoaded chooses the impression type: true gives LOADED, false gives
            // BEGIN_TO_RENDER.
            ImpressionType impressionType = isLoaded ? ImpressionType.LOADED : ImpressionType.BEGIN_TO_RENDER;
            // Video events are owned natively only for video ads; otherwise the configuration
            // declares no video events owner.
            Owner videoEventsOwner = Owner.NONE;

            if (isVideo) {
                videoEventsOwner = Owner.NATIVE;
            }

            CreativeType creativeType;

            // The view's type picks both the creative type and the context: a WebView gets an HTML
            // context tied to that WebView, and any other view gets a native context.
            if (adView instanceof WebView) {
                creativeType = CreativeType.HTML_DISPLAY;
                sessionContext = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) adView, null, "");
            } else {
                // Only a non-WebView video ad gets CreativeType.VIDEO, which is the sole case
                // where MediaEvents are created below.
                creativeType = isVideo ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY;
                // loadScript() is called again here, so the native context gets whatever script
                // text is cached at this moment.
                sessionContext = AdSessionContext.createNativeAdSessionContext(partner, loadScript(), verificationScripts, null, "");
            }

            // create and start the session
            sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    creativeType,
                    impressionType,
                    Owner.NATIVE,
                    videoEventsOwner,
                    false);

            // Impressions are always configured as natively owned; only the video events owner
            // varies.
            adSession = AdSession.createAdSession(
                    sessionConfiguration,
                    sessionContext);

            // events instances
            adEvents = AdEvents.createAdEvents(adSession);

            // For every other creative type mediaEvents stays null, which makes all the video
            // methods below do nothing.
            if (creativeType == CreativeType.VIDEO) {
                mediaEvents = MediaEvents.createMediaEvents(adSession);
            }


            // bind to view
            adSession.registerAdView(adView);
            // The view must be registered before start(), so the session begins measuring the
            // right view.
            adSession.start();
        }

        /**
         * Sends a resume media event on the main thread, the same event as notifyPlay. It does
         * nothing for non-video sessions.
         */
        @Override
        public void start2() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.resume();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Posts a pause media event. An IllegalStateException thrown by the SDK for an invalid
         * event order is caught and printed.
         */
        @Override
        public void pauseVideo() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.pause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Converts the local purpose to the SDK enum by constant name, then registers the view so
         * the SDK does not count it as covering the ad. The session monitor is held so this cannot
         * interleave with finishSession.
         */
        @Override
        public void addFriendlyObstruction(final View friendlyObstruction, final FriendlyObstructionPurpose purpose) {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (OmAdViewSession.this) {
                        com.iab.omid.library.smartadserver1.adsession.FriendlyObstructionPurpose omPurpose = com.iab.omid.library.smartadserver1.adsession.FriendlyObstructionPurpose.valueOf(purpose.toString());
                        try {
                            if (adSession != null) {
                                adSession.addFriendlyObstruction(friendlyObstruction, omPurpose, null);
                            }
                        } catch (IllegalArgumentException | IllegalStateException e) {
                            SCSLog.getInstance().logDebug(TAG, "Can not add Open Measurement SDK friendly obstruction: " + e.getMessage());
                        }
                    }
                }
            });
        }

        /**
         * Starts video tracking with the given duration and volume. A duration of zero or less is
         * ignored, so no start event is sent.
         */
        @Override
        public void startVideo(final float duration, final float initialVolume) {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null && duration > 0) {
                            mediaEvents.start(duration, initialVolume);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Removes the view from the map at once, so a later startSession for the same view creates
         * a new session. The actual finish call is posted to the main thread, and the caller then
         * sleeps 100 ms.
         */
        @Override
        public synchronized void finishSession() {

            adViewSessions.remove(adView);

            // call end of session for both video and native display
            if (adSession != null) {
                CoreUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so repeated finishSession calls finish
                        // the SDK session only once, and later posted events see null.
                        if (adSession != null) {
                            adSession.finish();
                            adSession = null;
                        }
                    }
                });
            }

            // short pause after requesting the end of the session
            try {
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }

        /**
         * Reports a click as a media interaction. It is posted only for video sessions, and
         * mediaEvents is checked again when the runnable runs.
         */
        @Override
        public void reportClick() {
            if (mediaEvents != null) {
                CoreUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mediaEvents != null) {
                                mediaEvents.adUserInteraction(InteractionType.CLICK);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * Maps true to FULLSCREEN and false to NORMAL player state. Like reportClick, it is posted
         * only when media events exist.
         */
        @Override
        public void setFullscreen(final boolean fullscreen) {
            if (mediaEvents != null) {
                CoreUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mediaEvents != null) {
                                mediaEvents.playerStateChange(fullscreen ? PlayerState.FULLSCREEN : PlayerState.NORMAL);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        /**
         * A duration of zero or more is passed to the SDK as the skip offset, making the media
         * skippable. A negative value, such as -1, produces non-skippable properties. Both use a
         * standalone position.
         */
        @Override
        public void notifyVideoLoaded(final float duration, final boolean isAutoPlay) {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            VastProperties videoEventsProperties;
                            if (duration >= 0) {
                                videoEventsProperties = VastProperties.createVastPropertiesForSkippableMedia(duration, isAutoPlay, Position.STANDALONE);
                            } else {
                                videoEventsProperties = VastProperties.createVastPropertiesForNonSkippableMedia(isAutoPlay, Position.STANDALONE);
                            }

                            adEvents.loaded(videoEventsProperties);
                            SCSLog.getInstance().logDebug(TAG, "trigger onVideoAdLoaded for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        SCSLog.getInstance().logDebug(TAG, "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
                    }
                }
            });
        }

        /**
         * Sends a loaded event without VAST properties, used for non-video ads. Any session with
         * AdEvents accepts it.
         */
        @Override
        public void notifyAdLoaded() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            adEvents.loaded();
                            SCSLog.getInstance().logDebug(TAG, "trigger onAdLoaded for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        SCSLog.getInstance().logDebug(TAG, "Can not notify Open Measurement SDK of ad loaded event: " + e.getMessage());
                    }
                }
            });
        }

        /**
         * Marks the start of buffering so the SDK can exclude stalled time. notifyBufferFinish
         * should follow.
         */
        @Override
        public void notifyBufferStart() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.bufferStart();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Closes the buffering period opened by notifyBufferStart.
         */
        @Override
        public void notifyBufferFinish() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.bufferFinish();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Reports resumed playback on the main thread. It does nothing for non-video sessions.
         */
        @Override
        public void notifyPlay() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.resume();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Forwards the volume unchanged, so the caller must supply a value in the range the SDK
         * accepts; otherwise the SDK's own exceptions apply.
         */
        @Override
        public void notifyVolumeChange(final float volume) {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.volumeChange(volume);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        /**
         * Reports that the user skipped the video. IllegalStateException from the SDK is only
         * printed.
         */
        @Override
        public void notifySkipped() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.skipped();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Reports that the video played to its end. It does nothing once mediaEvents is absent.
         */
        @Override
        public void notifyComplete() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.complete();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Records the impression through AdEvents, which exist for every session type, so display
         * and video ads both report it here.
         */
        @Override
        public void notifyImpression() {
            CoreUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            adEvents.impressionOccurred();
                            SCSLog.getInstance().logDebug(TAG, "trigger impression for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        SCSLog.getInstance().logDebug(TAG, "Can not notify Open Measurement SDK of impression: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Ends the SDK globally for the process, not one ad session; the activated flag and the cached
     * sessions are left as they are.
     */
    public void finishOmSdk() {
        OmSdkActivator.finish();
    }

}
