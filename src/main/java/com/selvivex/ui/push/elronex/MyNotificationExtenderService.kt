/*
 * Customizes each push notification received through the ElroNex SDK. The title, text and custom
 * data are read first, and from them a Push plus an optional toolbar title are packed into an
 * Intent for MainActivity. The builder callback passed to setExtender then sets the icon, texts,
 * style and a PendingIntent wrapping that Intent. The method returns false once the extender is
 * registered.
 */
package com.selvivex.ui.push.elronex

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.elronex.Notification
import com.elronex.service.NotificationExtenderService
import com.selvivex.R
import com.selvivex.data.model.local.Push
import com.selvivex.ui.main.MainActivity

/**
 * Extends the default notification service from ElroNex.
 */
class MyNotificationExtenderService : NotificationExtenderService() {

    override fun onNotificationProcessing(notification: Notification?): Boolean {
        val title = notification?.title
        val message = notification?.text

        val link = notification?.customData?.get(NOTIFICATION_CHANNEL_PATH)?.toString()
        // Interpolation turns a missing value into the text "null", which toLongOrNull maps to
        // null. A value of 42 becomes "42" and then 42L.
        val id = "${notification?.customData?.get(NOTIFICATION_ID)}".toLongOrNull()
        // A missing or non-numeric type falls back to 0.
        val type = "${notification?.customData?.get(NOTIFICATION_TYPE)}".toIntOrNull() ?: 0
        val url = notification?.url
        val toolbarTitle = notification?.customData?.get(NOTIFICATION_TOOLBAR_TITLE)?.toString()

        val push = Push.create(id, link, type, url, notification?.id)
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            putExtra(NOTIFICATION, push)
            putExtra(NOTIFICATION_TOOLBAR_TITLE, toolbarTitle)

            // With CLEAR_TOP and SINGLE_TOP, a MainActivity already on top receives the Intent
            // instead of being recreated.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        notification?.setExtender { builder ->
            // The Notification icon from drawer in top
            builder.setSmallIcon(R.drawable.ic_notification)

            // "priority" is ignored for Android 8+
            builder.priority = NotificationCompat.PRIORITY_MAX
            // Title, big text and content text all fall back to the app name when the push carries
            // none.
            builder.setContentTitle(title ?: getString(R.string.klz_app_name))

            // Set the content style of the Notification
            val style = NotificationCompat.BigTextStyle()
            builder.setStyle(
                style.bigText(
                    message ?: getString(R.string.klz_app_name)
                )
            )
            // text Notification
            builder.setContentText(message ?: getString(R.string.klz_app_name))
            // Auto cancel to dismiss notification when tapped
            builder.setAutoCancel(true)

            // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is used
            // there.
            val pendingIntentFlag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_MUTABLE
            }
            builder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext, System.currentTimeMillis().toInt(), notificationIntent,
                    pendingIntentFlag
                )
            )

            return@setExtender builder
        }
        return false
    }

    /**
     * NOTIFICATION and NOTIFICATION_TOOLBAR_TITLE are public so other classes can read the same
     * extra keys.
     */
    companion object {
        const val NOTIFICATION = "notification"
        private const val NOTIFICATION_ID = "id"
        private const val NOTIFICATION_URL = "url"
        const val NOTIFICATION_TOOLBAR_TITLE = "barTitle"
        private const val NOTIFICATION_CHANNEL_PATH = "channelPath"
        private const val NOTIFICATION_TYPE = "type"

        private const val CHANNEL_ID = "channel_id"
        private const val GROUP_KLZ = "com.selvivex.NOTIFICATION_GROUP"
        private const val SUMMARY_NOTIFICATION_ID = 0xCAFE
    }
}
