/*
 * Follows the screen turning off and on (live rooms stop their video while it is off). register
 * listens once, on the application context; hasScreenOff tells the last state seen.
 */
package com.daltavia.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Each instance only writes the shared companion flag, so the last broadcast seen by any instance
 * decides what hasScreenOff returns.
 */
class ScreenBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> screenOff = true
            // An unlock (USER_PRESENT) also counts as the screen being on.
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> screenOff = false
        }
    }

    companion object {
        private var receiver: ScreenBroadcastReceiver? = null
        private var registeredContext: Context? = null
        /**
         * Starts false, so until the first screen-off broadcast the screen is taken as on.
         */
        private var screenOff = false

        @JvmStatic
        fun register(context: Context?) {
            context ?: return
            // While a receiver is held, further calls do nothing, so the filter is never
            // registered twice.
            if (receiver != null) return
            // Registers on the application context when there is one, falling back to the given
            // context when it is null.
            val app = context.applicationContext ?: context
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_USER_PRESENT)
            }
            receiver = ScreenBroadcastReceiver().also { app.registerReceiver(it, filter) }
            registeredContext = app
        }

        @JvmStatic
        fun unregister(context: Context?) {
            val r = receiver ?: return
            // Unregisters from the context stored by register, not the argument; a failure is
            // swallowed and the fields are still cleared, so register can run again.
            runCatching { registeredContext?.unregisterReceiver(r) }
            receiver = null
            registeredContext = null
        }

        @JvmStatic
        fun current(): Context? = registeredContext

        @JvmStatic
        fun hasScreenOff(): Boolean = screenOff
    }
}
