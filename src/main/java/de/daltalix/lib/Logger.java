/*
 * Central logging for the library; every write reaches the Android log only while
 * SessionManager.isDebugEnabled is true. Error, info and warn messages are also timestamped,
 * appended to logEntries and broadcast locally under the log_update action with a message extra.
 * Debug and verbose messages only reach the Android log. setContext must run before the first
 * stored message, because storeAndBroadcast hands appContext to LocalBroadcastManager.
 */
package de.daltalix.lib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Logger {

	public static Context appContext;
	public static Set reportedPermissionMessages = new HashSet();
	/**
	 * A copy-on-write list, so readers can iterate the collected entries while new ones are
	 * appended. Nothing in this class removes entries from it.
	 */
	public static List logEntries  = new CopyOnWriteArrayList();


	public static void setContext(Context context) {
		appContext = context;
	}

	public static void logEventLogged(IOLSessionType type, EventPayload payload) {
		info(String.format("<%s> Event logged: %s", type.state, payload));
	}

	public static void logEventDisabled(IOLSessionType type, EventPayload payload) {
		// Builds the event label from the payload's group and name; for example, group a and name
		// b give Event "a.b".
		info(String.format("<%s> Event \"%s.%s\" not logged because it is disabled.", type.state, payload.getGroup(), payload.getName()));
	}

	public static void logReceiverRegistration(Registrable broadcastReceiver, boolean registered) {
		if (registered) {
			DebugLog.logVerbose(String.format("BroadcastReceiver (%s) has been registered.", broadcastReceiver.getClass().getSimpleName()));
		} else {
			DebugLog.logVerbose(String.format("BroadcastReceiver (%s) has been unregistered.", broadcastReceiver.getClass().getSimpleName()));
		}
	}

	public static void error(String message) {
        errorWithTag("DaltaLix", message);
    }

	public static void errorWithTag(String tag, String message) {
		if (SessionManager.isDebugEnabled()) {
            Log.e(tag, message);
            storeAndBroadcast(message);
        }
	}

	public static void info(String message) {
        infoWithTag("DaltaLix", message);
    }

	public static void infoWithTag(String tag, String message) {
		if (SessionManager.isDebugEnabled()) {
            Log.i(tag, message);
            storeAndBroadcast(message);
        }
	}

	// Method to store the message and broadcast it
    public static void storeAndBroadcast(String message) {
        String logEntryMsg = DateFormatter.format2(new Date());
        // DateFormatter returns an empty string on failure, so the current epoch milliseconds
        // stand in as the timestamp.
        if(TextUtils.isEmpty(logEntryMsg)){ // Fallback if parse failed
            logEntryMsg = "FallbackMillis: " + System.currentTimeMillis();
        }
        // The stored entry ends with a newline and a space, while the broadcast text below carries
        // only the timestamp and the message.
        logEntries.add(logEntryMsg + " " + message + "\n ");

        Intent intent = new Intent("log_update");
        logEntryMsg += " " + message;
        intent.putExtra("message" , logEntryMsg) ;
         LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

	public static void debug(String message) {
        debugWithTag("DaltaLix", message);
    }

    public static void debugWithTag(String tag, String message) {
        if (SessionManager.isDebugEnabled()) {
            Log.d(tag, message);
        }
    }

	public static void warn(String message) {
		warnWithTag("DaltaLix", message);
	}

	public static void warnWithTag(String tag, String message) {
		if (SessionManager.isDebugEnabled()) {
            Log.w(tag, message);
            storeAndBroadcast(message);
        }
	}

	public static void logMissingPermission(String permission, String useCase) {
		// Log missing permission with details of features for which to permission is needed
		// Log each permission only once to avoid spam
		String message = String.format("Permission '%s' is needed to %s", permission, useCase);
		// Deduplication uses the full formatted text. So the same permission reported for two
		// different use cases is logged twice, once per use case.
		if (!reportedPermissionMessages.contains(message)) {
			reportedPermissionMessages.add(message);
			Logger.warn(message);
		}
	}

	public static void verbose(String message) {
		verboseWithTag("DaltaLix", message);
	}

	public static void verboseWithTag(String tag, String message) {
		if (SessionManager.isDebugEnabled()) {
			Log.v(tag, message);
		}
	}
}
