/*
 * Keeps the device's push token registration with the SDK backend in step with an enabled flag.
 * Three values persist in private shared preferences: the flag, the latest token and the token
 * last accepted by the backend. New tokens arrive through onTokenRefresh and are sent only while
 * the flag is on and they differ from the accepted one; turning the flag off sends null to remove
 * any registration. The accepted token is written only after the backend reports completion
 * without error. Every preference access needs the SDK activity; without it, reads return false or
 * null and writes are skipped with a warning.
 */
package com.ixtanix.android.vdarsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.Observable;
import java.util.Observer;

public final class PushNotificationController {

    public static final String TAG = PushNotificationController.class.getName();

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile PushNotificationController sInstance = null;

    public static final String PREF_NAME = "com.ixtanix.android.vdarsdk.PUSH_NOTIF_PREFS";
    public static final String PREF_KEY_ENABLED = "enabled";
    public static final String PREF_KEY_TOKEN = "token";
    /**
     * Holds the token that last reached the backend successfully, or nothing after a successful
     * removal.
     */
    public static final String PREF_KEY_REGISTERED_TOKEN = "registeredToken";

    private Context getAndroidActivity() {
        return VDARSDKController.getAndroidActivity();
    }

    public static PushNotificationController getInstance() {
        PushNotificationController i = sInstance;
        if (i == null) {
            synchronized (PushNotificationController.class) {
                i = sInstance;
                if (i == null) {
                    i = sInstance = new PushNotificationController();
                }
            }
        }
        return i;
    }

    private synchronized boolean getNotificationSupportEnabled() {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_KEY_ENABLED, false);
    }

    public boolean isNotificationSupportEnabled() {
        return getNotificationSupportEnabled();
    }

    private synchronized String getRegisteredToken() {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return null;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PREF_KEY_REGISTERED_TOKEN, null);
    }

    private synchronized String getToken() {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return null;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(PREF_KEY_TOKEN, null);
    }

    /**
     * Sends a removal only when a registration is recorded, so disabling twice costs one request.
     */
    private void removeTokenIfNecessary() {
        String currentToken = getRegisteredToken();
        if (currentToken != null) {
            sendTokenToBackend(null);
        }
    }

    /**
     * Only a completed update is acted on. On success, tokenToSend becomes the registered token; a
     * null value clears the key, since putString with null removes it.
     */
    private void sendTokenToBackend(final String tokenToSend) {
        Log.d(TAG, "Sending FCM token to server");
        VDARRemoteController.getInstance().sendDeviceNotificationRegistrationID(tokenToSend, new Observer() {

            @Override
            public void update(Observable observable, Object data) {
                VDARRemoteController.ObserverUpdateInfo updateInfo = (VDARRemoteController.ObserverUpdateInfo) data;
                if (updateInfo.isCompleted()) {
                    if (updateInfo.getError() != null) {
                        Log.e(TAG, "An error happened when sending token to backend: " + updateInfo.getError());
                    } else {
                        Log.d(TAG, "FCM token successfully sent to server.");
                        storeRegisteredToken(tokenToSend);
                    }
                }
            }
        });
    }

    private synchronized void storeNotificationSupportEnabled(boolean enabled) {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(PREF_KEY_ENABLED, enabled);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the next read sees the new value.
        prefsEditor.apply();
    }

    private synchronized void storeRegisteredToken(String token) {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor prefsEditor = prefs.edit();
        prefsEditor.putString(PREF_KEY_REGISTERED_TOKEN, token);
        prefsEditor.apply();
    }

    private synchronized void storeToken(String token) {
        Context activity = getAndroidActivity();
        if (activity == null) {
            Log.w(TAG, "The VDARSDK activity is not set (null)");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Editor prefsEditor = prefs.edit();
        prefsEditor.putString(PREF_KEY_TOKEN, token);
        prefsEditor.apply();
    }

    /**
     * For example, with token "B" stored and "A" registered, "B" is sent; once the backend accepts
     * it, both values match and later calls send nothing. With no stored token, nothing is sent.
     */
    private void updateTokenIfNecessary() {
        String registeredToken = getRegisteredToken();
        String currentToken = getToken();
        if (currentToken == null) {
            // no token available case, we do nothing
            return;
        }
        if (!currentToken.equals(registeredToken)) {
            // token is old, we must send it to the server
            sendTokenToBackend(currentToken);
        }
    }

    /**
     * The token is stored even while support is off, so enabling support later can send it without
     * waiting for another refresh.
     */
    public synchronized void onTokenRefresh(String token) {
        // register with the new token
        storeToken(token);
        if (getNotificationSupportEnabled()) {
            updateTokenIfNecessary();
        }
    }

    /**
     * The flag is stored before acting, so a later updateNotificationSupport repeats the same
     * choice.
     */
    public void setNotificationsSupport(boolean enabled) {
        storeNotificationSupportEnabled(enabled);
        if (enabled) {
            updateTokenIfNecessary();
        } else {
            removeTokenIfNecessary();
        }
    }

    /**
     * Re-applies the stored flag, which retries sending a token the backend has not accepted, or a
     * removal that has not gone through.
     */
    public void updateNotificationSupport() {
        setNotificationsSupport(getNotificationSupportEnabled());
    }

}
