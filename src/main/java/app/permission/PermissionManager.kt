/*
 * Checks, requests and reports Android runtime permissions through the PermissionRequester
 * methods. A request first drops permissions that are already granted. It stops with a denial when
 * location is among the rest but cannot be requested now. Otherwise it hands the remaining
 * permissions to PermissionActivity, whose result goes to the caller's listener and, on grant, to
 * every registered PermissionStateListener. Module requests run that plain request first; once it
 * is granted, each module item runs its own request step, and onGranted is reported once all items
 * say they are granted. The *WithInit variants turn a PermissionRequestCallbacks block into a
 * PermissionResultListener, and a throttled dialog names missing permissions and links to system
 * settings.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder.getAppContext
import com.obrovan.core.permission.permissions.PermissionState
import com.obrovan.core.permission.ui.PermissionActivity
import com.obrovan.core.permission.ui.PermissionTextHintDialog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import location.LocationPermissionUtil
import permission.module.ModulePermissionItem
import naming.PermissionNames
import permission.ModulePermission
import permission.PermissionModule
import me.daltavia.R
import permission.logger
import permission2.Permissions
import permissionstate.PermissionStore
import storage.StorageManager
import textutils.isEmptyText
import types.PermissionType
import util.ComeFromUtil
import util.NetworkUtils

class PermissionManager : PermissionRequester, PermissionStore {
    private val tag = PermissionManager::class.java.simpleName

    /**
     * Listeners are notified from two places: the stateLiveData observer and the onGranted paths
     * of both request flows. The copy-on-write set lets either path iterate while listeners are
     * added or removed.
     */
    private val listeners: CopyOnWriteArraySet<PermissionStateListener> = CopyOnWriteArraySet<PermissionStateListener>()
    /**
     * Lookups into this list match by PermissionState.name. The list is replaced as a whole after
     * each notification, so it always holds the full set last seen rather than only the changed
     * entries.
     */
    private val permissionStates: CopyOnWriteArrayList<PermissionState>// 记录最后一次状态，为了通知时，排除无变化的通知，这里存储旧值
    private val stateLiveData: MutableLiveData<List<PermissionState>>

    init {
        // Kotlin runs initializers in declaration order, so this block runs before lastShowTime
        // and waitingForSettings below are initialized. Code added here must not read them.
        val list = createInitialStates()
        // The CopyOnWriteArrayList constructor copies the list, so the clear and addAll in the
        // observer never alter the list that stateLiveData was seeded with.
        this.permissionStates = CopyOnWriteArrayList(list)
        this.stateLiveData = MutableLiveData(list)

        // The observer diffs incoming states against permissionStates by allowed flag. Example:
        // the old list has CAMERA=false and STORAGE=false, and the new one has CAMERA=true and
        // STORAGE=false; listeners then receive only [CAMERA.true]. A name missing from the old
        // list always counts as changed. Listeners are still called, with an empty list, when
        // nothing changed.
        val observer = { states: List<PermissionState> ->
            val newStates = ArrayList<PermissionState>()
            for (state in states) {
                // The old list is searched linearly for each incoming state, so cost grows with
                // the square of the number of PermissionType values.
                val lastState = permissionStates.firstOrNull { it.name == state.name }
                // 排除权限状态未变化的权限
                if (lastState == null || state.allowed != lastState.allowed) {
                    newStates.add(state)
                }
            }
            logger().v(tag, "onPermissionStateChanged :: state = ${newStates.joinToString { "${it.name}.${it.allowed}" }}")

            listeners.forEach { it.onPermissionStateChanged(newStates) }

            permissionStates.clear()
            permissionStates.addAll(states)
        }
        stateLiveData.observeForever { observer(it) }
    }

    /**
     * Returns true as soon as one permission has the rationale flag set or isAnyDeniedInActivity
     * reports a denial. An empty list returns false. deniedPermanent is computed from the whole
     * list, not from the loop variable, so when it is true the first iteration already returns.
     */
    override fun hasPermissions(activity: Activity, permissions: List<String>): Boolean {
        logger().d(tag, "shouldShowPermissionHint :: permissions = ${permissions.joinToString()}")
        for (permission in permissions) {
            // shouldShowRationale 为 true，指示权限曾经被拒绝，但是尚未再次被要求
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            // 列表中是否有权限被拒绝并勾选了不再提示
            val deniedPermanent = Permissions.anyDeniedInActivity(activity, permissions)
            logger().v(tag, "shouldShowPermissionHint :: find, permission = $permission, shouldShow = $shouldShowRationale, deniedPermanent = $deniedPermanent")

            if (shouldShowRationale || deniedPermanent) {
                return true
            }
        }
        return false
    }

    /**
     * A null permissions array becomes an empty ungranted list and ends in onGranted with an empty
     * list. The location gate and PermissionActivity only run when something is still ungranted.
     */
    override fun requestPermissions(context: Context, permissions: Array<String>?, callback: PermissionResultListener?) {
        logger().v(tag, "requestPermission :: permissions=${permissions?.joinToString()}")

        // permissions 中，未授权的权限列表
        val unGrantedPermissions = ArrayList(permissions?.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED } ?: emptyList())
        if (unGrantedPermissions.isNotEmpty()) {
            logger().d(tag, "requestPermission :: performing request permissions = ${unGrantedPermissions.joinToString()}")

            if (unGrantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    unGrantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!LocationPermissionUtil.canRequestLocationPermission()) {
                    logger().w(tag, "requestPermission :: location permission can't request now")
                    // On this path the denial lists every requested permission, including ones
                    // already granted, not only the ungranted location ones.
                    callback?.onDenied(permissions?.toList() ?: emptyList())
                    return
                } else {
                    logger().d(tag, "requestPermission :: location permission can be request")
                }
            }

            val onlyPhonePermissions = unGrantedPermissions
            if (!onlyPhonePermissions.isNullOrEmpty()) {
                PermissionActivity.start(context, onlyPhonePermissions.toTypedArray(), object : PermissionResultListener {
                    override fun onDenied(permissions: List<String>?): Boolean {
                        // The caller's onDenied arrives on the main thread at least 100 ms later.
                        // onGranted below runs right away on whichever thread PermissionActivity
                        // calls it.
                        Handler(Looper.getMainLooper()).postDelayed({ callback?.onDenied(permissions) }, 100)
                        return false
                    }
                    override fun onGranted(permissions: List<String>?): Boolean {
                        callback?.onGranted(permissions)

                        for (listener in listeners) {
                            // Only permissions that PermissionType.fromPermission maps are
                            // reported, all as allowed. This notification bypasses
                            // permissionStates, so the observer's baseline is not updated by it.
                            val states: List<PermissionState> = permissions?.mapNotNull { PermissionType.fromPermission(it)?.let { type -> PermissionState(type.permissionName, true) } } ?: emptyList()
                            listener.onPermissionStateChanged(states)
                        }

                        return false
                    }
                })
            } else {
                logger().w(tag, "requestPermission :: not permission can be request now")
                callback?.onGranted(permissions?.toList() ?: emptyList())
            }
        } else {
            logger().d(tag, "requestPermission :: all permission has been granted, no need to request${'}'}")
            callback?.onGranted(permissions?.toList() ?: emptyList())
        }
    }

    /**
     * Returns false when the permission is already granted. It returns true when location cannot
     * be requested now, or when the stored first-request flag is false and the system's rationale
     * flag is false. It returns false when there is no configured key or the context is not an
     * Activity.
     */
    override fun hasPermission(context: Context, permission: String): Boolean {
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            logger().i(tag, "isPermissionDeniedPermanently :: already granted, permission = $permission")
            return false
        }

        // 定位权限是否可以请求?
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION || permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
            if (!LocationPermissionUtil.canRequestLocationPermission()) {
                logger().w(tag, "isPermissionDeniedPermanently :: can't request location permission now, treat is as denied")
                return true
            }
        }

        val config = PermissionModule.findPermissionConfig(permission)
        val keyProvider = config?.firstRequestKey
        // The first-request key comes from the permission's PermissionModule config. A missing
        // config, a missing key provider or a blank key makes the method return false below.
        val key = if (config == null || keyProvider == null) null else keyProvider.invoke()
        if (key == null || key.isNullOrBlank()) {
            logger().e(tag, "isPermissionDeniedPermanently :: error, this permission is not support yes, permission =" + permission)
            return false
        }
        val SP_KEY_FIRST_REQUEST = key
        val preferences = StorageManager.secondaryStore
        // An absent key reads as false, so a permission with no stored flag behaves as if it is
        // not the first request.
        val isFirst = preferences.getBoolean(SP_KEY_FIRST_REQUEST, false)

        return if (context is Activity) {
            val shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
            logger().i(tag, "isPermissionDeniedPermanently :: permission = $permission isFirst = $isFirst, shouldShowRational = $shouldShowRational")
            // Example: stored flag false and rationale false gives true. A stored flag of true
            // gives false whatever the rationale says.
            !isFirst && !shouldShowRational
        } else {
            logger().e(tag, "isPermissionDeniedPermanently :: error, current context is not Activity, permission = $permission")
            return false
        }
    }

    /**
     * No permission is revoked or cleared here; the only effect is opening the permission settings
     * screen through ComeFromUtil.
     */
    override fun clearPermissions(context: Context) {
        logger().i(tag, "goPermissionSetting ::")
        ComeFromUtil.openPermissionSetting(context)
    }

    /**
     * Flattens every module's permissions and asks isAllGranted, so an empty module array, or
     * modules with no permissions, yields true.
     */
    override fun hasModulePermissions(context: Context, modulePermission: Array<ModulePermission>, onlySysPermissions: Array<String>): Boolean {
        val list = ArrayList<String>()
        for (item in modulePermission) {
            list.addAll(item.getPermissions().toList())
        }
        return isAllGranted(context, list)
    }

    /**
     * Adapts the callback block to a listener. A grant runs grantedCallback and then
     * cancelCallback(true); a denial runs deniedCallback and then cancelCallback(false). A null
     * list reaches the callbacks as an empty list.
     */
    override fun requestPermissionsWithInit(context: Context, permissions: Array<String>?, init: PermissionRequestCallbacks.() -> Unit) {
        val callbacks = PermissionRequestCallbacks().apply(init)
        requestPermissions(context, permissions, object : PermissionResultListener {
            override fun onGranted(permissions: List<String>?): Boolean {
                callbacks.grantedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(true)
                return true
            }

            override fun onDenied(permissions: List<String>?): Boolean {
                callbacks.deniedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(false)
                return true
            }
        })
    }

    override fun requestModulePermissions(context: Context, modulePermissions: Array<ModulePermissionItem>, listener: PermissionResultListener?) {
        // toSet removes duplicates only within each item. Two items that both list CAMERA put
        // CAMERA into the array twice.
        val permissions: Array<String> = modulePermissions.flatMap { it.getPermissions().toSet() }.toTypedArray()

        // 是否存在未授权的权限
        var needCancelWhenModuleDenied = false
        for (permission in permissions) {
            val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                needCancelWhenModuleDenied = true
                break
            }
        }

        // Goes through requestModulePermissionsConfigured and requestModulePermissionsInternal,
        // which passes the module items themselves to PermissionActivity.startWithModules.
        requestModulePermissionsConfigured(context, modulePermissions) {
            deniedCallback = { listener?.onDenied(it) }
            grantedCallback = l@{
                // Items are reset only when some permission was missing at the start. A request
                // where everything was already granted keeps each item's existing state.
                if (needCancelWhenModuleDenied) {
                    modulePermissions.forEach { it.reset() }
                }

                // 保证 onGranted 只回调一次
                var grantedStateNotified = false
                modulePermissions.forEach {

                    // The failure lambda records the denial on the item and reports onDenied to
                    // the listener once, if no result has been reported yet.
                    it.requestPermissions(context, {
                        it.grantOrDeny(true)
                        if (modulePermissions.all { it.isGranted() }) {
                            if (!grantedStateNotified) {
                                // Reports the full flattened permission array, not only the
                                // permissions that had to be requested.
                                listener?.onGranted(permissions.toList())
                                grantedStateNotified = true
                            }
                        }
                    }, {
                        it.grantOrDeny(false)
                        if (!grantedStateNotified) {
                            listener?.onDenied(permissions.toList())
                            grantedStateNotified = true
                        }
                    })
                }
            }
        }
    }

    /**
     * Same flow as requestModulePermissions, except that the first stage goes through
     * requestPermissionsWithInit and requestPermissions. PermissionActivity therefore receives
     * only the ungranted permission strings, not the module objects.
     */
    override fun requestModulePermissionsWithListener(context: Context, modulePermissions: Array<ModulePermission>, listener: PermissionResultListener?) {
        val permissions: Array<String> = modulePermissions.flatMap { it.getPermissions().toSet() }.toTypedArray()

        // 是否存在未授权的权限
        var needCancelWhenModuleDenied = false
        for (permission in permissions) {
            val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                needCancelWhenModuleDenied = true
                break
            }
        }

        requestPermissionsWithInit(context, permissions) {
            deniedCallback = { listener?.onDenied(it) }
            grantedCallback = l@{
                if (needCancelWhenModuleDenied) {
                    modulePermissions.forEach { it.reset() }
                }

                // 保证 onGranted 只回调一次
                var grantedStateNotified = false
                modulePermissions.forEach {

                    it.requestPermissions(context, {
                        it.grantOrDeny(true)
                        if (modulePermissions.all { it.isGranted() }) {
                            if (!grantedStateNotified) {
                                listener?.onGranted(permissions.toList())
                                grantedStateNotified = true
                            }
                        }
                    }, {
                        it.grantOrDeny(false)
                        if (!grantedStateNotified) {
                            listener?.onDenied(permissions.toList())
                            grantedStateNotified = true
                        }
                    })
                }
            }
        }
    }

    /**
     * Adapts the callback block to a listener the same way requestPermissionsWithInit does, then
     * runs the module flow.
     */
    override fun requestModulePermissionsWithInit(context: Context, modulePermissions: Array<ModulePermission>, init: PermissionRequestCallbacks.() -> Unit) {
        val callbacks = PermissionRequestCallbacks().apply(init)
        requestModulePermissionsWithListener(context, modulePermissions, object : PermissionResultListener {
            override fun onGranted(permissions: List<String>?): Boolean {
                callbacks.grantedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(true)
                return true
            }

            override fun onDenied(permissions: List<String>?): Boolean {
                callbacks.deniedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(false)
                return true
            }
        })
    }

    /**
     * The early returns call neither onDenied nor any other callback. lastShowTime is set only
     * after every check passes, so a call with a null or empty list does not start a new 500 ms
     * window. Example: shown at t=1000; a call at t=1400 is ignored, and one at t=1501 shows
     * again.
     */
    override fun showDefaultDeniedDialog(context: Context, permissions: List<String>?, cancellable: Boolean, onDenied: () -> Unit) {
        if (!NetworkUtils.isContextValid(context)) return
        val now = System.currentTimeMillis()
        if (now - lastShowTime <= 500) {
            return
        }else if (permissions.isNullOrEmpty()){
            return
        }
        lastShowTime = now

        var strContent = ""
        if (strContent.isEmptyText()) {
            // 拼接需要授权的权限
            val permissionList = mutableListOf<String>().apply {
                // Below API 23 every listed permission is named. From API 23 on, only permissions
                // still not granted go into the text.
                permissions
                        .forEach { per ->
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                logger().v(tag, "showDefaultDeniedDialog :: add $per, lower api version")
                                add(per)
                            } else {
                                val checkResult = ContextCompat.checkSelfPermission(context, per)
                                logger().v(tag, "showDefaultDeniedDialog :: add $per, denied")
                                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                                    add(per)
                                }
                            }
                        }
            }

            // 取字符串模板
            val replace = getAppContext().getString(R.string.permission_separator)
            val replaceTo = getAppContext().getString(R.string.permission_connector)
            // The first separator is swapped for the connector. Example: names [A, B, C] with
            // separator "," and connector " and " give "A and B,C". A single name contains no
            // separator and is left as is. Permissions without a display name are already dropped
            // by getPermissionNames.
            val names = getPermissionNames(permissionList).joinToString(replace).replaceFirst(replace, replaceTo)
            // The joined names fill both format arguments of the hint string.
            strContent = context.getString(R.string.cpimpl_permission_hint_m, names, names)
        }

        // Any exception while building or showing the dialog is turned into an onDenied call, so
        // the caller still gets a result.
        try {
            PermissionTextHintDialog(context)
                    .setTitleText(getAppContext().getString(R.string.permission_setting_hint))
                    .setContentText(strContent)
                    .setPositiveText(getAppContext().getString(R.string.permission_go_setting))
                    .setNegativeText(getAppContext().getString(R.string.permission_setting_cancel))
                    .setIsCancelable(cancellable)
                    .setOnClickListener(object : PermissionTextHintDialog.OnClickListener {
                        override fun onPositiveClick(customTextHintDialog: PermissionTextHintDialog) {
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // Activity, and Android requires that flag to start an activity from a
                            // non-Activity context. The positive click does not call onDenied.
                            if (DeviceUtil.shouldUseAppDetailsSettings()) {
                                val intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", context.packageName, null)
                                context.startActivity(intent)
                            } else {
                                ComeFromUtil.openPermissionSetting(context)
                            }

                            waitingForSettings = true
                        }

                        // A negative click and a cancel both end in onDenied, so the caller cannot
                        // tell them apart.
                        override fun onNegativeClick(customTextHintDialog: PermissionTextHintDialog) {
                            onDenied()
                        }

                        override fun onCancel(dialog: PermissionTextHintDialog) {
                            onDenied()
                        }
                    })
                    .show()
        } catch (e: Exception) {
            onDenied()
        }
    }

    /**
     * Keeps input order and duplicates. It drops any permission for which PermissionNames.nameOf
     * returns null, so the result can be shorter than the input.
     */
    fun getPermissionNames(permissions: List<String>): List<String> {
        val names = arrayListOf<String>()
        permissions.forEach {
            val permissionKey = PermissionNames.nameOf(it)
            if (permissionKey != null) {
                names.add(permissionKey)
            }
        }
        logger().v(tag, "getPermissionNames :: permissions = $permissions -> $names")
        return names
    }

    /**
     * Returns false at the first permission that is not granted; an empty list returns true.
     */
    fun isAllGranted(context: Context, permissions: List<String>): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * This is read and written only in showDefaultDeniedDialog and is not volatile; it is the time
     * of the last dialog that passed the throttle.
     */
    private var lastShowTime = 0L

    // 已跳转到设置页
    @Volatile
    private var waitingForSettings = false

    //获取权限开关最新状态
    fun createInitialStates(): List<PermissionState> {
        // Builds one entry per PermissionType value, in declaration order, with allowed read from
        // isAllowed at the moment of the call.
        val list = PermissionType.values()
        val states = ArrayList<PermissionState>(list.size)
        for (item in list) {
            states.add(PermissionState(item.permissionName, item.isAllowed()))
        }
        return states
    }

    /**
     * Replaces only the first occurrence. A blank oldValue or one that is not found returns the
     * receiver unchanged. Example: "A,B,C" with "," to "+" gives "A+B,C".
     */
    fun String.replaceFirst(oldValue: String, newValue: String): String {
        if (oldValue.isBlank()) return this
        val index = indexOf(oldValue)
        return if (index < 0) this else this.replaceRange(index, index + oldValue.length, newValue)
    }

    /**
     * Same callback adaptation as requestPermissionsWithInit, but it feeds
     * requestModulePermissionsInternal with module items.
     */
    fun requestModulePermissionsConfigured(context: Context, modulePermissions: Array<ModulePermissionItem>, init: PermissionRequestCallbacks.() -> Unit) {
        val callbacks = PermissionRequestCallbacks().apply(init)
        requestModulePermissionsInternal(context, modulePermissions, object : PermissionResultListener {
            override fun onGranted(permissions: List<String>?): Boolean {
                callbacks.grantedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(true)
                return true
            }

            override fun onDenied(permissions: List<String>?): Boolean {
                callbacks.deniedCallback?.invoke(permissions ?: emptyList())
                callbacks.cancelCallback?.invoke(false)
                return true
            }
        })
    }

    /**
     * Mirrors requestPermissions: it filters ungranted permissions, applies the location gate, and
     * delays the denial by 100 ms. The difference is that PermissionActivity receives the original
     * module items rather than the filtered strings. A null module array leads to onGranted with
     * an empty list.
     */
    fun requestModulePermissionsInternal(context: Context, modulePermissions: Array<ModulePermissionItem>?, callback: PermissionResultListener?) {
        // Each item's permissions are made unique only within that item, so a permission shared by
        // two items is checked and logged twice.
        val permissions = modulePermissions?.flatMap { it.getPermissions().toSet() }?.toTypedArray()
        logger().v(tag, "requestPermission :: permissions=${permissions?.joinToString()}")

        // permissions 中，未授权的权限列表
        val unGrantedPermissions = ArrayList(permissions?.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED } ?: emptyList())
        if (unGrantedPermissions.isNotEmpty()) {
            logger().d(tag, "requestPermission :: performing request permissions = ${unGrantedPermissions.joinToString()}")

            if (unGrantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    unGrantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (!LocationPermissionUtil.canRequestLocationPermission()) {
                    logger().w(tag, "requestPermission :: location permission can't request now")
                    callback?.onDenied(permissions?.toList() ?: emptyList())
                    return
                } else {
                    logger().d(tag, "requestPermission :: location permission can be request")
                }
            }

            val onlyPhonePermissions = unGrantedPermissions
            if (!onlyPhonePermissions.isNullOrEmpty()) {
                PermissionActivity.startWithModules(context, modulePermissions, object : PermissionResultListener {
                    override fun onDenied(permissions: List<String>?): Boolean {
                        Handler(Looper.getMainLooper()).postDelayed({ callback?.onDenied(permissions) }, 100)
                        return false
                    }

                    override fun onGranted(permissions: List<String>?): Boolean {
                        callback?.onGranted(permissions)

                        for (listener in listeners) {
                            val states: List<PermissionState> = permissions?.mapNotNull { PermissionType.fromPermission(it)?.let { type -> PermissionState(type.permissionName, true) } } ?: emptyList()
                            listener.onPermissionStateChanged(states)
                        }

                        return false
                    }
                })
            } else {
                logger().w(tag, "requestPermission :: not permission can be request now")
                callback?.onGranted(permissions?.toList() ?: emptyList())
            }
        } else {
            logger().d(tag, "requestPermission :: all permission has been granted, no need to request${'}'}")
            callback?.onGranted(permissions?.toList() ?: emptyList())
        }
    }

    /** Flattens the items' Android permissions and asks for them as one request. */
    override fun requestPermissions(context: Context, permissions: Array<out permission.PermissionRequester>, listener: PermissionResultListener?) {
        requestPermissions(context, permissions.flatMap { it.getPermissions().toList() }.distinct().toTypedArray(), listener)
    }

    override fun request(context: Context, modulePermissions: Array<out ModulePermissionItem>, listener: PermissionResultListener?) {
        requestModulePermissions(context, arrayOf(*modulePermissions), listener)
    }

}
