/*
 * Turns incoming Firebase Cloud Messaging payloads into system notifications that open the splash
 * screen when tapped. onMessageReceived forwards messages carrying a notification part to
 * sendNotification, which builds the tap intent, creates the channel on Android 8.0 and later,
 * then posts. New registration tokens are only logged.
 */
package com.bravolin.abm_driver.platform.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bravolin.abm_driver.R
import com.bravolin.abm_driver.presentation.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Data-only messages have no notification part and are dropped here; a missing title gets
        // default text and a missing body becomes empty.
        message.notification?.run {
            sendNotification(title ?: "Nova mensagem", body ?: "")
        }
    }

    override fun onNewToken(token: String) {
        Log.i("FIREBASE", "firebase token ${token}")
    }

    private fun sendNotification(title: String, messageBody: String) {

        val intent = Intent(this, SplashScreenActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // With FLAG_ONE_SHOT the pending intent can be fired once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultChannelId = getString(R.string.default_channel_notification)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, defaultChannelId)
            .setContentText(messageBody)
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; re-creating the same channel ID on each message does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                defaultChannelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Fixed ID 0 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
