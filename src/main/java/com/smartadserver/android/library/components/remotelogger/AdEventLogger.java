/*
 * Turns ad lifecycle events (ad call, loading, display, click, media, VAST, Open Measurement and
 * configuration problems) into remote log entries. Each method builds a list of log nodes, asks
 * the shared SASRemoteLogger instance to create a log with a message, level, type key and the
 * current shared remote log flags, and sends it only when the created log is not null. The sent
 * log also carries a placement, format, ad element or mediation creative, channel, the RTB flag
 * and the interstitial flag. Some calls must come in order, because they share timing fields:
 * startAdCall before logAdCallResponse, logAdShown before logAdClicked, and markMediaLoadingStart
 * before logMediaInfo. Without the earlier call, the later one sends nothing.
 */
package com.smartadserver.android.library.components.remotelogger;

import ads.AdCreative;

import com.smartadserver.android.library.components.remotelogger.node.SASLogMediaNode;
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteConfigurationErrorRemoteLogger;
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog;
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogOpenMeasurementNode;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mf.LoggingFlags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import re.AdEventListener;

import se.VastErrorLogNode;
import se.ExceptionLogNode;
import se.MapLogNode;

import ze.RtbInfo;

import je.RtbLogNode;

import re.OmVerificationListener;

public class AdEventLogger implements SCSRemoteConfigurationErrorRemoteLogger, OmVerificationListener, AdEventListener {
    /**
     * Set by startAdCall and read by logAdCallResponse, which clears it; while it is null,
     * logAdCallResponse returns without logging.
     */
    @Nullable
    public Date adCallStartDate;
    /**
     * Set on every logAdShown and never cleared here, so logAdClicked measures click time from the
     * most recent show.
     */
    @Nullable
    public Date adShownDate;
    /**
     * Set by markMediaLoadingStart; logMediaInfo and clearMediaLoadingStart reset it to null, so
     * each mark yields at most one media log.
     */
    @Nullable
    public Date mediaLoadingStartDate;
    /**
     * Fallback format for the methods that take a nullable format argument; logAdCallResponse
     * resets it to null.
     */
    @Nullable
    public SASFormatType formatType;

    /**
     * Written by startAdCall and only read by logAdResponseJsonParsingError, which attaches both
     * values to its exception node; logAdCallResponse does not clear them.
     */
    public String adCallUrl = "";
    public String adCallData = "";

    /**
     * Forwarded unchanged with every sent log; only startAdCall changes it after construction.
     */
    public boolean isInterstitial = false;

    /**
     * Decides whether RTB partner nodes are attached and, in getChannelType, forces the RTB
     * channel for any non-null ad element.
     */
    public boolean rtbEnabled;
    /**
     * Fallback placement for events whose placement argument is null or absent; logAdCallResponse
     * clears it.
     */
    @Nullable
    public SASAdPlacement adRequest;

    /**
     * Starts with RTB disabled and no placement; startAdCall can supply the placement later.
     */
    public AdEventLogger() {
        this(false, null);
    }

    public AdEventLogger(boolean rtbEnabled, @Nullable SASAdPlacement adPlacement) {
        this.rtbEnabled = rtbEnabled;
        this.adRequest = adPlacement;
    }

    /**
     * The loader name becomes the log message, and the remaining details go into one VAST error
     * node. The log is sent with channel UNKNOWN and no ad element.
     */
    @Override
    public void logVastError(@NotNull String vastLoaderName, @NotNull String vastLoaderClassname, int errorType, int statusCode, @Nullable String vastXmlDocument, @NotNull Map<String, ? extends Object> descriptionParams) {
        VastErrorLogNode vastErrorLogNode = new VastErrorLogNode(vastLoaderClassname, vastXmlDocument, errorType, statusCode, descriptionParams);
        // A raw list is used so that nodes of different kinds can share one list, as in the
        // methods below.
        List nodeList = new ArrayList<>();
        nodeList.add(vastErrorLogNode);

        // The shared pattern used by every method: message, level, type key, the current shared
        // flags and the nodes. When createLog yields null, nothing is sent.
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog(vastLoaderName, SCSRemoteLog.LogLevel.ERROR, "vast_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, this.adRequest, this.formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Sends two nodes: an exception node with only a description, and the Open Measurement partner
     * node.
     */
    @Override
    public void logOpenMeasurementError(@Nullable Exception exception, @NotNull String partnerName, @NotNull String partnerVersion, @NotNull SCSLogOpenMeasurementNode.ImplementationType implementationType) {
        // Used when the exception is null or has a null message, so the exception node always gets
        // a non-null description.
        String errorDescription = "Error not defined.";
        if (exception != null && exception.getMessage() != null) {
            errorDescription = exception.getMessage();
        }
        ExceptionLogNode exceptionLogNode = new ExceptionLogNode(errorDescription, null, null, null);
        SCSLogOpenMeasurementNode omidNode = new SCSLogOpenMeasurementNode(partnerName, partnerVersion, implementationType);
        List nodeList = new ArrayList<>();
        nodeList.add(exceptionLogNode);
        nodeList.add(omidNode);
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Open Measurement API Error", SCSRemoteLog.LogLevel.ERROR, "om_api_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, this.adRequest, this.formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Logs at DEBUG level, with only the partner name, version and implementation type as its
     * node.
     */
    @Override
    public void logOpenMeasurementIdInfo(@NotNull String partnerName, @NotNull String partnerVersion, @NotNull SCSLogOpenMeasurementNode.ImplementationType implementationType) {
        SCSLogOpenMeasurementNode omidNode = new SCSLogOpenMeasurementNode(partnerName, partnerVersion, implementationType);
        List nodeList = new ArrayList<>();
        nodeList.add(omidNode);
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Open Measurement ID info", SCSRemoteLog.LogLevel.DEBUG, "omid_info", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, this.adRequest, this.formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The log has no nodes; all detail is in the message text.
     */
    @Override
    public void logError(@Nullable AdCallAdditionalParametersType serverMessageType) {

      // A non-null type is appended through its string form. For example, a type printing as X
      // gives "Invalid additional parameters X".
      String errorMessage = serverMessageType != null ? "Invalid additional parameters " + serverMessageType : "Invalid additional parameters";

      SCSRemoteLog log = SASRemoteLogger.getInstance().createLog(errorMessage, SCSRemoteLog.LogLevel.ERROR, "remote_configuration_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), null);
      if (log != null) {
        SASRemoteLogger.getInstance().sendLog(log, this.adRequest, this.formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
      }
    }

    /**
     * Despite its name, this changes no field; it only sends a fixed configuration error log with
     * no nodes.
     */
    @Override
    public void reset() {
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Wrong / Missing SiteID", SCSRemoteLog.LogLevel.ERROR, "remote_configuration_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), null);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, this.adRequest, this.formatType, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Logs how long the ad call took, measured from startAdCall, then ends the call by clearing
     * its stored state.
     */
    public void logAdCallResponse(@Nullable SASAdElement adElement, long responseSize, SASRemoteLogger.ChannelType channelType) {

        // Without a prior startAdCall there is no start time, so the method returns and also skips
        // the clearing below.
        if (adCallStartDate == null) {
            return;
        }

        // Wall-clock milliseconds. For example, a start at 1000 and a response at 1350 give a
        // response_time of 350.
        long responseTime = (new Date()).getTime() - adCallStartDate.getTime();

        Map<String, Object> metricMap = new HashMap<>();
        metricMap.put("response_time", responseTime);

        // -1 marks an unknown size, and the key is then left out of the metrics.
        if (responseSize != -1) {
            metricMap.put("response_size", responseSize);
        }

        MapLogNode metricsNode = new MapLogNode(metricMap);
        List nodeList = new ArrayList<>();
        nodeList.add(metricsNode);

        // The RTB node is added only when RTB is enabled, the element is present and it carries
        // RTB info.
        if (rtbEnabled && adElement != null) {
            RtbInfo rtbInfo = adElement.getRtbInfo();
            if (rtbInfo != null) {
                nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad call response", SCSRemoteLog.LogLevel.INFO, "ad_call_response", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            // The channel comes from the caller rather than from getChannelType. The element is
            // sent as given, never swapped for its mediation creative.
            SASRemoteLogger.getInstance().sendLog(log, adRequest, formatType, adElement, channelType, rtbEnabled, this.isInterstitial);
        }

        // Clearing these makes a repeated response log a no-op until the next startAdCall.
        // adCallUrl, adCallData and isInterstitial keep their values.
        adCallStartDate = null;
        adRequest = null;
        formatType = null;
    }

    /**
     * Starts timing and stores the call context that later events fall back to; calling it again
     * restarts the timer and overwrites the context.
     */
    public void startAdCall(@Nullable SASAdPlacement adRequest, SASFormatType adFormat, String adCallUrl, String adCallData, boolean isInterstitial) {
        adCallStartDate = new Date();
        this.adRequest = adRequest;
        this.formatType = adFormat;
        this.adCallUrl = adCallUrl;
        this.adCallData = adCallData;
        this.isInterstitial = isInterstitial;
    }

    // Resolves the channel an ad element was delivered through
    public final SASRemoteLogger.ChannelType getChannelType(@Nullable SASAdElement adElement) {
        // Precedence: RTB enabled with any non-null element gives RTB, even when a mediation ad is
        // selected. Otherwise a selected mediation ad gives MEDIATION. Otherwise a non-null
        // element gives DIRECT, and a null element stays UNKNOWN.
        SASRemoteLogger.ChannelType channelType = SASRemoteLogger.ChannelType.UNKNOWN;

        if (rtbEnabled && adElement != null) {
            channelType = SASRemoteLogger.ChannelType.RTB;
        } else if (adElement != null && adElement.getSelectedMediationAd() != null) {
            channelType = SASRemoteLogger.ChannelType.MEDIATION;
        } else if (adElement != null) {
            channelType = SASRemoteLogger.ChannelType.DIRECT;

            // Any non-null value under the "rtb" extra parameter turns a DIRECT element into RTB,
            // even with RTB disabled.
            if (adElement.getExtraParameterMap() != null && adElement.getExtraParameterMap().get("rtb") != null) {
                channelType = SASRemoteLogger.ChannelType.RTB;
            }
        }

        return channelType;
    }

    /**
     * Non-null arguments take priority over the stored placement and format. The node text is the
     * exception's toString, not just its message.
     */
    public void logAdCallError(@NotNull Exception exception, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat) {
        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), null, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad call error", SCSRemoteLog.LogLevel.ERROR, "ad_call_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Same shape as logAdCallError but at WARNING level with its own type key.
     */
    public void logAdCallTimeout(@NotNull Exception exception, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat) {
        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), null, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad call timeout", SCSRemoteLog.LogLevel.WARNING, "ad_call_timeout", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, null, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Sends nothing unless logAdShown ran earlier, because click time is measured from
     * adShownDate.
     */
    public void logAdClicked(@Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        if (adShownDate != null) {
          AdCreative adCreative = null;
            if (adElement != null) {
                adCreative = adElement.getSelectedMediationAd();
            }

            SASRemoteLogger.ChannelType channelType = getChannelType(adElement);
            // For example, a show at 5000 ms and a click at 7500 ms give a click_time of 2500.
            long clickTime = (new Date()).getTime() - adShownDate.getTime();

            Map<String, Object> metricMap = new HashMap<>();
            metricMap.put("click_time", clickTime);

            MapLogNode metricsNode = new MapLogNode(metricMap);
            List nodeList = new ArrayList<>();
            nodeList.add(metricsNode);

            SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad clicked", SCSRemoteLog.LogLevel.INFO, "ad_clicked", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
            if (log != null) {
                // A selected mediation creative replaces the ad element in the sent log; without
                // one, the element itself is sent.
                SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adCreative == null ? adElement : adCreative, channelType, this.rtbEnabled, this.isInterstitial);
            }
        }
    }

    /**
     * There is no placement parameter, so the stored adRequest is always used. The format still
     * falls back only when the argument is null.
     */
    public void logAdLoadingError(@NotNull Exception exception, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement, @Nullable SASLogMediaNode mediaNode) {
        String adResponseString = null;
        if (adElement != null) {
            adResponseString = adElement.getAdResponseString();
        }

        AdCreative adCreative = null;
        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), adResponseString, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        if (mediaNode != null) {
            nodeList.add(mediaNode);
        }

        SASRemoteLogger.ChannelType channelType = getChannelType(adElement);

        if (adElement != null) {
            // DIRECT and UNKNOWN add nothing here. The RTB case checks rtbEnabled again because
            // RTB can also come from the "rtb" extra parameter with RTB disabled, and then no
            // partner node is added.
            switch (channelType) {
                case RTB:
                    if (rtbEnabled) {
                        RtbInfo rtbInfo = adElement.getRtbInfo();
                        if (rtbInfo != null) {
                            nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
                        }
                    }
                    break;
                case MEDIATION:
                    // Only the MEDIATION case sets the creative, so only that channel sends the
                    // creative instead of the element.
                    adCreative = adElement.getSelectedMediationAd();
                    break;
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad loading error", SCSRemoteLog.LogLevel.ERROR, "ad_loading_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest, adFormat == null ? this.formatType : adFormat, adCreative == null ? adElement : adCreative, channelType, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The node list may stay empty, for example for DIRECT or MEDIATION channels or a null
     * element; the log is still created with that empty list.
     */
    public void logAdLoadingSuccess(@Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        AdCreative adCreative = null;
        List nodeList = new ArrayList<>();
        SASRemoteLogger.ChannelType channelType = getChannelType(adElement);

        if (adElement != null) {
            switch (channelType) {
                case RTB:
                    if (rtbEnabled) {
                        RtbInfo rtbInfo = adElement.getRtbInfo();
                        if (rtbInfo != null) {
                            nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
                        }
                    }
                    break;
                case MEDIATION:
                    adCreative = adElement.getSelectedMediationAd();
                    break;
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad loading success", SCSRemoteLog.LogLevel.INFO, "ad_loading_success", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest, adFormat == null ? this.formatType : adFormat, adCreative == null ? adElement : adCreative, channelType, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The caller's channel is kept, even if null, unless RTB is enabled and an element is given,
     * which forces RTB.
     */
    public void logAdLoadingTimeout(@NotNull Exception exception, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement, @Nullable SASLogMediaNode mediaNode, @Nullable SASRemoteLogger.ChannelType channelType) {
        String adResponseString = null;
        if (adElement != null) {
            adResponseString = adElement.getAdResponseString();
        }

        // The exception node carries the element's raw ad response when an element is present, and
        // null otherwise.
        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), adResponseString, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        if (mediaNode != null) {
            nodeList.add(mediaNode);
        }

        SASRemoteLogger.ChannelType finalChannelType = channelType;

        if (rtbEnabled && adElement != null) {
            finalChannelType = SASRemoteLogger.ChannelType.RTB;

            RtbInfo rtbInfo = adElement.getRtbInfo();
            if (rtbInfo != null) {
                nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad loading timeout", SCSRemoteLog.LogLevel.WARNING, "ad_loading_timeout", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            // Unlike logAdLoadingError, the element is always sent itself, with no mediation
            // creative swap.
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adElement, finalChannelType, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The show time is recorded before the log is built, so the click timer starts even when
     * createLog yields null.
     */
    public void logAdShown(@Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        adShownDate = new Date();
        AdCreative adCreative = null;
        if (adElement != null) {
            adCreative = adElement.getSelectedMediationAd();
        }

        SASRemoteLogger.ChannelType channelType = getChannelType(adElement);

        // The log has no nodes; the channel and the element or creative identify the ad.
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad shown", SCSRemoteLog.LogLevel.INFO, "ad_shown", LoggingFlags.getSharedInstance().getRemoteLogFlags(), null);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adCreative == null ? adElement : adCreative, channelType, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Reports the ad's markup, or its script URL when the HTML is null, as the second field of the
     * exception node; a null element leaves it null.
     */
    public void logAutoredirectDetected(@Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        String adUrl = null;

        if (adElement != null) {
            if (adElement.getHtml() != null) {
                adUrl = adElement.getHtml();
            } else {
                adUrl = adElement.getScriptUrl();
            }
        }

        ExceptionLogNode exceptionNode = new ExceptionLogNode("Autoredirect detected.", adUrl, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        AdCreative adCreative = null;
        if (adElement != null) {
            adCreative = adElement.getSelectedMediationAd();
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Autoredirect detected", SCSRemoteLog.LogLevel.WARNING, "quality_autoredirect_detected", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            // Placement and format are passed exactly as given, with no fallback to the stored
            // fields, and the channel is always UNKNOWN.
            SASRemoteLogger.getInstance().sendLog(log, adRequest, adFormat, adCreative == null ? adElement : adCreative, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The element's stored response, when an element is present, replaces the adResponse argument,
     * so that argument is only used for a null element.
     */
    public void logAdResponseInvalidFormatError(@NotNull Exception exception, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement, SASRemoteLogger.ChannelType channelType, String adResponse) {
        String adResponseString = adResponse;
        if (adElement != null) {
            adResponseString = adElement.getAdResponseString();
        }

        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), adResponseString, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        // The caller's channel is used unless RTB is enabled and an element exists, in which case
        // RTB is forced and its partner node is added.
        SASRemoteLogger.ChannelType finalChannelType = channelType;

        if (rtbEnabled && adElement != null) {
            finalChannelType = SASRemoteLogger.ChannelType.RTB;

            RtbInfo rtbInfo = adElement.getRtbInfo();
            if (rtbInfo != null) {
                nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad response invalid format error", SCSRemoteLog.LogLevel.ERROR, "ad_response_invalid_format_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            // The placement always comes from the stored field; the format falls back only when
            // the argument is null.
            SASRemoteLogger.getInstance().sendLog(log, this.adRequest, adFormat == null ? this.formatType : adFormat, adElement, finalChannelType, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Like the invalid-format log, but the exception node also carries the URL and data stored by
     * the last startAdCall.
     */
    public void logAdResponseJsonParsingError(@NotNull Exception exception, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement, String adResponse) {
        String adResponseString = adResponse;

        if (adElement != null) {
            adResponseString = adElement.getAdResponseString();
        }

        ExceptionLogNode exceptionNode = new ExceptionLogNode(exception.toString(), adResponseString, this.adCallUrl, this.adCallData);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        if (rtbEnabled && adElement != null) {
            RtbInfo rtbInfo = adElement.getRtbInfo();
            if (rtbInfo != null) {
                nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
            }
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad response JSON parsing error", SCSRemoteLog.LogLevel.ERROR, "ad_response_json_parsing_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adElement, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * The element's HTML goes into the metrics under ad_markup; for a null element the value is
     * "no data". A non-null element passes on whatever getHtml returns.
     */
    public void logMraidFeatureUsed(@NotNull String featureName, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        String adResponseString = "no data";

        if (adElement != null) {
            adResponseString = adElement.getHtml();
        }

        Map<String, Object> metricMap = new HashMap<>();
        metricMap.put("ad_markup", adResponseString);

        MapLogNode metricsNode = new MapLogNode(metricMap);
        List nodeList = new ArrayList<>();
        nodeList.add(metricsNode);

        // The feature name is appended to the message, so each feature yields a distinct message
        // under one type key.
        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("MRAID feature used : " + featureName, SCSRemoteLog.LogLevel.DEBUG, "mraid_feature_used", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adElement, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Uses the exception message, or an empty string when it is null, rather than toString. The
     * channel is always MEDIATION, whatever getChannelType would return.
     */
    public void logAdMediationError(@NotNull Exception exception, @Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        String adResponseString = null;

        if (adElement != null) {
            adResponseString = adElement.getAdResponseString();
        }

        String message = "";
        if (exception.getMessage() != null) {
            message = exception.getMessage();
        }

        ExceptionLogNode exceptionNode = new ExceptionLogNode(message, adResponseString, null, null);

        List nodeList = new ArrayList<>();
        nodeList.add(exceptionNode);

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Ad mediation error", SCSRemoteLog.LogLevel.ERROR, "ad_mediation_error", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adElement, SASRemoteLogger.ChannelType.MEDIATION, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Logs at INFO level with no nodes; the mediation creative replaces the element when one is
     * selected.
     */
    public void logUnsupportedDeeplinkDetected(@Nullable SASAdPlacement adRequest, @Nullable SASFormatType adFormat, @Nullable SASAdElement adElement) {
        AdCreative adCreative = null;
        if (adElement != null) {
            adCreative = adElement.getSelectedMediationAd();
        }

        SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Unsupported deeplink detected", SCSRemoteLog.LogLevel.INFO, "quality_unsupported_deeplink_detected", LoggingFlags.getSharedInstance().getRemoteLogFlags(), null);
        if (log != null) {
            SASRemoteLogger.getInstance().sendLog(log, adRequest == null ? this.adRequest : adRequest, adFormat == null ? this.formatType : adFormat, adCreative == null ? adElement : adCreative, SASRemoteLogger.ChannelType.UNKNOWN, this.rtbEnabled, this.isInterstitial);
        }
    }

    /**
     * Sends nothing unless markMediaLoadingStart ran since the last media log or clear.
     */
    public void logMediaInfo(@Nullable SASAdElement adElement, @NotNull SASLogMediaNode.MediaType mediaType, @NotNull SASLogMediaNode.ContainerType containerType, @Nullable String fileUrl, long fileSize, long fileLoadingTime, long resourceSize, long mediaSize, long vastLoadingTime, List totalBitrates, List videoBitrates) {
        if (mediaLoadingStartDate != null) {
            long mediaLoadingTime = (new Date()).getTime() - mediaLoadingStartDate.getTime();
            // Cleared before the log is built, so a second call without a new mark does nothing,
            // even if this log is never sent.
            mediaLoadingStartDate = null;

            Map<String, Object> metricMap = new HashMap<>();
            metricMap.put("media_loading_time", mediaLoadingTime);

            // Zero or negative means no VAST load time was measured, so the key is left out. For
            // example, 0 is omitted and 120 is recorded.
            if (vastLoadingTime > 0) {
                metricMap.put("vast_loading_time", vastLoadingTime);
            }

            MapLogNode metricsNode = new MapLogNode(metricMap);
            // The measured media_loading_time is added alongside the caller's own fileLoadingTime;
            // the two are separate values.
            SASLogMediaNode mediaNode = new SASLogMediaNode(mediaType, containerType, fileUrl, fileSize, fileLoadingTime, resourceSize, mediaSize, totalBitrates, videoBitrates);
            List nodeList = new ArrayList<>();
            nodeList.add(metricsNode);
            nodeList.add(mediaNode);

            SASRemoteLogger.ChannelType channelType = getChannelType(adElement);
            AdCreative adCreative = null;

            if (adElement != null) {
                switch (channelType) {
                    case RTB:
                        if (rtbEnabled) {
                            RtbInfo rtbInfo = adElement.getRtbInfo();
                            if (rtbInfo != null) {
                                nodeList.add(new RtbLogNode(rtbInfo.getPartnerName(), rtbInfo.getPartnerValue()));
                            }
                        }
                        break;
                    case MEDIATION:
                        adCreative = adElement.getSelectedMediationAd();
                        break;
                }
            }

            SCSRemoteLog log = SASRemoteLogger.getInstance().createLog("Media info", SCSRemoteLog.LogLevel.INFO, "media_info", LoggingFlags.getSharedInstance().getRemoteLogFlags(), nodeList);

            if (log != null) {
                // Placement and format always come from the stored fields, since this method takes
                // neither as an argument.
                SASRemoteLogger.getInstance().sendLog(log, adRequest, formatType, adCreative == null ? adElement : adCreative, channelType, this.rtbEnabled, this.isInterstitial);
            }
        }
    }

    /**
     * Drops a pending mark, so the next logMediaInfo sends nothing until markMediaLoadingStart is
     * called again.
     */
    public void clearMediaLoadingStart() {
        mediaLoadingStartDate = null;
    }

    /**
     * Calling this again before logMediaInfo restarts the timer from the new time.
     */
    public void markMediaLoadingStart() { mediaLoadingStartDate = new Date(); }
}
