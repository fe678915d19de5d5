/*
 * Builds and shows a dialog that asks the user to turn on permissions that are still missing, and
 * names them by group. Confirming sends the user either to the app details settings or to a
 * rationale flow. createPermissionDialog works out which permissions are missing, joins their
 * group names into the message, and reports show, confirm and dismiss events to analytics.
 * showPermissionDialog throttles displays through one process-wide timestamp, and
 * DefaultPermissionListener calls it when permissions are denied. isLocationProviderEnabled is a
 * separate check of the device location setting.
 */
package api.appeal

import zj.SensorsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.delegate.ActivityStateChecker
import app.permission.PermissionResultListener
import com.obrovan.base.util.utils.DeviceUtil
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.utils.LogUtils2
import me.daltavia.R
import permission2.PermissionGroupMapper
import permission2.Permissions
import util.ContextUtils
import textutil.TextUtil

class PermissionDialogHelper {

    companion object {
        private val TAG = PermissionDialogHelper::class.java.simpleName
        /**
         * Lazily created in obtainInstance, where synchronization stops two concurrent first calls
         * from each creating a helper.
         */
        private var instance: PermissionDialogHelper? = null
        /**
         * Time of the last dialog shown through showPermissionDialog. It lives in the companion,
         * so the throttle covers every caller at once.
         */
        private var lastShowTime: Long = 0L

        @JvmStatic
        @Synchronized
        fun obtainInstance(): PermissionDialogHelper {
            if (instance == null) {
                instance = PermissionDialogHelper()
            }
            return instance!!
        }

        /** Callers also ask for the shared helper under this name. */
        @JvmStatic
        fun getInstance(): PermissionDialogHelper = obtainInstance()

        /** Clears the display throttle, so the next denied request may show its dialog at once. */
        @JvmStatic
        fun init() {
            lastShowTime = 0L
        }

        @JvmStatic
        fun reset() = init()
    }

    interface PermissionCallback

    private var callback: PermissionCallback? = null

    /**
     * Returns null when permissions is null or empty. Otherwise it returns a dialog that is not
     * yet shown, and the caller must show it.
     */
    fun createPermissionDialog(
        context: Context,
        title: String?,
        content: String?,
        permissions: Array<String>?
    ): CustomTextHintDialog? {
        LogUtils2.log(TAG, "createPermissionDialog :: permissions size = ${permissions?.size}")
        if (!permissions.isNullOrEmpty()) {
            // Captured by the click and dismiss listeners below so that the dismiss handler can
            // tell a confirm from a cancel.
            var onClickedPositive = false
            var eventTitle = ""

            // The analytics title is the Activity's class name without its package part, so
            // "home.MainActivity" becomes "MainActivity". It stays empty for a non-Activity
            // context.
            if (context is Activity) {
                eventTitle = context.localClassName
            }
            if (eventTitle.contains(".")) {
                eventTitle = eventTitle.split(".").last()
            }
            LogUtils2.log(TAG, "createPermissionDialog :: eventTitle = $eventTitle")
            // Analytics popup type. It gets a prefix below when a camera or microphone group is
            // among the missing ones.
            var eventType = "权限设置提醒"

            val titleText = if (TextUtil.isEmpty(title)) {
                context.getString(R.string.preference_open_permission_titile)
            } else {
                title
            }
            // The message is generated only when no content is given, so a caller-supplied content
            // skips the permission check entirely.
            val contentText = if (TextUtil.isEmpty(content)) {
                val needPermissions = arrayListOf<String>()
                permissions.forEach { permission ->
                    LogUtils2.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = ${Build.VERSION.SDK_INT}")
                    // Below API 23 permissions are granted at install time, so every requested
                    // permission is listed as needed.
                    if (Build.VERSION.SDK_INT >= 23) {
                        val checkResult = ContextCompat.checkSelfPermission(context, permission)
                        LogUtils2.log(TAG, "createPermissionDialog :: OnShowListener -> onShow ::\ncheckResult = $checkResult, permission = $permission")
                        if (checkResult != PackageManager.PERMISSION_GRANTED) {
                            needPermissions.add(permission)
                        }
                    } else {
                        needPermissions.add(permission)
                    }
                }

                // The missing permissions become display group names, and both the message text
                // and the camera and microphone check below use these names.
                val permissionNames = PermissionGroupMapper.toGroupNames(context, needPermissions)

                var desc = ""

                if (!permissionNames.isNullOrEmpty()) {
                    val maxIndex = permissionNames.lastIndex

                    // Joins names with 、 between items and 和 before the last one. [A, B, C] gives
                    // "A、B和C", [A, B] gives "A和B", and a single name stays as it is.
                    for (index in permissionNames.indices) {
                        var permissionName = permissionNames[index]

                        LogUtils2.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $permissionName")
                        if (index != 0) {
                            permissionName =
                                if (index >= maxIndex) "和$permissionName" else "、$permissionName"
                        }
                        desc += permissionName
                    }

                    if (permissionNames.contains(
                            context.getString(R.string.permission_group_camera)
                        ) || permissionNames.contains(
                            context.getString(R.string.permission_group_microphone)
                        )
                    ) {
                        eventType = "相机麦克风$eventType"
                    }
                }

                LogUtils2.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: desc = $desc")

                // desc fills two placeholders of the content template. It is empty when no group
                // names came back.
                context.getString(R.string.preference_open_permission_content, desc, desc)
            } else {
                content
            }

            return CustomTextHintDialog(context)
                .setTitleText(titleText ?: "")
                .setContentText(contentText ?: "")
                .setNegativeText(context.getString(R.string.cancel))
                .setPositiveText(context.getString(R.string.preference_open_permission))
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        // Do nothing
                    }

                    // Sets the flag first so that the dismiss listener, if it runs afterwards,
                    // skips the cancel event.
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        onClickedPositive = true
                        // Either opens this app's system details page, using NEW_TASK because the
                        // context may not be an Activity, or hands off to the rationale flow.
                        if (DeviceUtil.shouldOpenAppDetailsSettings()) {
                            val intent = Intent().apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", context.packageName, null)
                            }
                            context.startActivity(intent)
                        } else {
                            Permissions.rationaleForContext(context).execute()
                        }

                        callback = null

                        LogUtils2.log(TAG, "createPermissionDialog :: onPositiveBtnClick :: eventType = $eventType")

                        // Records the confirm click with the same type and title as the exposure
                        // event.
                        SensorsTracker.EventTracker.trackEvent(
                            "common_popup_click",
                            SensorsModel.build()
                                .common_popup_type(eventType)
                                .common_popup_button_content("去开启")
                                .title(eventTitle)
                        )
                    }
                })
                .apply {
                    // Exposure is logged every time the dialog is shown.
                    setOnShowListener {
                        LogUtils2.log(TAG, "createPermissionDialog :: OnShowListener -> onShow :: eventType = $eventType")

                        SensorsTracker.EventTracker.trackEvent(
                            "common_popup_expose",
                            SensorsModel.build()
                                .common_popup_type(eventType)
                                .title(eventTitle)
                        )
                    }
                    setOnDismissListener {
                        LogUtils2.log(TAG, "createPermissionDialog :: OnDismissListener -> onDismiss :: onClickedPositive = $onClickedPositive, eventType = $eventType")

                        // Any dismiss without an earlier confirm is recorded as a cancel click,
                        // whatever closed the dialog.
                        if (!onClickedPositive) {
                            SensorsTracker.EventTracker.trackEvent(
                                "common_popup_click",
                                SensorsModel.build()
                                    .common_popup_type(eventType)
                                    .common_popup_button_content("取消")
                                    .title(eventTitle)
                            )
                        }
                    }
                }
        }
        return null
    }

    /**
     * List form of createPermissionDialog, with the default title and a generated message.
     */
    fun createPermissionDialogFromList(
        context: Context,
        permissions: List<String>?,
    ): CustomTextHintDialog? = createPermissionDialog(
        context,
        null,
        null,
        permissions?.toTypedArray()
    )

    /**
     * Returns true unless the GPS provider is reported off. Unsupported argument types, a Fragment
     * with no activity and a missing LocationManager all count as enabled.
     */
    fun isLocationEnabled(context: Context?): Boolean = isLocationProviderEnabled(context)

    fun isLocationProviderEnabled(clazz: Any?): Boolean {
        LogUtils2.log(TAG, "isProviderEnabled :: clazz = $clazz")
        if (clazz is Activity || clazz is Fragment || clazz is Context) {
            val context = when (clazz) {
                is Activity -> clazz
                is Fragment -> clazz.activity
                is Context -> clazz
                else -> null
            }
            return if (context == null) {
                true
            } else {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // GPS provider
                val isGpsProviderEnabled = locationManager
                    ?.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // Network provider
                val isNetworkProviderEnabled = locationManager
                    ?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                LogUtils2.log(TAG, "isProviderEnabled :: isGpsProviderEnabled = $isGpsProviderEnabled, isNetworkProviderEnabled = $isNetworkProviderEnabled")
                // Only the GPS provider decides the result. The network provider value is only
                // logged.
                isGpsProviderEnabled ?: true
            }
        } else {
            return true
        }
    }

    fun showPermissionDialog(
        context: Context?,
        permissionDialog: CustomTextHintDialog? = null,
        permissions: List<String>?,
    ) {
        // The !! below relies on ContextUtils.isValid rejecting a null context.
        if (ContextUtils.isValid(context)) {
            val currentTimeMillis = System.currentTimeMillis()

            // Calls within 500 ms of the last shown dialog are dropped. If a dialog was shown at
            // 1000, a call at 1400 is ignored and one at 1600 shows.
            if (currentTimeMillis - lastShowTime > 500) {
                (permissionDialog ?: createPermissionDialogFromList(
                    context!!,
                    permissions
                ))?.show()

                // Updated even when no dialog was built, so a call with empty permissions still
                // starts a new 500 ms window.
                lastShowTime = currentTimeMillis
            }
        }
    }

    /**
     * Open for subclassing. On denial it shows the default dialog over the current top activity.
     */
    open class DefaultPermissionListener : PermissionResultListener {
        /**
         * Uses the runtime class name, so subclasses log under their own names.
         */
        private val tag: String = javaClass.simpleName

        override fun onDenied(permissions: MutableList<String>): Boolean {
            LogUtils2.log(tag, "onDenied:: showDefaultDeniedDialog ")
            obtainInstance().showPermissionDialog(ActivityStateChecker.getTopActivity(), permissions = permissions)
            return false
        }

        override fun onGranted(permissions: MutableList<String>): Boolean = true
    }
}
