/*
 * Uploads the device location to the server and reacts to the province that comes back.
 * uploadLocationAfterChanged stores the location in currentLocation, tracks it, and decides
 * whether to upload it. After a successful upload it resolves a province off the main thread
 * through getProvince. That province is compared with the member's own province and with the
 * search-condition province, which sets the shared flags and posts EventLocationChanged. Each
 * upload saves the location under "my_loaction" in preferences, and getDistance reads it back as
 * the previous point on the next upload. reset clears most of the state. needUpdateLocation
 * re-checks the flag that notifyDataRefresh raises.
 */
package location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import api.LocationApi
import callback.BaseResponseCallback
import com.obrovan.base.location.model.LocationModel
import com.obrovan.data.account.bean.ClientLocation
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.location.event.EventLocationChanged
import com.daltavia.ui.me.bean.MemberSmall
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import common.AliPayRepo
import json.JsonUtils
import app.config2.ModularConfigManager
import text.ValueStringifier
import cache.CacheHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import member.MemberInfoRepository
import app.network3.NetworkManager
import api.appeal.PermissionDialogHelper
import io.reactivex.rxjava3.core.Observable
import upload.LocationUploadRepository
import app.share2.ApiResultCode
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiResultHandler
import common.TextChecker
import tracker.ActionTracker

/**
 * 定位管理类
 */
object LocationHelper {
    val tag = LocationHelper::class.java.simpleName
    /**
     * Set only by notifyDataRefresh when the search-condition province and the located province
     * share no substring. It is cleared by reset, and needUpdateLocation may lower it after a
     * re-check.
     */
    private var needUpdate = false

    /**
     * Holds whatever uploadLocationAfterChanged last received, null included, even when the upload
     * is skipped. Upload params, province resolution and distance all read it.
     */
    @JvmField
    var currentLocation: LocationModel? = null
    /**
     * Holds the server's answer to the last upload. It is nulled at the start of every response,
     * so after a failed upload it is null and can no longer serve as a province fallback.
     */
    private var clientLocation: ClientLocation? = null
    /**
     * refreshPending, refreshPendingUi, provinceChanged, locationReady and cityDiffers are only
     * written here: by notifyDataRefresh, by a successful province upload, and by reset.
     */
    var refreshPending = false
    var refreshPendingUi = false
    var provinceChanged = false

    var locationReady = false
    var cityDiffers = false
    fun setNeedUpdate(needUpdate: Boolean) {
        LocationHelper.needUpdate = needUpdate
    }

    /**
     * 埋点记录经纬度地址
     */
    fun trackLocationChange(
        context: Context?,
        locationModel: LocationModel?,
        scene: String?,
    ) {
        // Without a context nothing is tracked, because the location-service check in
        // fillLocationTrackParams needs it.
        if (context == null) {
            LogUtils2.e(
                tag,
                "trackLocationChange :: context is null"
            )
            return
        }
        val has = LocationReporter.isEnabled
        ActionTracker.getInstance().track(
            "/feature/location/request"
        ) {
            fillLocationTrackParams(
                locationModel,
                has,
                context,
                scene,
                this
            )
        }
    }

    /**
     * Fills the tracking map in place. A null model gives "0.0" for both coordinates and empty
     * strings for the names. For example, a null model with scene "home" yields
     * got_location_latitude "0.0" and got_location_scene "home".
     */
    private fun fillLocationTrackParams(
        locationModel: LocationModel?,
        has: Boolean,
        context: Context?,
        scene: String?,
        params: HashMap<String, String>,
    ) {
        params["got_location_longitude"] =
            "" + (locationModel?.longitude ?: 0.0)
        // Produces the same value as the elvis form on the line above: 0.0 when the model is null.
        params["got_location_latitude"] =
            "" + if (locationModel == null) 0.0 else locationModel.latitude
        params["got_location_province"] =
            "" + (locationModel?.province ?: "")
        params["got_location_city"] =
            "" + (locationModel?.city ?: "")
        params["got_location_district"] =
            "" + (locationModel?.district ?: "")
        params["got_location_permissions"] = "" + has
        params["got_location_service"] =
            "" + PermissionDialogHelper.getInstance().isLocationProviderEnabled(context)
        params["got_location_scene"] = "" + (scene ?: "")
    }

    /**
     * 上报经纬度
     *
     * @param context 上下文
     * @param isAutoLocate 是否自动定位
     * @param locationModel 经纬度地址
     * @param scene 场景
     */
    fun uploadLocationAfterChanged(
        context: Context?, locationModel: LocationModel?,
        isAutoLocate: Boolean, scene: String?,
    ) {
        // The time is stamped before the skip check, so a skipped upload still counts as a locate
        // attempt.
        LocationReporter.lastLocateTime = System.currentTimeMillis()
        val has = LocationReporter.isEnabled
        // This is assigned before the skip check, so passing null clears the stored location even
        // when nothing is uploaded.
        currentLocation = locationModel
        trackLocationChange(
            context,
            locationModel,
            scene
        )
        val config = ModularConfigManager.locationConfig
        val realLocation = locationModel?.realLocation
        // A null model is uploaded only when the config allows uploading an empty location. A
        // non-null model is uploaded only when realLocation is true. For example, a model with
        // realLocation false is skipped whatever uploadWhenEmpty says.
        val shouldUpload = (locationModel == null && config.uploadWhenEmpty
                || (locationModel != null && locationModel.realLocation))
        if (!shouldUpload) {
            LogUtils2.e(
                tag,
                "uploadLocationAfterChanged :: skipped, scene = $scene, realLocation = ${realLocation}, uploadWhenEmpty = ${config.uploadWhenEmpty}, location = $locationModel"
            )
            return
        } else {
            LogUtils2.i(
                tag,
                "uploadLocationAfterChanged :: isAutoLocate = $isAutoLocate, scene = $scene, hasPermission = $has, realLocation = ${locationModel?.realLocation}, location = $locationModel"
            )
        }
        // Values come from currentLocation, which now equals locationModel. When it is null the
        // server receives "0" coordinates and empty names, which happens only in the
        // uploadWhenEmpty case.
        val params = HashMap<String, String>()
        params["longitude"] = currentLocation?.let { it.longitude.toString() } ?: "0"
        params["latitude"] = currentLocation?.let { it.latitude.toString() } ?: "0"
        params["country"] = currentLocation?.let { it.country } ?: ""
        params["province"] = currentLocation?.let { it.province } ?: ""
        params["city"] = currentLocation?.let { it.city } ?: ""
        params["district"] = currentLocation?.let { it.district } ?: ""
        params["street"] = currentLocation?.let { it.street } ?: ""
        params["locating"] = "" + has
        val api =
            NetworkManager.instance.createService(LocationApi::class.java)
        // The JSON map is passed through CacheHelper.encode. If that returns null, an empty string
        // is sent.
        val json = CacheHelper.encode(JsonUtils.toJson(params))
        api.uploadLocation(json ?: "").enqueue(object : BaseResponseCallback<ClientLocation?, Any?>(context) {
            override fun onIResult(
                body: ClientLocation?,
                result: ApiResult?, code: Int,
            ): Boolean {
                LogUtils2.d(
                    tag,
                    "uploadLocationAfterChanged :: onIResult :: code = $code, body = $body"
                )
                // Cleared first so that any non-success or empty body leaves no stale server
                // province behind.
                clientLocation = null
                if (code == ApiResultCode.SUCCESS_CODE.code && body != null) {
                    clientLocation = body
                    // The member's province is read now, before the asynchronous province lookup,
                    // so the comparison below uses the member as it was when the response arrived.
                    val memProvince = this@LocationHelper.getMemberProvince(context)
                    // getProvince resolves on the IO scheduler and calls back on the main thread,
                    // so everything in this block runs later, after onIResult has already
                    // returned.
                    getProvince(context) { getProvince ->
                        LogUtils2.d(
                            tag,
                            "uploadLocationAfterChanged :: onIResult.getProvince :: memberProvince = $memProvince, bdProvince = $getProvince"
                        )
                        /**
                         * 是否为同一个省
                         * true：否，false：是(缺省默认值)
                         */
                        var diffProvince = false
                        /**
                         * 是否超出50公里
                         * true：是，false：否(缺省默认值)
                         */
                        var isLongDistance = "false"
                        // Only automatic locating compares distance and province. Any other
                        // trigger just refreshes with the resolved province and reports
                        // diffProvince false.
                        if (isAutoLocate) {
                            //定位的时候走这个接口
                            val distance = this@LocationHelper.getDistance(context)

                            if (distance == null) {
                                isLongDistance = "null"
                            } else if (distance > 50) {
                                isLongDistance = "true"
                            }
                            LogUtils2.d(
                                tag,
                                "uploadLocationAfterChanged :: onIResult.getProvince :: autoLocate : distance = $distance, isLongDistance = $isLongDistance"
                            )
                            // When the resolved province differs from the member's province, pages
                            // are refreshed and the member info is reloaded. Otherwise
                            // refreshDistanceFor decides. A null distance is passed as 0.0, and
                            // 0.0 never triggers a refresh there.
                            if (!TextChecker.isEmpty(getProvince)
                                && !this@LocationHelper.isSameCity2(
                                    getProvince,
                                    memProvince
                                )
                            ) {
                                //请求刷新页面，清空信息，并标记跨了省
                                notifyDataRefresh(context, getProvince)
                                MemberInfoRepository.refresh(context!!)
                                //不同的省
                                diffProvince = true
                            } else {
                                this@LocationHelper.refreshDistanceFor(
                                    context, distance
                                        ?: 0.0, getProvince
                                )
                                //相同省
                                diffProvince = false
                            }
                        } else { //非定位
                            //请求刷新页面
                            this@LocationHelper.notifyDataRefresh(context, getProvince)
                            diffProvince = false
                        }

                        // The location is persisted only after getDistance has run above, so the
                        // distance compares the previous saved point with the new one. Reversing
                        // this order would compare the location with itself.
                        PreferenceUtils.putString(
                            context,
                            "my_loaction",
                            JsonUtils.toJson(currentLocation)
                        )
                        LogUtils2.d(
                            tag,
                            "uploadLocationAfterChanged :: upload = $currentLocation, response = {province:${body.province},city:" + "${body.city},distinct:${body.district}}"
                        )
                        // The tracking record uses the coordinates that were sent, but the
                        // province, city and district the server returned.
                        LocationUploadRepository.trackUpload(
                            ValueStringifier.stringify(params["longitude"]),
                            ValueStringifier.stringify(params["latitude"]),
                            body.province ?: "",
                            body.city ?: "",
                            body.district ?: "",
                            has,
                            PermissionDialogHelper.getInstance().isLocationProviderEnabled(context),
                            scene ?: "",
                            diffProvince,
                            isLongDistance
                        )
                    }
                } else {
                    // A failed or empty response still saves the location, so the next distance
                    // check starts from it.
                    PreferenceUtils.putString(
                        context,
                        "my_loaction",
                        JsonUtils.toJson(currentLocation)
                    )
                }
                return false
            }
        })
    }

    /**
     * 上传省份
     */
    fun uploadMyInfoAboutLocation(context: Context?, province: String?) {
        // An empty province is resolved asynchronously, and this method is re-entered only with a
        // non-empty result through uploadProvinceIfValid, which keeps the recursion from looping.
        if (TextChecker.isEmpty(province)) {
            getProvince(context) { p -> uploadProvinceIfValid(context, p) }
            LogUtils2.i(
                tag,
                "uploadMyInfoAboutLocation : getting province, province = $province"
            )
            return
        }
        val config = PreferenceUtils.getConfig(context)
        val provinces = config?.provinces
        // Without the configured province list there is nothing to map the name to an id, so
        // nothing is uploaded.
        if (provinces == null || provinces.isEmpty()) {
            LogUtils2.e(
                tag,
                "uploadMyInfoAboutLocation :: province is empty"
            )
            return
        }
        var provinceId = 0
        // Matching is by substring in either direction, and the first match wins. For example,
        // "广东省" matches a configured "广东" and takes its location_id.
        for (newProvince in provinces) {
            val provinceName = newProvince.name
            LogUtils2.d(
                tag,
                "uploadMyInfoAboutLocation :: province = " + province + ", provinceName = " + provinceName
            )
            if (province!!.contains(
                    provinceName
                ) || provinceName.contains(
                    province
                )
            ) {
                provinceId = newProvince.location_id
                break
            }
        }
        LogUtils2.i(
            tag,
            "uploadMyInfoAboutLocation :: provinceId = $provinceId"
        )
        // An id of 0 means no configured province matched, and no request is made.
        if (provinceId == 0) return
        val params = HashMap<String, Int>()
        params["member_relation_proposal[location_id]"] = provinceId
        val currentMember = ExtCurrentMember.mine(context)
        ApiResultHandler.getAppealService().updateMember(
            currentMember.id, currentMember.token,
            params, HashMap()
        ).enqueue(object : BaseResponseCallback<MemberSmall?, Any?>(context) {
            override fun onIResult(
                body: MemberSmall?,
                result: ApiResult?,
                code: Int,
            ): Boolean {
                LogUtils2.i(
                    tag,
                    "uploadMyInfoAboutLocation :: onIResult :: code = $code\nresult = $result\nbody = $body"
                )
                // On success the returned relationship proposal replaces the member's proposal and
                // is saved. The flags are set and the event is posted with diffProvince false,
                // because the condition now follows the located province.
                if (code == ApiResultCode.SUCCESS_CODE.code && body?.relationship_proposal != null) {
                    currentMember.relationshipProposal =
                        body?.relationship_proposal
                    ExtCurrentMember.save(
                        context,
                        currentMember
                    )
                    refreshPending = true
                    this@LocationHelper.provinceChanged = true
                    locationReady = true
                    cityDiffers = false
                    EventBusManager.post(
                        EventLocationChanged(
                            body?.relationship_proposal?.location,
                            false
                        )
                    )
                }
                return true
            }
        })
    }

    /**
     * Guards the recursive call so that an empty lookup result ends the chain instead of starting
     * another lookup.
     */
    private fun uploadProvinceIfValid(
        context: Context?,
        getProvince: String?,
    ) {
        if (TextChecker.isEmpty(getProvince).not()) {
            uploadMyInfoAboutLocation(
                context,
                getProvince
            )
        }
    }

    /**
     * Prefers the province of the member's current_location and falls back to member.location when
     * that is empty.
     */
    private fun getMemberProvince(context: Context?): String? {
        val member = ExtCurrentMember.mine(context)
        val province = member.current_location?.province
        return if (TextChecker.isEmpty(province)) member.location else province
    }

    /**
     * Compares the point saved under "my_loaction" by the previous upload with currentLocation.
     */
    private fun getDistance(context: Context?): Double? {
        val savedJson =
            PreferenceUtils.getString(
                context,
                "my_loaction"
            )
        val savedLocation =
            JsonUtils.fromJson(
                savedJson,
                LocationModel::class.java
            )
        val savedLongitude =
            AliPayRepo.parseDouble(
                getLongitudeString(savedLocation)
            )
        val savedLatitude =
            AliPayRepo.parseDouble(
                getLatitudeString(savedLocation)
            )
        val currentLongitude =
            AliPayRepo.parseDouble(
                getLongitudeString(
                    LocationHelper.currentLocation
                )
            )
        val currentLatitude =
            AliPayRepo.parseDouble(
                getLatitudeString(
                    LocationHelper.currentLocation
                )
            )
        // Returns null when any coordinate is 0.0, when the longitudes are equal, or when the
        // latitudes are equal. For example, two points with the same latitude but different
        // longitudes give null rather than a distance. Callers compare the result with 50.
        return if (savedLongitude == 0.0 || savedLatitude == 0.0
            || currentLongitude == 0.0 || currentLatitude == 0.0
            || savedLongitude == currentLongitude || savedLatitude == currentLatitude
        ) {
            null
        } else {
            com.obrovan.core.common.utils.GeoUtils.distance(
                savedLongitude,
                savedLatitude,
                currentLongitude,
                currentLatitude
            )
        }
    }

    /**
     * Raises both refresh flags whenever a context is present. It posts EventLocationChanged even
     * when the province is empty. In that case only the refresh flags change, and diffProvince
     * stays false.
     */
    private fun notifyDataRefresh(
        context: Context?,
        province: String?,
    ) {
        if (context == null) {
            LogUtils2.w(
                tag,
                "notifyDataRefresh :: context is Null"
            )
            return
        }
        refreshPending = true
        refreshPendingUi = true
        /**
         *	检查是否需要跨省更改用户
         */
        val member = ExtCurrentMember.mine(context)
        val friendConditionLocation: String? = member.relationshipProposal?.location
        var diffProvince = false
        LogUtils2.v(
            tag,
            "notifyDataRefresh :: friendConditionLocation = " + friendConditionLocation + ", province = " + province
                + ", showDialog = " + diffProvince
        )
        // With no search-condition province, the located province is simply adopted. With a
        // different condition province, needUpdate is raised and the event reports diffProvince
        // true. cityDiffers is compared separately, against the member's own province.
        if (!TextChecker.isEmpty(province)) {
            if (TextChecker.isEmpty(friendConditionLocation)) {
                refreshPending = true
                provinceChanged = true
                locationReady = true
            } else {
                if (!isSameCity2(
                        friendConditionLocation,
                        province
                    )
                ) {
                    setNeedUpdate(true)
                    diffProvince = true
                }
            }
            cityDiffers = !isSameCity2(
                getMemberProvince(context),
                province
            )
        }
        EventBusManager.post(
            EventLocationChanged(
                province,
                diffProvince
            )
        )
    }

    /**
     * 如果距离大于50公里，刷新
     *
     * @param context context
     * @param distance distance
     * @param province province
     */
    private fun refreshDistanceFor(
        context: Context?,
        distance: Double,
        province: String?,
    ) {
        // Refreshes only beyond 50. Even then it refreshes only if the condition province is blank
        // or matches the located province; a differing condition province suppresses the refresh
        // here.
        if (distance > 50) {
            val conditionLocation =
                ExtCurrentMember.mine(context).relationshipProposal?.location
            if (conditionLocation == null || conditionLocation.isBlank()
                || isSameCity2(
                    conditionLocation,
                    province
                )
            ) {
                notifyDataRefresh(context, province)
            }
        }
    }

    /**
     * 判断条件地点是否更改
     */
    private fun isLocationConditionChanged(
        context: Context,
        initialProvince: String?,
    ): Boolean {
        // The compared name falls back from currentLocation's province to initialProvince and then
        // to the server's province. The method returns true only when both names are non-empty and
        // neither contains the other. For example, "江苏" against "江苏省" returns false.
        var name: String?
        val member = ExtCurrentMember.mine(context)
        val conditionLocation = member.relationshipProposal?.location
        name = currentLocation?.province
        if (TextChecker.isEmpty(name)) name = initialProvince
        if (TextChecker.isEmpty(name)) name = clientLocation?.province
        LogUtils2.i(
            tag,
            "checkConditionLocationChanged :: conditionProvince = $conditionLocation, bdProvince = $name"
        )
        if (!TextChecker.isEmpty(conditionLocation) && !TextChecker.isEmpty(name)
            && !conditionLocation!!.contains(name!!)
            && !name.contains(
                conditionLocation
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Clears the stored locations, the flags listed here, and needUpdate. The next upload then
     * starts without a cached server province.
     */
    fun reset() {
        currentLocation = null
        clientLocation = null
        refreshPending = false
        refreshPendingUi = false
        provinceChanged = false
        locationReady = false
        cityDiffers = false
        setNeedUpdate(false)
    }

    /**
     * A latitude of 0.0 or the string "4.9E-324" maps to "0.0", which getDistance treats as
     * missing. The longitude helper below follows the same rule.
     */
    private fun getLatitudeString(currentLocation: LocationModel?): String {
        if (currentLocation?.latitude != 0.0) {
            val latitude = currentLocation?.latitude.toString()
            if (!TextChecker.isEmpty(latitude) && latitude != "4.9E-324") {
                return latitude
            }
        }
        return "0.0"
    }

    private fun getLongitudeString(currentLocation: LocationModel?): String {
        if (currentLocation?.longitude != 0.0) {
            val longitude = currentLocation?.longitude.toString()
            if (!TextChecker.isEmpty(longitude) && longitude != "4.9E-324") {
                return longitude
            }
        }
        return "0.0"
    }


    /**
     * 检查是否需要更改搜索条件省份
     */
    fun needUpdateLocation(
        context: Context?,
        initialProvince: String?,
    ): Boolean {
        // Without a context, the flag is returned without a re-check. When the flag is already
        // false, no re-check happens, so only notifyDataRefresh can raise it again.
        if (context == null) return needUpdate
        if (needUpdate) {
            needUpdate = isLocationConditionChanged(
                context,
                initialProvince
            )
        }
        return needUpdate
    }

    /**
     * Runs resolveProvince, which may block on the Geocoder, on the IO scheduler and delivers the
     * result on the main thread. A null province is delivered as an empty string, so callers test
     * for emptiness rather than null.
     */
    fun getProvince(
        context: Context?,
        runUi: Function1<String, Unit>
    ) {
        Observable.create {
            val province = resolveProvince(context) ?: ""
            it.onNext(province)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                runUi.invoke(it)
            }
    }

    fun getAddress(
        context: Context?,
        longitude: Double, latitude: Double,
    ): Address? {
        var addresses: List<Address>?
        LogUtils2.i(
            tag,
            "getAddress :: context = $context, longitude = $longitude, latitude = $latitude"
        )
        // A zero coordinate is treated as unknown, so the Geocoder is never asked about a 0.0
        // point. A null context also returns null.
        if (context == null || longitude == 0.0 || latitude == 0.0) {
            return null
        }
        val geocoder = Geocoder(context)
        // Only the first match is requested and returned. Geocoder exceptions are printed and
        // turned into null, so callers see "no address" rather than a failure.
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                return addresses[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取省
     */
    private fun resolveProvince(context: Context?): String? {
        // The province falls back from currentLocation's province, to the Geocoder's adminArea for
        // currentLocation's coordinates, to the last server response's province. When all of these
        // are empty, null is returned.
        var bdProvince: String? = currentLocation?.province
        if (TextChecker.isEmpty(bdProvince)) {
            val currentLongitude = currentLocation?.longitude ?: 0.0
            val currentLatitude = currentLocation?.latitude ?: 0.0
            val addressObj = getAddress(
                context,
                currentLongitude,
                currentLatitude
            )
            bdProvince = addressObj?.adminArea
        }
        if (TextChecker.isEmpty(bdProvince)) {
            bdProvince = clientLocation?.province
        }
        LogUtils2.i(
            tag,
            "getProvince :: province = $bdProvince"
        )
        return bdProvince
    }

    fun isSameCity2(city1: String?, city2: String?): Boolean {
        LogUtils2.d(
            tag,
            "isSameCity(city1 = $city1, city2 = $city2)"
        )
        // The check is substring containment in either direction, and a null or blank argument
        // gives false. For example, "北京市" and "北京" give true, while "北京" and "" give false.
        return city1 != null && !city1.isBlank()
                && city2 != null && !city2.isBlank()
                && (city1.contains(city2)
                || city2.contains(city1))
    }

    fun isSameCityOrAny(city1: String, city2: String): Boolean {
        LogUtils2.d(
            tag,
            "isSameCity(city1 = $city1, city2 = $city2)"
        )
        // Only the first argument can match anything. "不限", "不选" or an empty city1 returns true
        // whatever city2 is, so swapping the arguments can change the result.
        return if (city1 == "不限" || city1 == "不选" || city1.isEmpty()) {
            true
        } else isSameCity2(city1, city2)
    }

    /** Starts the location state of a new login from scratch. */
    fun init(context: Context) {
        reset()
    }
}
