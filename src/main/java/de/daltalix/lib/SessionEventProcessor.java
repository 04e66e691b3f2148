/*
 * Buffers analytics events for one session type, decides when to hand them to a background
 * EventDispatcher thread, and mirrors them in an EventArchive. Nearly every state change runs as a
 * SessionTask handed to the shared tracking thread through enqueueTask. start() must come first:
 * its task creates the archive and, through startSession, loads the config that logEvent and
 * dispatchEventsInternal read without a null check. Events go from sendApplicationEvent to
 * logEvent into cachedEvents. dispatchEventsInternal then moves them into the archive's sending
 * slot and a dispatch thread, and finishDispatch or requeueEventsAndDispatch later clear that slot
 * and the busy marker dispatchThread. When the config enables automatic TCF processing, IAB TCF
 * keys in the default SharedPreferences are turned into a hex consent string that is attached to
 * each new event.
 */
package de.daltalix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class SessionEventProcessor {

    public final Context context;
    /**
     * Null until the task queued by applyConfig or processConfigCode assigns it; replaced
     * wholesale on each reload.
     */
    public IOLConfig config;
    /**
     * Created by start()'s task and set to null by applyConfig when the config disables archiving;
     * every archive step checks for null and skips.
     */
    public EventArchive eventArchive;
    public final SessionStateStore sessionStore;

    public final String clientId;
    public final String appKey;
    public final IOLSessionType sessionType;

    public String identifier;
    public IOLSessionPrivacySetting privacySetting;
    /**
     * Lets onEnterForeground skip its config reload once, because start() already reaches
     * applyConfig through startSession.
     */
    public boolean firstStart = true;

    // SharedPreferences related
    public final SharedPreferences preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Mirrors the config flag set through setAutomaticTcfProcessing; while false, events carry
     * defaultIdentifier and SUCCESS instead of TCF data.
     */
    public boolean automaticTcfProcessing = false;
    /**
     * Set to an error value when TCF preferences hold values of the wrong type; attached to events
     * only while automatic processing is on.
     */
    public SendResult processingStatus = SendResult.SUCCESS;
    public String defaultIdentifier = "0000000000";

    /**
     * Null means no usable TCF consent; otherwise "01" followed by one hex block per configured
     * vendor, built by generateTcfConsent.
     */
    public String ioTcfConsent = null;
    /**
     * Holds the currently posted debounce runnable so a newer preference change can cancel it
     * before it fires.
     */
    public Runnable pendingPreferenceTask;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean sessionStarted = false;
    /**
     * Records a forced dispatch that arrived while another dispatch was running, so finishDispatch
     * can replay it once.
     */
    public boolean forceDispatchPending = false;
    /**
     * Non-null while a dispatch is in flight and used as a busy flag; only finishDispatch and
     * requeueEventsAndDispatch reset it.
     */
    public Thread dispatchThread = null;
    /**
     * In-memory buffer of event JSON objects waiting for the next dispatch; replaced, not cleared,
     * when handed to a dispatch.
     */
    public JSONArray cachedEvents = new JSONArray();


    /**
     * Creates a new SessionEventProcessor with the required parameters.
     *
     * @param context - The Android context. This will be available publicly via the getAppContext getter.
     * @param type    - The IOLSessionType of this session.
     * @param appKey  - The appKey of this session.
     */
    public SessionEventProcessor(Context context, IOLSessionType type, String clientId, String appKey, String identifier, IOLSessionPrivacySetting privacySetting) {
        // One listener object is created here and kept in a final field, so
        // applyPreferenceListener registers and unregisters the same instance; SharedPreferences
        // holds listeners weakly, so this strong reference keeps it alive.
        this.preferenceListener = this::onTcfPreferenceChanged;

        this.sessionType = type;
        this.context = context;
        this.clientId = clientId;
        this.appKey = appKey;
        this.identifier = identifier;
        this.privacySetting = privacySetting;

        // Only the store and the preferences are built here; config and eventArchive stay null
        // until the tasks queued by start() run.
        this.sessionStore = new SessionStateStore(type);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // region getter
    public String getClientId() {
        return clientId;
    }

    public String getAppKey() {
        return appKey;
    }

    public Context getAppContext() {
        return context;
    }

    public String getIdentifier() {
        return readIdentifier();
    }

    /**
     * identifier is read and written only under this object's lock, so the getter and setters see
     * a consistent value across threads.
     */
    public final synchronized String readIdentifier() {
        return identifier;
    }

    public IOLSessionPrivacySetting getPrivacySetting() {
        return privacySetting;
    }
    // endregion getter

    public void updateIdentifier(String identifier) {
        setIdentifier(identifier);
    }

    public void updatePrivacySetting(IOLSessionPrivacySetting privacySetting) {
        setPrivacySetting(privacySetting);
    }

    /**
     * The log line appears only on the first call, because this class never sets sessionStarted
     * back to false; every call still reloads the config and queues a forced dispatch, so events
     * buffered before the session started can go out.
     */
    public void startSession() {
        if (!this.sessionStarted) {
            Logger.info(String.format("<%s> IOLSession has been restarted.", this.sessionType + " -> privacySetting: " + privacySetting));
            this.sessionStarted = true;
        }
        Logger.debug("Checking config onStartSession");

        // Both calls only queue tasks; neither the config load nor the dispatch runs inline here.
        applyConfig();

        dispatchEvents(true);
    }

    // region setter
    public final synchronized void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final synchronized void setPrivacySetting(IOLSessionPrivacySetting privacySetting) {
        this.privacySetting = privacySetting;
    }
    // endregion setter

    public void finishDispatch() {
        // Runs as a queued task so it does not race with tasks that append to cachedEvents while
        // the dispatch thread works.
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // clear sending events
                if (eventArchive != null) {
                    // The sending slot is emptied once a dispatch finishes, and the saved slot is
                    // rewritten from the in-memory cachedEvents.
                    eventArchive.saveEvents(cachedEvents, config);
                    // Removing the sending slot marks the handed-off batch as done, so
                    // checkStalledEvents will not requeue it on the next start.
                    eventArchive.clearSending();
                }
                // Replays at most one forced dispatch, however many force requests were collapsed
                // into the flag meanwhile.
                if (forceDispatchPending) {
                    forceDispatchPending = false;
                    Logger.debug("Sending events again, because there was a force dispatch during the last dispatch.");
                    dispatchEvents(true);
                }
                // dispatchEvents above only queues work; dispatchThread must be null by the time
                // that queued check runs, or the new dispatch would abort again as busy.
                dispatchThread = null;
            }
        });

    }

    // region events
    public void logApplicationEvent(final AbstractEvent sessionEvent) {
        // Not forced, so the event waits in cachedEvents until maxBulkEvents of them have
        // gathered.
        sendApplicationEvent(sessionEvent, false);
    }

    public void sendApplicationEvent(AbstractEvent event, boolean force) {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // With automatic processing on and consent "01…" present, the event gets that
                // consent and the current processingStatus; with processing on but no consent yet,
                // it gets defaultIdentifier plus processingStatus; with processing off,
                // defaultIdentifier and SUCCESS.
                EventPayload loggableEvent = SessionFactory.create(context, event, (automaticTcfProcessing && ioTcfConsent != null) ? ioTcfConsent : defaultIdentifier, automaticTcfProcessing ? processingStatus : SendResult.SUCCESS);
                // logEvent queues another task, so the session and config checks apply at that
                // later point, not when the event was created.
                logEvent(loggableEvent, force);
            }
        });
    }

    public final void logEvent(final EventPayload loggableEvent, boolean force) {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // Events logged before startSession has run are dropped, not buffered.
                if (!sessionStarted) {
                    Logger.info(String.format("<%s> Event \"%s.%s\" is not logged because IOLSession has been terminated.", sessionType.toString(), loggableEvent.getGroup(), loggableEvent.getName()));
                    return;
                }

                // Events disabled by group and name in the current config are discarded here and
                // never reach the buffer or archive.
                if (!config.isEventEnabled(loggableEvent.getGroup(), loggableEvent.getName())) {
                    Logger.logEventDisabled(sessionType, loggableEvent);
                    return;
                }

                // config-controlled case: always buffer and archive first
                if (config.isOfflineModeEnabled()) {
                    // In offline mode every event is buffered and archived regardless of
                    // connectivity or session type.
                    cachedEvents.put(loggableEvent.getJson());
                    archiveEvents();
                    Logger.logEventLogged(sessionType, loggableEvent);
                } else {
                    // Loaded for every non-offline event but only used by the OEWA branch to count
                    // drops.
                    IOLStats dispatchStats = IOLStats.loadStats(context, sessionType);
                    switch (sessionType) {
                        case SZM: {
                            if (!NetworkStatus.isConnected(context)) {
                                // no connection: the event is not cached
                                Logger.logEventLogged(sessionType, loggableEvent);
                            } else {
                                // sending is allowed; cache the event for now, dispatchEvents() will handle it
                                cachedEvents.put(loggableEvent.getJson());
                                Logger.logEventLogged(sessionType, loggableEvent);
                            }
                            // For SZM the archive is rewritten in both branches, so it always
                            // reflects cachedEvents after this event.
                            archiveEvents();

                            break;
                        }
                        case OEWA: {
                            // OEWA neither buffers nor archives when offline; the event only
                            // increments the dropped counter by one.
                            if (!NetworkStatus.isConnected(context)) {
                                // no connection: count the event as dropped
                                dispatchStats.addDroppedEvents(1L);
                            } else {
                                // sending is allowed; cache the event for now, dispatchEvents() will handle it
                                cachedEvents.put(loggableEvent.getJson());
                                Logger.logEventLogged(sessionType, loggableEvent);
                            }
                            break;
                        }
                        // Other session types are neither buffered nor archived outside offline
                        // mode.
                        default:
                            break;
                    }
                }

                if (BuildFlags.DEBUG) {
                    logCachedEvents();
                }

                // Runs after buffering, so a forced call can send the event just added; a
                // non-forced call still applies the bulk threshold.
                dispatchEvents(force);
            }
        });
    }

    /**
     * Always waits for config in the dispatcher; only requeueEventsAndDispatch passes false.
     */
    public final void dispatchEvents(boolean force) {
        dispatchEventsInternal(force, true);
    }


    /**
     * Dispatches events if the corresponding rules match.
     */
    public final void dispatchEventsInternal(final boolean force, final boolean waitForConfig) {
        // Checks are ordered from cheapest to the trimming pass, so most non-dispatch cases return
        // before stats are loaded.
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {

                // check if session is active
                if (!sessionStarted) {
                    Logger.debug(String.format("<%s> Sending events aborted. Reason: IOLSession has been terminated!", sessionType.state));
                    return;
                }

                // check if dispatch is running
                if (dispatchThread != null) {
                    Logger.debug(String.format("<%s> Sending events aborted! Reason: still running another dispatch process!", sessionType.state));
                    // A forced request is remembered rather than lost; a non-forced one is simply
                    // dropped, since later events will retry.
                    if (force) {
                        forceDispatchPending = true;
                        Logger.debug(String.format("<%s> Force is true. Sending events when the current dispatch is complete.", sessionType.state));
                    }
                    return;
                }

                // nothing to do if there's no events
                if (cachedEvents.length() == 0) {
                    // An empty buffer cancels any remembered force, because there is nothing left
                    // to send.
                    forceDispatchPending = false;
                    Logger.info(String.format("<%s> Sending events aborted! Reason: no events to send!", sessionType.state));
                    return;
                }

                // If not forced, check if enough events (maxBulkEvents setting) are collected.
                if (!force) {
                    // Example with maxBulkEvents 5: four buffered events stop here; five or more
                    // continue.
                    if (cachedEvents.length() < config.getMaxBulkEvents()) {
                        Logger.debug(String.format(Locale.getDefault(), "<%s> Sending events aborted! Reason: number of collected events(%d) is less than maxBulkEvents(%d)", sessionType.state, cachedEvents.length(), config.getMaxBulkEvents()));
                        return;
                    }
                    // Example with maxBulkEvents 5 and no connection: 7 events stop here because 7
                    // % 5 is 2, while exactly 5 or 10 pass on and are trimmed before the later
                    // connection check stops them.
                    if (cachedEvents.length() > config.getMaxBulkEvents() && !NetworkStatus.isConnected(context)) {
                        if (cachedEvents.length() % config.getMaxBulkEvents() != 0) {
                            Logger.debug(String.format("<%s> Sending events aborted. Reason: no internet connection!", sessionType.state));
                            return;
                        }
                    }
                }

                // trim events
                IOLStats dispatchStats = IOLStats.loadStats(context, sessionType);
                // Counts before trimming, so events removed by age or consent are recorded as
                // dropped in the stats.
                long before = cachedEvents.length();

                // Trimming happens before the network check, so stale or non-consented events are
                // discarded even when nothing is sent.
                cachedEvents = EventTrimmer.filterByAge(cachedEvents, config.getMaxEventAge());
                cachedEvents = EventFilter.filterByConsent(cachedEvents, preferences, config.getTcfVendors());

                long dropped = before - cachedEvents.length();
                if (dropped > 0) dispatchStats.addDroppedEvents(dropped);

                // Trimming may empty the buffer; the same abort as above then applies.
                if (cachedEvents.length() == 0) {
                    forceDispatchPending = false;
                    Logger.info(String.format("<%s> Sending events aborted! Reason: no events to send!", sessionType.state));
                    return;
                }

                // Unlike a busy dispatch, a missing connection cancels the remembered force; the
                // events stay in cachedEvents for a later attempt.
                if (!NetworkStatus.isConnected(context)) {
                    forceDispatchPending = false;
                    Logger.debug(String.format("<%s> Sending events aborted. Reason: no internet connection!", sessionType.state));
                    return;
                }

                // The eventsToSend will be sent over network
                final JSONArray eventsToSend = cachedEvents;
                // The buffer is swapped for a new array so events logged during the dispatch
                // collect separately from the batch being sent.
                cachedEvents = new JSONArray();

                // keep the events being sent in the archive
                if (eventArchive != null) {
                    // Storing the batch in the sending slot lets checkStalledEvents recover it if
                    // neither finishDispatch nor requeue clears it.
                    eventArchive.saveSending(eventsToSend, config);
                }

                // create new dispatch thread
                dispatchThread = new Thread(new EventDispatcher(context, eventsToSend, sessionType, waitForConfig));
                dispatchThread.start();
            }
        });
    }

    /**
     * Puts failed events back without sending them again now.
     */
    public void requeueEvents(final JSONArray events) {
        requeueEventsAndDispatch(events, false);
    }

    public void requeueEventsAndDispatch(final JSONArray events, boolean dispatch) {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                if (events.length() > 0) {
                    DebugLog.logVerbose("Cached: " + cachedEvents.length() + " events.");
                    DebugLog.logVerbose("Reenqueued: " + events.length() + " events.");

                    // Returned events go in front of events buffered during the dispatch, so older
                    // events stay first.
                    cachedEvents = JsonArrayUtils.concat(events, cachedEvents);
                    DebugLog.logVerbose("Merged: " + cachedEvents.length() + " events.");
                    DebugLog.logVerbose("Events: " + cachedEvents.toString());

                }
                // The archive is rewritten from the merged buffer before the sending slot is
                // cleared, so the requeued events are held in the saved slot.
                if (eventArchive != null) {
                    eventArchive.saveEvents(cachedEvents, config);
                    if (eventArchive.hasSending()) {
                        eventArchive.clearSending();
                    }
                }
                // Frees the busy flag; without this, every later dispatch would abort as still
                // running.
                dispatchThread = null;

                if (dispatch) {
                    // Forced so the bulk threshold is skipped, and waitForConfig false is passed
                    // to the new EventDispatcher.
                    dispatchEventsInternal(true, false);
                }
            }
        });
    }
    // endregion events

    // region config
    public final void applyConfig() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // Each call fetches the config again from ConfigLoader, replacing the previous
                // instance.
                config = ConfigLoader.getConfig(context, sessionType);
                // Re-applies TCF handling on every config load, which also reprocesses the current
                // TCF preferences inline when enabled.
                setAutomaticTcfProcessing(config.isAutomaticTcfProcessingEnabled());
                // Dropping the archive here is not undone by a later config that enables
                // archiving; only start() creates a new one.
                if (!config.isEventArchivingEnabled()) {
                    eventArchive = null;
                }

                Logger.info("Using config: " + config);
            }
        });
    }

    public void processConfigCode(IOLConfigCode code) {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                DebugLog.logVerbose("IOLSession starts processing code: " + code);
                // The expiry date is reset for every code, including codes other than C2 and C3,
                // which change nothing else.
                Date newExpiryDate = ConfigLoader.ConfigExpiry.resetExpiryDate(context, sessionType);
                Logger.debug(code + ": Resetting config expiration date to " + DateFormatter.format2(newExpiryDate));
                // C2 falls back to the bundled default config; C3 deletes the cache and asks
                // ConfigLoader for a config again.
                if (code == IOLConfigCode.C2) {
                    Logger.debug(code + ": Deleted current cached config: " + config.getLabel());
                    DebugLog.logVerbose(code + ": Deleted config json\n" + config.toString());
                    IOLConfig.deleteCachedConfig(context, sessionType);
                    // loads the default config
                    config = IOLConfig.loadDefaultConfig(context, sessionType);
                    Logger.debug(code + ": Using default config: " + config.getLabel());
                    DebugLog.logVerbose(code + ": Default config json\n" + config.toString());
                } else if (code == IOLConfigCode.C3) {
                    Logger.debug(code + ": Deleted current cached config: " + config.getLabel());
                    DebugLog.logVerbose(code + ": Deleted config json\n" + config.toString());
                    IOLConfig.deleteCachedConfig(context, sessionType);
                    config = ConfigLoader.getConfig(context, sessionType);
                    Logger.debug(code + ": Using config: " + config.getLabel());
                    DebugLog.logVerbose(code + ": Config json\n" + config.toString());
                }
                // The replaced config may turn automatic TCF processing on or off, so the listener
                // state is brought in line.
                setAutomaticTcfProcessing(config.isAutomaticTcfProcessingEnabled());
            }
        });
    }
    // endregion config

    // region preference listener
    public final boolean isFlagSet(int position, String bits) {
        // Positions are 1-based: vendor 3 with bits "0010" checks index 2, which is '1', so it
        // returns true. Position 0, negatives, null bits or positions past the end return false.
        --position;
        if (position >= 0 && bits != null && position < bits.length()) {
            String bit = String.valueOf(bits.charAt(position));
            return bit.equals("1");
        } else {
            return false;
        }
    }

    /**
     * Out-of-range indexes read as 0, letting lists of different lengths be merged pairwise.
     */
    public final int getListValueOrZero(List<Integer> input, Integer pos) {
        if (pos < input.size() && pos >= 0) {
            return input.get(pos);
        }

        return 0;
    }

    /**
     * Each character becomes one integer; characters that are not digits are skipped after the
     * exception is printed, which shifts later positions left.
     */
    public final List<Integer> parseBits(String bits) {
        List<Integer> fillVals = new ArrayList<>();
        if (bits != null) {

            for (int i = 0; i < bits.length(); ++i) {
                String bit = String.valueOf(bits.charAt(i));

                try {
                    fillVals.add(Integer.valueOf(bit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return fillVals;
    }

    /**
     * Each entry equal to 1 adds 2^(offset+i). Example: [1,0,1] with offset 0 gives 1 + 4 = 5; [1]
     * with offset 10 gives 1024. Entries other than 1 count as unset.
     */
    public final double toBitmask(List<Integer> bits, Integer offset) {
        int val = 0;

        for (int i = 0; i < bits.size(); ++i) {
            if (bits.get(i) == 1) {
                val = (int) (val + Math.pow(2.0, offset + i));
            }
        }

        return val;
    }

    /**
     * Purposes fill the low bits and special features start at bit 10. Example: purposes [1,0,1]
     * and features [1] give 5 + 1024 = 1029, formatted as "0405"; values above 0xFFFF produce more
     * than four digits.
     */
    public final String formatConsentHex(List<Integer> purposeBits, List<Integer> specialFeatureBits) {
        long purposeMask = (long) toBitmask(purposeBits, 0);
        long specialFeatureMask = (long) toBitmask(specialFeatureBits, 10);
        return String.format("%04X", purposeMask + specialFeatureMask);
    }

    public final int combineBits(Integer a, Integer b) {
        // Logical OR over 0/1 values: a purpose counts if either consent or legitimate interest is
        // given.
        return a == 1 || b == 1 ? 1 : 0;
    }

    /**
     * Example: [1,0] and [0,1,1] merge to [1,1,1]; the result is as long as the longer list.
     */
    public final List<Integer> mergeConsentBits(List<Integer> userConsent, List<Integer> legitimateInterest) {
        List<Integer> merged = new ArrayList();
        int len = Math.max(userConsent.size(), legitimateInterest.size());
        for (int i = 0; i < len; ++i) {
            //merge consent/legitimateInterest pairs
            int cvGiven = getListValueOrZero(userConsent, i);
            int liGiven = getListValueOrZero(legitimateInterest, i);
            merged.add(combineBits(cvGiven, liGiven));
        }
        return merged;
    }

    public final void generateTcfConsent(String tcString, List<Integer> vendorList, String userConsents, String legIntConsents, String purposeConsent, String legIntPurposesConsents, String specialFeatures) {

        // A null or empty vendor list leaves ioTcfConsent unchanged.
        if (vendorList != null && vendorList.size() != 0) {
            // The string starts with "01" and gains one hex block per vendor, in the order of the
            // config's vendor list.
            String consent = "01";

            for (Integer vendor : vendorList) {
                List<Integer> parsedConsent = new ArrayList<>();
                List<Integer> parsedLegIntConsent = new ArrayList();
                // Purpose consents count for a vendor only when that vendor's own consent bit is
                // set; otherwise its list stays empty and contributes zeros.
                if (isFlagSet(vendor, userConsents)) {
                    parsedConsent = parseBits(purposeConsent);
                }

                if (isFlagSet(vendor, legIntConsents)) {
                    parsedLegIntConsent = parseBits(legIntPurposesConsents);
                }

                // Special features are parsed per vendor but do not depend on any vendor bit.
                List<Integer> parsedSpecialFeatures = parseBits(specialFeatures);
                String mergedConsent = formatConsentHex(mergeConsentBits(parsedConsent, parsedLegIntConsent), parsedSpecialFeatures);

                consent += mergedConsent;
            }

            // Lowercased with Locale.ROOT so hex letters are not altered by the device locale.
            consent = consent.toLowerCase(Locale.ROOT);
            Logger.info("Automatic consent generation: TCString: " + tcString + " => IO TCF consent: " + consent);
            ioTcfConsent = consent;
        }
    }

    /**
     * A stored value of another type makes getString throw ClassCastException; the key then reads
     * as empty and processingStatus records INVALID_PROCESSING_DATA.
     */
    public final String readTcfString(SharedPreferences sharedPreferences, String key) {
        try {
            return sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            processingStatus = SendResult.INVALID_PROCESSING_DATA;
            Logger.warn("TCF2.0 data found, but not valid or consistent. Please check CMP implementation.");
            return "";
        }
    }

    public final String getPreferenceString(SharedPreferences sharedPreferences, String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * This runs either inline from applyPreferenceListener or, after the debounce, as a task
     * passed to enqueueTask. An empty TC string or an empty vendor list keeps the
     * previous ioTcfConsent. A bad or too-low policy version clears it.
     */
    public final void processTcfPreferences(SharedPreferences sharedPreferences) {
        String tcString = getPreferenceString(sharedPreferences, "IABTCF_TCString");

        if (tcString.length() == 0) {
            return;
        }

        Logger.debug("TCF2.0 consent data changed, updating IO TCF consent.");

        int policyVersion;
        try {
            // A non-integer policy version is treated as broken data: status is flagged and any
            // previous consent is cleared.
            policyVersion = sharedPreferences.getInt("IABTCF_PolicyVersion", 0);
        } catch (ClassCastException e) {
            processingStatus = SendResult.INVALID_PRECONDITION_DATA;
            Logger.warn("TCF2.0 data found, but not valid or consistent. Please check CMP implementation.");
            ioTcfConsent = null;
            return;
        }

        // A missing key defaults to 0, so absent policy data also clears consent.
        if (policyVersion < 2) {
            Logger.warn("No valid TCF2.0 data found.");
            ioTcfConsent = null;
            return;
        }

        // Unlike the failures above, a config without vendors keeps the previous ioTcfConsent.
        if (config.getTcfVendors().size() == 0) {
            Logger.warn("No TCF vendors present to perform automatic processing.");
            return;
        }

        String iabtcf_VendorConsents = readTcfString(sharedPreferences, "IABTCF_VendorConsents");
        String iabtcf_VendorLegitimateInterests = readTcfString(sharedPreferences, "IABTCF_VendorLegitimateInterests");
        String iabtcf_PurposeConsents = readTcfString(sharedPreferences, "IABTCF_PurposeConsents");
        String iabtcf_PurposeLegitimateInterests = readTcfString(sharedPreferences, "IABTCF_PurposeLegitimateInterests");
        String iabtcf_SpecialFeatureOptIns = readTcfString(sharedPreferences, "IABTCF_SpecialFeaturesOptIns");
        generateTcfConsent(tcString, config.getTcfVendors(), iabtcf_VendorConsents, iabtcf_VendorLegitimateInterests, iabtcf_PurposeConsents, iabtcf_PurposeLegitimateInterests, iabtcf_SpecialFeatureOptIns);
    }

    /**
     * Moves the debounced work from the main looper onto the tracking thread.
     */
    public final void processDelayedPreferences(SharedPreferences sharedPreferences) {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                processTcfPreferences(sharedPreferences);
            }
        });
    }

    /**
     * Example: three relevant key changes within one second cancel each other's runnables, so the
     * preferences are processed once, one second after the last change.
     */
    public final void scheduleTcfUpdate(SharedPreferences sharedPreferences) {
        // Simple debouncing around TCF preferences
        if (pendingPreferenceTask != null) {
            mainHandler.removeCallbacks(pendingPreferenceTask);
        }
        pendingPreferenceTask = () -> processDelayedPreferences(sharedPreferences);
        mainHandler.postDelayed(pendingPreferenceTask, 1000L);
    }

    public final void onTcfPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these four keys trigger an update; changes to the legitimate-interest or
        // special-feature keys alone are picked up only at the next trigger or config load.
        if (key != null && (key.equals("IABTCF_TCString") || key.equals("IABTCF_PurposeConsents") || key.equals("IABTCF_VendorConsents") || key.equals("IABTCF_PolicyVersion"))) {
            scheduleTcfUpdate(sharedPreferences);
        }
    }

    public final void setAutomaticTcfProcessing(boolean activate) {
        automaticTcfProcessing = activate;

        if (activate) {
            Logger.debug("Automatic processing of TCF data has been enabled.");
        }

        // Called from config tasks, so registration and the inline processing below run on the
        // tracking thread.
        applyPreferenceListener();
    }

    public final void applyPreferenceListener() {
        // The inline processing uses the config already assigned by the caller, which must be
        // non-null here.
        if (automaticTcfProcessing) {
            // Trigger my preference listener immediately to get current state in case we just got enabled
            processTcfPreferences(preferences);
            // Register it as listener for future changes
            preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        } else {
            // Disabling clears the consent, so later events fall back to defaultIdentifier.
            ioTcfConsent = null;
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
    }
    // endregion

    // region other stuff
    public boolean isSessionStarted() {
        return sessionStarted;
    }

    /**
     * Skips the bulk threshold but still passes the session, busy, empty and connection checks.
     */
    public void forceDispatch() {
        dispatchEvents(true);
    }

    /**
     * Each numbered step below only queues its own task, so they take effect in the order queued,
     * not inside this task.
     */
    public void onEnterForeground() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // 1. load cached events from the archive
                unarchiveEvents();

                // 2. dispatch archived events
                checkArchivedEvents();

                // 3. apply config again unless this is the first start
                if (firstStart) {
                    firstStart = false;
                } else {
                    // Later foregrounds reload the config only while the session is started.
                    if (sessionStarted) {
                        applyConfig();
                    }
                }

                // 4. send EnterForeground event
                logApplicationEvent(new IOLApplicationEventPrivate(IOLApplicationEventPrivate.IOLApplicationEventPrivateType.EnterForeground));

                // 5. restore saved session state
                restoreSessionState();
            }
        });

    }

    /**
     * Clearing the session state is queued before the background event, which is forced so
     * buffered events can leave before the app goes idle.
     */
    public void onEnterBackground() {
        // clear saved session state
        clearSessionState();

        sendApplicationEvent(new IOLApplicationEventPrivate(IOLApplicationEventPrivate.IOLApplicationEventPrivateType.EnterBackground), true);
    }

    public void sendStartEvent() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                logApplicationEvent(new IOLApplicationEventPrivate(IOLApplicationEventPrivate.IOLApplicationEventPrivateType.Start));
            }
        });
    }

    /**
     * Checks if events have been saved in the local archive. If any are available, a dispatch is forced.
     */
    public final void checkArchivedEvents() {
        // Loads the archive only to see whether it holds anything; the events themselves reach
        // cachedEvents through unarchiveEvents.
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                if (eventArchive != null && config != null && config.isEventArchivingEnabled()) {
                    JSONArray archived = eventArchive.loadEvents(sessionType);
                    if (archived != null && archived.length() > 0) {
                        forceDispatch();
                    }
                }
            }
        });

    }

    /**
     * Writes the internal cache of events to the archive.
     */
    public final void archiveEvents() {
        // Writes the whole current buffer, replacing what the archive previously held for the
        // saved slot.
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                if (eventArchive == null) {
                    return;
                }
                DebugLog.logDebug("Archiving events: " + cachedEvents.length() + "\n" + cachedEvents.toString());
                eventArchive.saveEvents(cachedEvents, config);
            }
        });
    }

    public final void checkStalledEvents() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                Logger.verbose("Checking for stalled events.");
                // A non-empty sending slot at this point means an earlier batch was handed to a
                // dispatch that neither finished nor was requeued.
                if (eventArchive != null && eventArchive.hasSending()) {
                    JSONArray stalled = eventArchive.loadSending(sessionType);
                    DebugLog.logVerbose("Cached: " + cachedEvents.length() + " events.");
                    Logger.verbose("Reenqueued " + stalled.length() + " stalled events.");
                    // to be dispatched with the next run
                    cachedEvents = JsonArrayUtils.concat(stalled, cachedEvents);

                    DebugLog.logVerbose("Merged: " + cachedEvents.length() + " events.");

                    // delete stalled events.
                    eventArchive.clearSending();
                } else {
                    Logger.verbose("No stalled events found.");
                }
            }
        });
    }

    /**
     * In debug builds this queues a task that logs the buffer size; it does nothing otherwise.
     */
    public final void logCachedEvents() {
        if (BuildFlags.DEBUG) {
            enqueueTask(new SessionTask() {
                @Override
                public void execute() {
                    if (cachedEvents != null) {
                        DebugLog.logDebug("Cached events: " + cachedEvents.length());
                    }
                }
            });
        }
    }

    /**
     * Starts the processing thread, checks for stalled events and starts the session.
     */
    public void start() {
        // The tracking thread is shared through SessionManager and started only once, whichever
        // session calls first.
        if (!SessionManager.getTrackingThread().isStarted()) {
            SessionManager.getTrackingThread().start();
        }

        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // The exception is thrown inside the task on the tracking thread, not to the
                // caller of start().
                if (!IOLConfig.hasDefaultConfig(context, sessionType)) {
                    throw new RuntimeException("The DaltaLix default config file could not be found! Please make sure you included the DaltaLix Library correctly (see Integration Guide)!");
                }

                // A fresh archive is created on every start, after any earlier one was dropped by
                // a config.
                eventArchive = new EventArchive(context);
                ConfigLoader.prefetchConfig(context, sessionType);


                // check stalled events
                checkStalledEvents();

                // start the session
                startSession();
            }
        });
    }

    /**
     * Synchronized so tasks posted from the main handler, dispatcher callbacks and callers reach
     * the queue one at a time.
     */
    public final synchronized void enqueueTask(SessionTask task) {
        SessionManager.getTrackingThread().enqueue(task);
    }

    public final void unarchiveEvents() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                if (eventArchive == null || config == null || !config.isEventArchivingEnabled()) {
                    return;
                }

                // we should check if we still have some cached events
                if (cachedEvents != null) {
                    // A non-empty in-memory buffer is kept as is and the archive is not loaded
                    // over it.
                    if (cachedEvents.length() > 0) {
                        Logger.verbose(cachedEvents.length() + " cached events still in memory");
                        return;
                    }
                }

                // Replaces the empty buffer with the archived events for this session type.
                cachedEvents = eventArchive.loadEvents(sessionType);

                if (cachedEvents.length() > 0) {
                    Logger.verbose("Unarchived " + cachedEvents.length() + " cached events");
                }
            }
        });

    }

    public final void restoreSessionState() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                // Registered on foreground and unregistered on background through
                // clearSessionState, each as a queued task.
                sessionStore.register(context);
            }
        });
    }

    public final void clearSessionState() {
        enqueueTask(new SessionTask() {
            @Override
            public void execute() {
                sessionStore.unregister(context);
            }
        });
    }
    // endregion other stuff
}
