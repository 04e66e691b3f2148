/*
 * Maps each session type to its singleton manager, which owns that type's event processor once
 * initialize has run. State shared across all types lives in static fields: one tracking thread,
 * the activity counter behind foreground and background, the registered application and the debug
 * switch. Lifecycle callbacks are registered once per application and notify every initialized
 * session when the first activity starts or the last one stops. Tasks handed to the tracking
 * thread run one at a time, in the order they were enqueued.
 */
package de.daltalix.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One measurement session per type (OewaSession, SzmSession). Initializing it starts the session's
 * event processor; from then on the app's foreground and background changes are followed through the
 * activity lifecycle. All processing runs in order on one tracking thread.
 */
public abstract class SessionManager {

    /**
     * Shared by both session types, so their tasks are serialized on the same thread.
     */
    private static final TrackingThread trackingThread = new TrackingThread();
    private static final CompositeLifecycle lifecycle = new CompositeLifecycle();
    /**
     * Static, so the debug argument of the most recent initialize, of either type, applies to all.
     */
    private static boolean debugEnabled = false;
    private static Application lifecycleApplication;
    /**
     * Counts activities started since the callbacks were registered; a value above zero means the
     * app is in the foreground.
     */
    private static int startedActivities = 0;

    /** The processor of the initialized session, null before initialize. */
    public SessionEventProcessor session;

    /**
     * Each type maps to its own singleton. The default branch returns null, which callers check
     * for.
     */
    public static SessionManager getManager(IOLSessionType sessionType) {
        switch (sessionType) {
            case SZM:
                return SzmSession.getInstance();
            case OEWA:
                return OewaSession.getInstance();
            default:
                return null;
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static TrackingThread getTrackingThread() {
        return trackingThread;
    }

    /** Logs the event in every session that has been initialized. */
    public static void logEventForAllTypes(AbstractEvent event) {
        // Only initialized managers receive the event, so types never initialized do not log a
        // "not initialized" line for it.
        for (IOLSessionType type : IOLSessionType.values()) {
            SessionManager manager = getManager(type);
            if (manager != null && manager.isInitialized()) {
                manager.logEvent(event);
            }
        }
    }

    public abstract IOLSessionType getSessionType();

    public abstract void configure(Context context, String offerIdentifier, boolean debug, IOLSessionPrivacySetting privacySetting);

    /**
     * Starts the session of this type. A second call keeps the running session and only takes the
     * new privacy setting and, with changeSessionKey, the new identifier.
     */
    public void initialize(Context context, IOLSessionType sessionType, String offerIdentifier, String customerData,
                           String hybridIdentifier, boolean debug, boolean changeSessionKey,
                           IOLSessionPrivacySetting privacySetting) {
        // The application context is kept because the processor and the lifecycle tracking outlive
        // any single activity. The plain context is only a fallback when no application context is
        // available.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Logger.setContext(appContext);
        debugEnabled = debug;

        // A repeat call keeps the processor along with its queue and identifiers. The offer
        // identifier and customer data of the new call are ignored.
        if (session != null) {
            session.updatePrivacySetting(privacySetting);
            if (changeSessionKey) {
                session.updateIdentifier(hybridIdentifier);
            }
            return;
        }

        // session is set before followLifecycle, so the callbacks registered there already see
        // this manager as initialized.
        session = new SessionEventProcessor(appContext, sessionType, customerData, offerIdentifier, hybridIdentifier, privacySetting);
        followLifecycle(appContext);
        session.start();
        session.sendStartEvent();
        // Another type may have registered the callbacks earlier while an activity is already
        // started. In that case the foreground switch happened before this session existed, so it
        // is replayed here and this session also starts in the foreground.
        if (startedActivities > 0) {
            session.onEnterForeground();
        }
    }

    public boolean isInitialized() {
        return session != null;
    }

    public String getOfferIdentifier() {
        return session != null ? session.getAppKey() : null;
    }

    public String getCustomerData() {
        return session != null ? session.getClientId() : null;
    }

    public String getHybridIdentifier() {
        return session != null ? session.getIdentifier() : null;
    }

    public IOLSessionPrivacySetting getPrivacySetting() {
        return session != null ? session.getPrivacySetting() : null;
    }

    /** Logs the event in this session; before initialize it is dropped. */
    public void logEvent(AbstractEvent event) {
        if (session == null) {
            Logger.info(String.format("<%s> Event \"%s.%s\" is not logged because IOLSession has not been initialized.", getSessionType().state, event.getGroup(), event.getName()));
            return;
        }
        session.logApplicationEvent(event);
    }

    /** Foreground while at least one activity is started; the lock file marks a running app. */
    private static synchronized void followLifecycle(Context appContext) {
        // Only an Application context can register the callbacks, and the same application is
        // registered once, so a second type's initialize keeps the running count.
        if (!(appContext instanceof Application) || lifecycleApplication == appContext) {
            return;
        }
        lifecycleApplication = (Application) appContext;
        // The count starts from zero at registration, because activities started earlier are not
        // known.
        startedActivities = 0;
        lifecycleApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment tests the old value. With activities A and B, starting A takes 0
                // to 1 and enters the foreground; starting B takes 1 to 2 and does nothing.
                if (startedActivities++ == 0) {
                    lifecycle.onStart(activity);
                    lifecycle.onResume(activity);
                    for (IOLSessionType type : IOLSessionType.values()) {
                        SessionManager manager = getManager(type);
                        if (manager != null && manager.isInitialized()) {
                            manager.session.onEnterForeground();
                        }
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Continuing that example, stopping A takes 2 to 1 and stopping B takes 1 to 0,
                // which enters the background. The greater-than-zero check keeps a stop of an
                // activity started before registration from driving the count below zero.
                if (startedActivities > 0 && --startedActivities == 0) {
                    for (IOLSessionType type : IOLSessionType.values()) {
                        SessionManager manager = getManager(type);
                        if (manager != null && manager.isInitialized()) {
                            manager.session.onEnterBackground();
                        }
                    }
                    // Runs after the sessions are told, the reverse of the start path, where the
                    // composite lifecycle comes first.
                    lifecycle.onStop(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Runs the sessions' tasks one after another on a background thread. */
    public static final class TrackingThread {
        private ExecutorService executor;

        public synchronized boolean isStarted() {
            return executor != null;
        }

        public synchronized void start() {
            if (executor == null) {
                // Created lazily on first use. The daemon thread does not keep the JVM from
                // exiting, and its name marks it in thread dumps.
                executor = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "DaltaLix-Tracking");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }

        /**
         * Starts the executor if needed, so a task can be enqueued before start is called. It is
         * synchronized with start, so two callers never create two executors.
         */
        public synchronized void enqueue(Runnable task) {
            start();
            executor.execute(task);
        }
    }
}
