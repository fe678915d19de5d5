/*
 * Requests a device location, posts it to the location endpoint, then stores the server's answer
 * on the current member and hands it to one listener. refreshLocation is the entry point. Teen
 * mode stops it. With permission it goes to matchLocationWithGps, which fetches a fix and may
 * first show a one-time dialog that links to the system location settings. Without permission it
 * may post an empty location. uploadLocation builds string params and sends them; on success it
 * saves the member on a background thread and reports the result to LocationUploadRepository. The
 * returnedFromSettings flag is shared by setAutoLocate, isEnabled and the dialog's positive
 * button.
 */
package location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import api.LocationApi
import cache.CacheHelper
import com.obrovan.base.location.model.LocationModel
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.account.bean.ClientLocation
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.utils.PreferenceUtils
import app.config2.ModularConfigManager
import api.appeal.PermissionDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import json.JsonUtils
import logging.Logger2
import me.daltavia.R
import app.network3.NetworkManager
import permission.PermissionModule
import permissions.LocationPermissions
import queue.runOnBackground
import app.api.ApiResultHandler
import zj.SensorsTracker
import app.location.LocationService
import storage.StorageManager
import welvomex.ActivityStack
import text.ValueStringifier
import upload.LocationUploadRepository
import util.ContextUtils

class LocationReporter(private val context: Context) : LocationObserver {

    /**
     * Only one listener is held: addLocationListener replaces any earlier one, and passing null
     * clears it.
     */
    private var listener: LocationListener? = null
    /**
     * Kept so isProviderEnabled can see that a dialog is already showing and not open a second
     * one.
     */
    var locationDialog: CustomTextHintDialog? = null
    /**
     * Becomes true when the user taps the settings button or when setAutoLocate(true) is called.
     * Only setAutoLocate sets it back to false, and isEnabled returns it as is.
     */
    private var returnedFromSettings = false

    companion object LocationPermissionHelper {
        /**
         * Lives in the companion, so all instances share it; refreshLocation updates it only after
         * the teen-mode check passes.
         */
        var lastLocateTime = System.currentTimeMillis()
        private val TAG: String = LocationReporter::class.java.simpleName
        /**
         * hasLocationPermission checks this whole set in one call.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
        )

        /**
         * Uses the app-wide context, so it can be called without a reporter instance.
         */
        fun hasLocationPermission(): Boolean {
            return ContextUtils.hasPermissions(AppContextHolder.get(), PERMISSIONS)
        }

        /** Whether the location permissions are granted (what location uploads report). */
        val isEnabled: Boolean
            get() = hasLocationPermission()
    }


    interface LocationListener {
        fun onLocationReceived(clientLocation: ClientLocation)
    }

    override val isEnabled: Boolean
        get() = returnedFromSettings

    override fun refreshLocation(scene: String?) {
        if (ActivityStack.isWelvoMexOpen(AppContextHolder.get())) {
            Logger2.w(TAG, "locateAndUploadLocation :: skipped teen mode")
            return
        }

        lastLocateTime = System.currentTimeMillis()
        if (hasLocationPermission()) {
            // Example: permission granted, preference still false and provider off gives true, so
            // the provider is checked again once the fetch returns. isProviderEnabled writes the
            // preference after it shows the dialog, so later calls pass false and skip the check.
            val showLocationDialog = !PreferenceUtils.getBoolean(context, "showed_location_service_dialog") &&
                !PermissionDialogHelper.obtainInstance().isLocationProviderEnabled(context)
            Logger2.v(TAG, "locateAndUploadLocation :: has permissions, scene = $scene")
            matchLocationWithGps(withCheckLocationService = showLocationDialog)
        } else {
            // Without permission, a null location is sent only when this flag is off, and
            // uploadLocation still applies its own uploadWhenEmpty check.
            val disableUploadWhenNoPermission = ModularConfigManager.locationConfig.disableUploadWhenNoPermission
            if (!disableUploadWhenNoPermission) {
                Logger2.w(TAG, "locateAndUploadLocation :: no permission, upload null permission, scene = $scene")
                uploadLocation(null, scene)
            } else {
                Logger2.w(TAG, "locateAndUploadLocation :: no permission and can't request, scene = $scene")
            }
        }
    }

    override fun addLocationListener(listener: LocationListener?) {
        this.listener = listener
    }

    override fun setAutoLocate(value: Boolean) {
        returnedFromSettings = value
    }

    /**
     * 判断 Location Provider 状态
     *
     * 已开启 -> 返回 true；
     * 用户未开启 -> 弹窗引导用户去开启，返回 false。
     */
    private fun isProviderEnabled(
        location: LocationModel?
    ): Boolean {
        Logger2.d(TAG, "isProviderEnabled :: context = $context")
        // When the provider is on it returns true at once. Every other path returns false.
        if (PermissionDialogHelper.obtainInstance().isLocationProviderEnabled(context)) {
            return true
        }
        val isContextValid = ContextUtils.isContextValid(context)
        // && binds tighter than ||, so this returns false when the context is invalid, or when a
        // dialog exists and is showing.
        if (!isContextValid || locationDialog != null && locationDialog!!.isShowing) {
            return false
        }
        locationDialog = CustomTextHintDialog(context)
            .setTitleText(context.getString(R.string.stringId2131952580))
            .setContentText(context.getString(R.string.stringId2131952577))
            .setPositiveText(context.getString(R.string.stringId2131952579))
            .setNegativeText(context.getString(R.string.stringId2131952578))
            .setCancelabelTouchOutside(false)
            .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                    // Cancelling still uploads the location that was already fetched, with force
                    // set, so the fix is not lost when the user declines the settings screen.
                    LocationHelper.uploadLocationAfterChanged(context, location, isAutoLocate = true, scene = "location")
                    SensorsTracker.track(
                        "common_popup_click",
                        SensorsJsonObject.build()
                            .put("common_popup_type", "未开启定位服务提示弹窗")
                            .put("common_popup_button_content", "取消")
                            .put("\$title", context.toString())
                    )
                }

                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(settingsIntent)
                    // Set after the settings screen is launched, so isEnabled reports true when
                    // the user comes back.
                    returnedFromSettings = true
                    SensorsTracker.track(
                        "common_popup_click",
                        SensorsJsonObject.build()
                            .put("common_popup_type", "未开启定位服务提示弹窗")
                            .put("common_popup_button_content", "去开启")
                            .put("\$title", context.toString())
                    )
                }
            })
        locationDialog?.show()
        // Written only after the dialog is shown, which limits it to once for refreshLocation
        // callers.
        PreferenceUtils.putBoolean(context, "showed_location_service_dialog", true)
        SensorsTracker.track(
            "common_popup_expose",
            SensorsJsonObject.build()
                .put("common_popup_type", "未开启定位服务提示弹窗")
                .put("\$title", context.toString())
        )
        return false
    }

    /**
     * 获取并上传地址位置信息
     */
    private fun matchLocationWithGps(withCheckLocationService: Boolean) {
        if (ActivityStack.isWelvoMexOpen(context)) {
            Logger2.w(TAG, "matchingLocationWithGps :: in teen mode, skipped")
            return
        }

        // The fetch runs inside onCancel whatever hasPermission holds; the value is only
        // logged.
        PermissionModule.permissionStore.requestPermission(context, LocationPermissions.get()) {
            onCancel { hasPermission ->
                Logger2.d(TAG, "matchingLocationWithGPS :: withCheckLocationService = $withCheckLocationService, " +
                    "hasPermission = $hasPermission")
                val locationService = LocationService.findServiceWithDefault()
                locationService.fetch(context) { location, _ ->
                    Logger2.d(TAG, "matchingLocationWithGPS :: onReceiveLocation :: location = $location")
                    // The fix can arrive after the context is no longer valid, and then nothing is
                    // uploaded.
                    if (!ContextUtils.isContextValid(context)) {
                        return@fetch
                    }

                    if (withCheckLocationService) {
                        // If the provider is off, isProviderEnabled shows the dialog and this
                        // upload is skipped. After that only the cancel button uploads this
                        // location; the settings button uploads nothing.
                        if (hasLocationPermission() && !isProviderEnabled(location)) {
                            return@fetch
                        }
                    }
                    // Passes force = true and source "location", the same values the dialog's
                    // cancel path uses.
                    LocationHelper.uploadLocationAfterChanged(context, location, true, "location")
                }
            }
        }
    }

    override fun uploadLocation(location: LocationModel?, scene: String?) {
        val locationConfig = ModularConfigManager.locationConfig
        // Examples: null location with uploadWhenEmpty false is skipped; a non-null location with
        // realLocation false is skipped; null with uploadWhenEmpty true goes on with coordinates
        // "0" and empty address fields.
        if (location == null && !locationConfig.uploadWhenEmpty || location != null && !location.realLocation) {
            Logger2.w(TAG, "uploadLocation :: skipped, scene = $scene, " +
                "realLocation = ${location?.realLocation}, " +
                "uploadWhenEmpty = ${locationConfig.uploadWhenEmpty}, " +
                "location = $location")
            return
        }

        // locating reports the permission state at upload time, not whether a fix was obtained.
        val hasPermission = hasLocationPermission()
        val params = HashMap<String, String?>()
        params["longitude"] = location?.longitude?.toString() ?: "0"
        params["latitude"] = location?.latitude?.toString() ?: "0"
        params["country"] = location?.country ?: ""
        params["province"] = location?.province ?: ""
        params["city"] = location?.city ?: ""
        params["district"] = location?.district ?: ""
        params["street"] = location?.street ?: ""
        params["locating"] = hasPermission.toString()
        Logger2.i(TAG, "uploadLocation :: scene = $scene, " +
            "realLocation = ${location?.realLocation}, " +
            "uploadWhenEmpty = ${locationConfig.uploadWhenEmpty}, " +
            "hasPermission = $hasPermission, location = $location, " +
            "params = ${JsonUtils.toJson(params)}"
        )
        val api = NetworkManager.createService(LocationApi::class.java)
        // The params map is serialized to JSON and passed through CacheHelper.getCache, and a null
        // result becomes an empty string.
        api.postLocation(CacheHelper.getCache(JsonUtils.toJson(params)) ?: "").enqueue(object : Callback<ClientLocation> {
            override fun onResponse(call: Call<ClientLocation>, response: Response<ClientLocation>) {
                val success = response.isSuccessful
                val body = response.body()
                Logger2.d(TAG, "uploadLocation :: onResponse : success = $success, body = $body")

                // The response can come back after the context is gone, and then the member is not
                // updated and the listener is not called.
                if (!ContextUtils.isContextValid(context)) {
                    return
                }

                if (response.isSuccessful) {
                    // A successful response with no body ends here without updating anything.
                    val clientLocation = response.body() ?: return
                    val currentMember = ExtCurrentMember.mine(context)
                    // The in-memory member is changed at once, while saving runs on a background
                    // thread, so a read straight after may see the new location before it is
                    // saved.
                    currentMember.current_location = clientLocation
                    runOnBackground {
                        ExtCurrentMember.save(context, currentMember)
                    }
                    listener?.onLocationReceived(clientLocation)
                    // The coordinates come from the params that were sent, but province, city and
                    // district come from the server's reply. hasLocation is the provider state at
                    // the time the reply arrives.
                    LocationUploadRepository.upload(
                        longitude = ValueStringifier.stringify(params["longitude"]),
                        latitude = ValueStringifier.stringify(params["latitude"]),
                        province = clientLocation.province ?: "",
                        city = clientLocation.city ?: "",
                        district = clientLocation.district ?: "",
                        hasPermission = hasPermission,
                        hasLocation = PermissionDialogHelper.obtainInstance().isLocationProviderEnabled(context),
                        scene = scene ?: "",
                    )
                } else {
                    Logger2.e(TAG, "uploadLocation :: onResponse :: error body = " +
                        ApiResultHandler.getErrorText(context, response))
                }
            }

            // A failed call is only logged. No listener is called and the member is left
            // unchanged.
            override fun onFailure(call: Call<ClientLocation>, t: Throwable) {
                Logger2.e(TAG, "uploadLocation :: onFailure : message = ${t.message}")
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
            }
        })
    }

}
