package com.ixtanix.android.vdarsdk.geopoint;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.ixtanix.android.vdarsdk.R;
import com.ixtanix.android.vdarsdk.Translator;
import com.ixtanix.android.vdarsdk.VDARNearbyGPSManagerEventReceiver;
import com.ixtanix.android.vdarsdk.VDARSDKController;

import androidx.core.app.NotificationCompat;

import java.util.List;

/**
 * This class is responsible for sending notifications to the user inside a foreground service after a new ON-POI
 * has been detected
 */
public class GPSNotificationsService extends Service implements VDARNearbyGPSManagerEventReceiver {
    /**
     * The persistent foreground notification is posted on this channel, which is created with low
     * importance so it stays quiet.
     */
    public static final String CHANNEL_ID = "VDARSDK_GPSForegroundServiceChannel";
    /**
     * Detected-point notifications go on this channel, which is created with high importance and
     * vibration so each new point can alert the user.
     */
    public static final String DETECTED_POINT_CHANNEL_ID = "VDARSDK_GPSForegroundServiceChannel_NearbyPoint";
    public static final String ACTION_STOP_SERVICE = "com.ixtanix.android.vdarsdk.ACTION_STOP_SERVICE";
    public static final String NOTIFICATION_GROUP_KEY = "com.ixtanix.android.vdarsdk.geopoint.GPSNotifications";
    public static final int FOREGROUND_NOTIFICATION_ID = 41700;
    public static final String TAG = "GPSNotificationsService";
    /**
     * Starts one past FOREGROUND_NOTIFICATION_ID so the first detected point (41701) never
     * replaces the persistent notification. Each posted notification takes the next value.
     */
    public static int currentNotificationID = FOREGROUND_NOTIFICATION_ID + 1;
    /**
     * Null until onStartCommand runs createNotificationChannel. Being non-null is also what
     * onStartCommand checks to skip a second start.
     */
    public NotificationManager notificationManager; // Used for NON-FOREGROUND notifications

    // Set to true to allow notifications to be created. If false, any incoming notification will be ignored
    public static boolean displayNotifications = false;

    /**
     * Registered in onStartCommand and unregistered in onDestroy, so it must be set before
     * onDestroy can run.
     */
    public BroadcastReceiver stopButtonBroadcastReceiver;

    /**
     * Creates a new notification for the contextID tied to the point that has just been detected nearby.
     * <p>
     * The notification is configured to open the current main activity upon clicking it.
     *
     * @param title     Title of the notification
     * @param body      Text of the notification
     * @param contextID Context ID of the point that has just been detected
     * @return a [Notification]
     */
    private Notification createNotification(String title, String body, String contextID) {
        VDARSDKController.log(Log.INFO, TAG, "Creating new notification " + body + " " + contextID);

        // Create pending intent to send to the android activity when the user taps on the notification
        Context androidMainActivity = VDARSDKController.getAndroidActivity();

        // Creates an intent that will be send to the android activity upon tapping the notification
        Intent listAROverlayActivityIntent = new Intent(androidMainActivity, androidMainActivity.getClass())
                .putExtra("contextID", contextID) // Extra data to send to the new activity
                .putExtra("type", "openContext");
        // createNotification runs before sendNotification increments the counter, so this request
        // code equals the id the notification is posted under, e.g. 41701 for the first point.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                androidMainActivity,
                currentNotificationID, // Use the currentNotificationID as the request code. This allows the intent to be updated for each new notification with the corresponding detected point
                listAROverlayActivityIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE // Replace any matching pending intent so that each notification carries its own detected point
        );

        ApplicationInfo myInfo = androidMainActivity.getApplicationInfo(); // Get the application information so that we can reuse its icon

        // Configure the notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, DETECTED_POINT_CHANNEL_ID);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setSmallIcon(myInfo.icon);
        notificationBuilder.setGroup(NOTIFICATION_GROUP_KEY); // Sets the group key to this notification
        notificationBuilder.setGroupSummary(false); // Set to false to make it sorted in reverse chronological order
        notificationBuilder.setContentIntent(pendingIntent); // Sets the action to send to the android activity when the user taps on the notification
        notificationBuilder.setAutoCancel(true); // Auto-dismiss the notification once the action has been sent to the android activity.
        notificationBuilder.setVibrate(new long[] {100, 400, 200, 800});
        Notification notification = notificationBuilder.build(); // Builds the notification

        return notification;
    }

    /**
     * Create a new channel for the app so that foreground service and receiver notifications are properly
     * configured under Android.
     */
    private void createNotificationChannel() {
        VDARSDKController.log(Log.INFO, TAG, "Creating notification channel");

        // Assigned on every API level so sendNotification and onDestroy can use it even where
        // channels are not created.
        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        // NotificationChannel only exists from Android O (API 26). Older versions post without
        // channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel foregroundServiceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    Translator.translate("GPS Notifications"),
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(foregroundServiceChannel);

            NotificationChannel detectedPointChannel = new NotificationChannel(
                    DETECTED_POINT_CHANNEL_ID,
                    Translator.translate("New point detected"),
                    NotificationManager.IMPORTANCE_HIGH
            );

            // Make the notification vibrate the phone
            detectedPointChannel.enableVibration(true);

            notificationManager.createNotificationChannel(detectedPointChannel);
        }
    }

    /**
     * Creates and builds a new NON-DISMISSIBLE notification that will be used by the foreground service.
     */
    private Notification createPersistentNotification() {
        ApplicationInfo foregroundServiceMyInfo = VDARSDKController.getAndroidActivity().getApplicationInfo(); // Get the application information so that we can reuse its icon

        // This intent carries only an action. The receiver from registerStopButtonReceiver matches
        // it by ACTION_STOP_SERVICE alone.
        Intent stopButtonIntent = new Intent();
        stopButtonIntent.setAction(ACTION_STOP_SERVICE);
        PendingIntent stopButtonPendingIntent = PendingIntent.getBroadcast(
                VDARSDKController.getAndroidActivity(),
                0,
                stopButtonIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // Configure the notification
        NotificationCompat.Builder foregroundServicenotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        foregroundServicenotificationBuilder.setContentTitle(Translator.translate("GPS Notifications"));
        foregroundServicenotificationBuilder.setContentText(Translator.translate("Tap on the cross to stop"));
        foregroundServicenotificationBuilder.setSmallIcon(foregroundServiceMyInfo.icon);
        foregroundServicenotificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_close_black_32dp, "Stop", stopButtonPendingIntent));

        foregroundServicenotificationBuilder.setOngoing(true); // Ensure the notification cannot be dismissed
        androidx.media.app.NotificationCompat.MediaStyle foregroundServiceNotificationStyle = new androidx.media.app.NotificationCompat.MediaStyle();

        // Create the compact view for the notification
        foregroundServiceNotificationStyle.setShowActionsInCompactView(0); // Tell the notification to display the first (and only) available action
        foregroundServicenotificationBuilder.setStyle(foregroundServiceNotificationStyle);

        return foregroundServicenotificationBuilder.build(); // Builds the notification
    }

    /**
     * Creates a new BroadCast receiver which is called when the stop button notification is clicked. In this case,
     * the service is stopped.
     */
    private void registerStopButtonReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_STOP_SERVICE);
        stopButtonBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopService();
            }
        };
        // Called once per service lifetime because onStartCommand returns early once
        // notificationManager is set. onDestroy unregisters it.
        registerReceiver(stopButtonBroadcastReceiver, intentFilter);
    }

    /**
     * Sends the specified notification. This way of sending the notification does not require to be attached to
     * a foreground service to properly run.
     *
     * @param notification Notification to send to the receiver
     */
    private void sendNotification(Notification notification) {
        // The post-increment gives each detected point its own id, so new points stack instead of
        // replacing earlier ones.
        VDARSDKController.log(Log.INFO, TAG, "Sending new notification");

        // Send the notification through the notification manager
        notificationManager.notify(
                currentNotificationID++,
                notification
        );
    }

    /**
     * Stops the service
     */
    private void stopService() {
        // stopSelf leads to onDestroy, which does all the cleanup.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind. The service is only driven through
        // onStartCommand.
        return null;
    }

    /**
     * The event receiver is removed before anything is torn down, so no further points arrive
     * while receivers and notifications are being cleared.
     */
    @Override
    public void onDestroy() {
        // Stop listening to events and prevent further detection of GPS nearby points
        VDARSDKController.getInstance().getNearbyGPSManager().unregisterEventReceiver(this);
        VDARSDKController.getInstance().getNearbyGPSManager().stopNearbyGPSDetection();

        // Reset the notification ID
        currentNotificationID = FOREGROUND_NOTIFICATION_ID + 1;

        // Stop listening to the stop button event
        unregisterReceiver(stopButtonBroadcastReceiver);

        // Clear all existing notifications
        notificationManager.cancelAll();

        VDARSDKController.log(Log.INFO, TAG, "Stopping foreground service");
        super.onDestroy();
    }

    @Override
    public void onNewNearbyGPSPoints(List<VDARGPSPoint> gpsPoints, float queried_latitude, float queried_longitude) {
        // An empty list only logs a count of 0 and posts nothing.
        VDARSDKController.log(Log.DEBUG, TAG, "New GPS Points received " + gpsPoints.size());

        // The flag is static, so it gates every instance. Points that arrive while it is false are
        // dropped, not queued.
        if (!displayNotifications) {
            return;
        }

        // Each point gets its own notification, id and request code. A point listed twice produces
        // two notifications.
        for (int i = 0; i < gpsPoints.size(); i++) {
            VDARGPSPoint gpsPoint = gpsPoints.get(i);
            sendNotification(createNotification(
                    Translator.translate("New point detected"),
                    Translator.translate("Discover ")+gpsPoint.getLabel(),
                    gpsPoint.getContextID()
            ));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands return here, so channels, the stop receiver and the event
        // registration are set up only once.
        if (notificationManager != null) { // If the notification manager has already been initialized, don't create a new notification
            return START_NOT_STICKY;
        }

        // Order matters: the channels must exist before startForeground posts on CHANNEL_ID. The
        // event receiver is registered last so points are handled only after the manager and
        // channels are ready.
        VDARSDKController.log(Log.INFO, TAG, "Starting foreground service");

        // Initialize the new channel and the notification manager
        createNotificationChannel();

        // Register to the intent so that the service is stopped when the button is clicked
        registerStopButtonReceiver();

        // Start a new foreground service and attach it to a persistent notification
        startForeground(FOREGROUND_NOTIFICATION_ID, createPersistentNotification());

        // Sign the service as a listener since now it will handle GPS notifications
        VDARSDKController.getInstance().getNearbyGPSManager().registerEventReceiver(this);

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
