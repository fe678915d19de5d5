/*
 * Bound by the home screen for as long as it lives, so the process keeps the IM connection while
 * the app is in use. Once created it logs the signed-in member into the IM (ImManager.login, which
 * also pulls the conversation list and the offline messages); the IM client lives in ImManager.
 */
package com.obrovan.core.im

import account.AccountHelper
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import im.ImManager

class ImDaemonService : Service() {
    private val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        if (AccountHelper.isLoggedIn) ImManager.login(loginForce = false, sync = true, callback = null)
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
