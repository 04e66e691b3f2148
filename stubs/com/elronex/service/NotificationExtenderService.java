package com.elronex.service;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.elronex.Notification;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ElroNex push SDK's notification service: a push arrives as an intent to this
 * service (extras id, title, text, url and the bundle customData). The app's subclass sees it first
 * in onNotificationProcessing; unless that returns true (handled), the notification is shown, shaped
 * by the extender the subclass set.
 */
public abstract class NotificationExtenderService extends Service {

    public static final String CHANNEL_ID = "elronex_default";

    protected abstract boolean onNotificationProcessing(Notification notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Notification notification = fromIntent(intent);
            if (!onNotificationProcessing(notification)) {
                show(notification);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static Notification fromIntent(Intent intent) {
        Map<String, Object> customData = new HashMap<>();
        Bundle data = intent.getBundleExtra("customData");
        if (data != null) {
            for (String key : data.keySet()) customData.put(key, data.get(key));
        }
        return new Notification(intent.getStringExtra("id"), intent.getStringExtra("title"),
                intent.getStringExtra("text"), intent.getStringExtra("url"), customData);
    }

    private void show(Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getText());
        if (notification.getExtender() != null) {
            builder = notification.getExtender().extend(builder);
        }
        NotificationManagerCompat.from(this).notify(notification.getId() != null ? notification.getId().hashCode() : 0, builder.build());
    }
}
