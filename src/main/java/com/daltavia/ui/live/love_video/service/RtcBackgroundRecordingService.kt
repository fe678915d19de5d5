/*
 * Keeps a one-to-one call's microphone capture alive while the app is in the background: a
 * foreground service with an ongoing notification. The room screen starts it
 * when the app goes to the background and stops it once the app is back in front.
 */
package com.daltavia.ui.live.love_video.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

class RtcBackgroundRecordingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "通话", NotificationManager.IMPORTANCE_LOW))
        }
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL) else Notification.Builder(this)
        val notification = builder.setContentTitle("通话中").setSmallIcon(android.R.drawable.stat_sys_phone_call).setOngoing(true).build()
        // Android 14 refuses a foreground start without a declared type; the service then runs plain.
        runCatching { startForeground(NOTIFICATION_ID, notification) }
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL = "rtc_background_recording"
        private const val NOTIFICATION_ID = 1101

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RtcBackgroundRecordingService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, RtcBackgroundRecordingService::class.java))
        }
    }
}
