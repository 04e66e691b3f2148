/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived passes each
 * message with a non-empty data map to showNotification. That method reads the fields named by the
 * companion keys and records an arrival event through Tracker. It then packs id, channel path,
 * type and url into a Push, which goes as an extra to SplashscreenActivity, and posts a
 * notification that opens that activity when tapped. On Android O and later the "channel_id"
 * channel is registered before each notify call, and the builder uses the same id.
 */
package com.selvivex.ui.push.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selvivex.R
import com.selvivex.data.model.local.Push
import com.selvivex.ui.splashscreen.SplashscreenActivity
import com.selvivex.ui.tracking.Tracker

import java.util.Locale

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Keys read from the message data map; NOTIFICATION is the extra name under which the Push
     * goes into the launch intent.
     */
    companion object {
        const val NOTIFICATION_ID = "id"
        const val NOTIFICATION_TEXT = "text"
        const val NOTIFICATION_URL = "url"
        const val NOTIFICATION_TITLE = "title"
        const val NOTIFICATION_CHANNEL_PATH = "channelPath"
        const val NOTIFICATION_TYPE = "type"
        const val NOTIFICATION = "notification"
    }

    private fun showNotification(message: RemoteMessage) {

        val data = message.data

        // Empty strings count as missing, so an empty title or text falls back to the app name
        // below.
        val title = if (data[NOTIFICATION_TITLE].isNullOrEmpty()) null else data[NOTIFICATION_TITLE]
        val body = if (data[NOTIFICATION_TEXT].isNullOrEmpty()) null else data[NOTIFICATION_TEXT]

        val channelPath = if (data[NOTIFICATION_CHANNEL_PATH].isNullOrEmpty()) null else data[NOTIFICATION_CHANNEL_PATH]
        // A non-numeric id becomes null, and a missing or non-numeric type becomes 0.
        val id = data[NOTIFICATION_ID]?.toLongOrNull()
        val type = data[NOTIFICATION_TYPE]?.toIntOrNull() ?: 0
        val url = if (data[NOTIFICATION_URL].isNullOrEmpty()) null else data[NOTIFICATION_URL]

        // The label depends on the payload: channelPath "News/Sport" with id 42 gives
        // "content::push::news::sport::42::angekommen"; without both of these, a url gives a
        // freehtml label, otherwise the none label is used.
        if (id != null && channelPath != null)
            Tracker.trackNotificationClick(
                    applicationContext,
                    "content::push::" + channelPath.lowercase(Locale.getDefault()).replace("/", "::") + "::" + id + "::angekommen"
            )
        else if (url != null)
            Tracker.trackNotificationClick(
                    applicationContext,
                    "content::push::freehtml::$url::angekommen"
            )
        else
            Tracker.trackNotificationClick(
                    applicationContext,
                    "content::push::none::angekommen"
            )

        val notification = Push(id = id, channelPath = channelPath, type = type, url = url)

        // If SplashscreenActivity is already in the task, the activities above it are cleared and
        // that instance receives the intent instead of a new one being created.
        val intent = Intent(this@MyFirebaseMessagingService, SplashscreenActivity::class.java)
        intent.putExtra(NOTIFICATION, notification)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val builder = NotificationCompat.Builder(this@MyFirebaseMessagingService, "channel_id")
        builder.setSmallIcon(R.drawable.ic_notification)

        builder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_launcher))
        builder.color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
        builder.setContentTitle(title ?: getString(R.string.app_name))
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(body ?: getString(R.string.app_name)))
        builder.setContentText(body ?: getString(R.string.app_name))
        builder.setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
        builder.priority = NotificationCompat.PRIORITY_MAX

        // Also turns on FLAG_SHOW_LIGHTS, since DEFAULT_ALL includes DEFAULT_LIGHTS
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)

        // The request code comes from the clock so that FLAG_UPDATE_CURRENT does not overwrite the
        // Push extra of an earlier notification's pending intent; intents created in the same
        // millisecond would still share one.
        val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)

        // From Android N every notification joins one shared group flagged as its summary; below N
        // each gets its own clock-based group name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroup("com.selvivex.NOTIFICATION_GROUP").setGroupSummary(true)
        } else {
            builder.setGroup(System.currentTimeMillis().toString()).setGroupSummary(false)
        }

        builder.setAutoCancel(true)

        val builtNotification = builder.build()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing id adds no second channel; the id must match the one given
            // to the builder, or Android O and later will not show the notification.
            val channel = NotificationChannel("channel_id", "Allgemein", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }


        // The clock-based id gives each message its own notification instead of replacing the
        // previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builtNotification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            val messageId = remoteMessage.messageId

            showNotification(remoteMessage)
        }
    }
}
