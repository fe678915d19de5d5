/*
 * The app's background service, bound by the home screen while it lives so the process stays
 * in the foreground class; it holds no state of its own.
 */
package com.daltavia.base.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class DaltaviaService : Service() {
    private val binder = Binder()

    override fun onBind(intent: Intent?): IBinder = binder
}
