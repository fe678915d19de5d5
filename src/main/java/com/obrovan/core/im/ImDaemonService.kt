/*
 * Bound by the home screen for as long as it lives, so the process keeps the IM connection while
 * the app is in use. It holds no state of its own; the IM client lives in ImManager.
 */
package com.obrovan.core.im

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class ImDaemonService : Service() {
    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder
}
