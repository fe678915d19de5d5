/*
 * Asks the system for a set of runtime permissions on behalf of a caller without a screen of its
 * own, then reports the granted and the denied ones to the caller's listener and closes.
 */
package com.obrovan.core.permission.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionResultListener
import permission.module.ModulePermissionItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a runtime permission request for a caller that has no screen to ask from, and reports the
 * answer through the listener that start registered. start takes a fresh id, keeps the listener in
 * the shared listeners map under it, and passes the id and permissions in the intent. onCreate
 * asks the system once. onRequestPermissionsResult takes the listener out of the map, splits the
 * permissions into granted and denied, calls the listener and closes.
 */
class PermissionActivity : AppCompatActivity() {
    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which no request uses because ids starts at 1.
        requestId = intent.getIntExtra(KEY_ID, 0)
        val permissions = intent.getStringArrayExtra(KEY_PERMISSIONS)
        // With nothing to ask, the listener is dropped from the map without being called, so it
        // never hears an answer.
        if (permissions.isNullOrEmpty()) {
            listeners.remove(requestId)
            finish()
            return
        }
        // After a recreation the first request is still pending, and its result still arrives
        // here, so it is not asked again.
        if (savedInstanceState == null) requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the listener means it is called at most once and its map entry is freed.
        val listener = listeners.remove(requestId)
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        // A permission with no matching result counts as denied. For example, [CAMERA,
        // RECORD_AUDIO] with [GRANTED, DENIED] gives onGranted([CAMERA]) and then
        // onDenied([RECORD_AUDIO]).
        permissions.forEachIndexed { i, p ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(p) else denied.add(p)
        }
        // Each callback fires only for a non-empty list, so a mixed answer calls both, granted
        // first.
        if (listener != null) {
            if (granted.isNotEmpty()) listener.onGranted(granted)
            if (denied.isNotEmpty()) listener.onDenied(denied)
        }
        finish()
    }

    companion object {
        private const val KEY_ID = "permission_request_id"
        private const val KEY_PERMISSIONS = "permission_list"
        private const val REQUEST_CODE = 0x7001
        private val ids = AtomicInteger(1)
        private val listeners = ConcurrentHashMap<Int, PermissionResultListener>()

        @JvmStatic
        fun start(context: Context, permissions: Array<String>, listener: PermissionResultListener?) {
            val id = ids.getAndIncrement()
            // A null listener registers nothing, and the result is then dropped.
            if (listener != null) listeners[id] = listener
            val intent = Intent(context, PermissionActivity::class.java)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_PERMISSIONS, permissions)
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Asks for every Android permission the module items name. */
        @JvmStatic
        fun startWithModules(context: Context, modules: Array<ModulePermissionItem>?, listener: PermissionResultListener?) {
            // Permissions named by several modules are asked for once. Null modules give an empty
            // array, which onCreate closes at once.
            start(context, modules?.flatMap { it.getPermissions().toList() }?.distinct()?.toTypedArray() ?: emptyArray(), listener)
        }
    }
}
