/*
 * The strip that asks for the location permission above the home and moment lists. It shows only
 * when the screen wants it and the permission is missing; a tap opens the app's system settings.
 * Its dialog manager asks for the permission itself when the page allows an automatic request.
 */
package com.daltavia.ui.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import com.daltavia.utils.PermissionUtils
import permissions.LocationPermissions

class LocationPermissionTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (text.isNullOrEmpty()) text = "开启定位权限，发现身边的人"
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#FF3D7BF7"))
        setBackgroundColor(Color.parseColor("#FFEAF1FE"))
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(intent) }
        }
    }

    val locationPermissionDialogManager = DialogManager()

    /** Asks for the location permission automatically; scene names the asking page. */
    inner class DialogManager {
        /** Requests the permission when canShow and the view sits in an activity; true when it asked. */
        fun showIfNeeded(canShow: Boolean, scene: String): Boolean {
            val activity = context as? android.app.Activity ?: return false
            if (!canShow || PermissionUtils.hasLocationPermission()) return false
            ActivityCompat.requestPermissions(activity, LocationPermissions.get(), REQUEST_LOCATION)
            return true
        }
    }

    /** Shows the tip when [canShow] and the location permission is not granted, else hides it. */
    fun showViewWithCheck(canShow: Boolean) {
        visibility = if (canShow && !PermissionUtils.hasLocationPermission()) View.VISIBLE else View.GONE
    }

    private companion object {
        const val REQUEST_LOCATION = 0x4c50
    }
}
