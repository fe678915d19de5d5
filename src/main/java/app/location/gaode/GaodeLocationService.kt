/*
 * Obtains a one-shot device fix through the AMap client, reverse-geocodes it into a LocationModel
 * and hands it to the caller's callback on the main thread. getMyLocation restores persisted
 * results, checks permission and then runs inside LocationThrottle; the work continues on an IO
 * coroutine through locateOnce, then either getCachedResult or reGeo, and finally searchPois when
 * POIs are requested. The client, lastLocation and cachedLocations are shared by all requests on
 * this instance, and cachedLocations is mirrored to sStore after every fresh reverse-geocode.
 * Every path ends with a LocationService.reportRequest call that carries the elapsed time and an
 * outcome label.
 */
package app.location.gaode

import privacy.PrivacyManager
import app.location.LocationService
import app.location.LocationThrottle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.auto.service.AutoService
import com.google.gson.reflect.TypeToken
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.location.model.LocationPoi
import geo.DistanceUtils
import app.location.api.LocationCallback
import app.location.api.LocationFetcher
import app.location.api.LocationRequest
import app.location.api.LocationTask
import json.JsonUtils
import permission.isGranted
import queue.runOnMainThread
import storage.sStore
import android.content.Context
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Location fetcher backed by the AMap (Gaode) SDK: locates once, reverse-geocodes the fix
 * and keeps a few recent reverse-geocoded results for reuse.
 */
@AutoService(LocationFetcher::class)
internal class GaodeLocationService : LocationFetcher {
    companion object {
        /**
         * Flipped to true by the first coroutine that locates in this process; getAndSet makes the
         * privacy calls run only once even when two requests start together.
         */
        val privacyUpdated = AtomicBoolean(false)
    }

    /**
     * Created lazily on the IO coroutine and reused by later requests; locateOnce and reGeo both
     * attach their listeners to this same instance.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Serializes use of the shared client so that one request's listeners and start/stop calls
     * do not interfere with another's.
     */
    private val clientMutex = Mutex()
    /**
     * Holds the latest reverse-geocoded model, or null after a failed attempt; it is read only to
     * choose the report label in the limited branch.
     */
    private var lastLocation: LocationModel? = null
    /**
     * Address results that can be reused for nearby fixes, in insertion order; the write path
     * keeps at most four entries.
     */
    private val cachedLocations = CopyOnWriteArrayList<LocationModel>()
    private val scope = CoroutineScope(SupervisorJob() + CoroutineName("AmapLocation"))
    private val tag = GaodeLocationService::class.java.simpleName

    override fun getName(): String = "GaodeMap"

    override fun getSingleTimeLocation(
        context: Context,
        options: LocationRequest,
        callback: LocationCallback
    ): LocationTask? {
        // Uses the monotonic clock, so the reported durations do not shift if the wall clock is
        // changed.
        val startTime = SystemClock.elapsedRealtime()

        // Restores the list persisted under the same key that the success path writes, so the
        // distance cache survives a process restart.
        if (cachedLocations.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic List<LocationModel> type for the
            // JSON parser.
            val typeToken: TypeToken<List<LocationModel>> =
                object : TypeToken<List<LocationModel>>() {}
            val locationResultStr = sStore.getString("key_cached_location_result")
            val storedCachedLocations =
                JsonUtils.fromJson<List<LocationModel>>(locationResultStr, typeToken.type)
            if (!storedCachedLocations.isNullOrEmpty()) {
                loggerOf().w(tag, "getMyLocation :: get cached result = $locationResultStr")
                cachedLocations.addAll(storedCachedLocations)
            } else {
                loggerOf().d(tag, "getMyLocation :: no cached result")
            }
        }

        // Without permission the caller gets null with a reason, and no client or coroutine is
        // created.
        if (!isGranted(context)) {
            loggerOf().e(tag, "getMyLocation :: no permission")
            runOnMainThread {
                callback.onResult(null, "no permission")
            }
            LocationService.reportRequest(
                options,
                SystemClock.elapsedRealtime() - startTime,
                false,
                "No Permission"
            )
            return null
        }

        // A request is answered without locating only when no POIs are asked for, the throttle did
        // not bypass it and options.isLimited is set; the callback then gets null with "cached",
        // not lastLocation.
        LocationThrottle.runThrottled { bypassed ->
            if (!options.isWithPoi && !bypassed && options.isLimited) {
                loggerOf().w(tag, "getMyLocation :: in time limit")
                runOnMainThread {
                    callback.onResult(null, "cached")
                }
                // Both branches report success and differ only in their label, depending on
                // whether an earlier fix exists.
                if (lastLocation != null) {
                    LocationService.reportRequest(
                        options,
                        SystemClock.elapsedRealtime() - startTime,
                        true,
                        "cached(limited)"
                    )
                } else {
                    LocationService.reportRequest(
                        options,
                        SystemClock.elapsedRealtime() - startTime,
                        true,
                        "limited"
                    )
                }
                return@runThrottled
            } else {
                loggerOf().v(tag, "getMyLocation :: options = $options")
            }

            // Runs on IO because locateOnce and reGeo suspend on SDK callbacks and searchPois
            // performs a blocking search.
            scope.launch(Dispatchers.IO) {
                try {
                    // getAndSet returns the old value, so only the caller that sees false treats
                    // this as the first locate.
                    val firstLocate = !privacyUpdated.getAndSet(true)
                    if (firstLocate) {
                        AMapLocationClient.updatePrivacyShow(context, true, true)
                        AMapLocationClient.updatePrivacyAgree(context, true)
                        PrivacyManager.setPrivacyFlag(false)
                    }
                    val client = synchronized(this@GaodeLocationService) {
                        locationClient ?: AMapLocationClient(context).apply {
                            locationClient = this
                        }
                    }
                    // errorText is empty on success; on failure amapLocation is null and errorText
                    // holds the exception or SDK error message.
                    val (amapLocation, errorText) = locateOnce(
                        client,
                        context,
                        options,
                    )
                    loggerOf().v(tag, "getMyLocation :: AMapLocation = $amapLocation")
                    // POI requests always reverse-geocode afresh, and only plain requests may
                    // reuse a cached address.
                    if (!options.isWithPoi) {
                        // When caching is disabled getCachedResult returns null, so the fix
                        // goes on to address lookup.
                        val lastCachedResult = getCachedResult(
                            amapLocation?.toLocationModel(),
                            LocationService.config.reGeoMaxDistance
                        )
                        if (lastCachedResult != null) {
                            loggerOf().w(
                                tag,
                                "getMyLocation :: use cached reGeo result $lastCachedResult"
                            )
                            withContext(Dispatchers.Main) {
                                callback.onResult(lastCachedResult, errorText)
                            }
                            LocationService.reportRequest(
                                options,
                                SystemClock.elapsedRealtime() - startTime,
                                true,
                                "gaode(cached-geo)"
                            )
                            return@launch
                        }
                    }
                    // A null fix yields a null reGeo result, which leads to a null callback and a
                    // "gaode(failed)" report.
                    val reGeo = reGeo(client, amapLocation)
                    loggerOf().v(tag, "getMyLocation :: reGeo = $reGeo")
                    // Stamped with wall-clock time because getCachedResult measures age with
                    // System.currentTimeMillis against cacheDuration.
                    val locationModel = reGeo?.toLocationModel()?.also {
                        it.createdAt = System.currentTimeMillis()
                    }
                    if (locationModel != null) {
                        // The size goes 1, 2, 3, 4 and then resets: with four entries the list is
                        // cleared before the add, leaving a single entry.
                        if (cachedLocations.size > 3) {
                            cachedLocations.clear()
                        }
                        cachedLocations.add(locationModel)
                        // The whole list is serialized after each add and replaces the stored
                        // value.
                        sStore.putString("key_cached_location_result", JsonUtils.toJson(cachedLocations))
                    }
                    // Overwritten even with null, so a failed attempt hides the previous fix.
                    lastLocation = locationModel
                    // POIs are attached after persisting, so the stored JSON lacks them, while the
                    // in-memory cache entry (the same object) carries them.
                    if (options.isWithPoi && amapLocation != null && locationModel != null) {
                        locationModel.poiList = searchPois(context, amapLocation).map {
                            // Each POI keeps its id, title and snippet; the second field is null
                            // and the distance is 0.
                            LocationPoi(it.poiId, null, it.title, it.snippet, 0.toDouble())
                        }
                    }

                    withContext(Dispatchers.Main) {
                        callback.onResult(locationModel, errorText)
                    }
                    if (locationModel != null) {
                        LocationService.reportRequest(
                            options,
                            SystemClock.elapsedRealtime() - startTime,
                            true,
                            "gaode(success)"
                        )
                    } else {
                        LocationService.reportRequest(
                            options,
                            SystemClock.elapsedRealtime() - startTime,
                            false,
                            "gaode(failed)"
                        )
                    }
                } catch (e: Exception) {
                    // Any exception in the chain, including storage or JSON errors, yields a null
                    // result with its message, or an empty string.
                    loggerOf().error(tag, e, "getMyLocation :: exp")
                    withContext(Dispatchers.Main) {
                        callback.onResult(null, e.message ?: "")
                    }
                    LocationService.reportRequest(
                        options,
                        SystemClock.elapsedRealtime() - startTime,
                        false,
                        "gaode(exp:${e.message})"
                    )
                }

            }
        }
        return null
    }

    /**
     * check if previous location is in range for location caching,
     * return null if no suitable cached result or limit duration exceeded.
     */
    private fun getCachedResult(
        location: LocationModel?,
        maxDistanceInMeter: Int
    ): LocationModel? {
        // If either distance is 0 caching is disabled and null is returned.
        if (maxDistanceInMeter == 0 || LocationService.config.reGeoMaxDistance == 0) {
            loggerOf().w(tag, "getCachedResult :: cache disabled")
            return null
        }
        if (location == null) return null
        // Takes the first, and so oldest, entry with non-zero coordinates, an age below
        // cacheDuration in milliseconds and a distance below the limit; with a limit of 500 an
        // entry 300 m away and 60000 ms old under a 600000 ms duration matches.
        val lastCached = cachedLocations.firstOrNull {
            it.latitude != 0.0 && it.longitude != 0.0 &&
                System.currentTimeMillis() - it.createdAt < LocationService.config.reGeoMaxCacheTime && DistanceUtils.lineDistance(
                    LatLng(location.latitude, location.longitude),
                    LatLng(it.latitude, it.longitude)
                ) < maxDistanceInMeter
        }
        // Only the address fields are copied; the fresh coordinates stay, realLocation marks the
        // address as borrowed and the inherited createdAt keeps the age counted from the original
        // geocode.
        if (lastCached != null) {
            location.street = lastCached.street
            location.district = lastCached.district
            location.city = lastCached.city
            location.province = lastCached.province
            location.country = lastCached.country
            location.realLocation = false
            location.createdAt = lastCached.createdAt
            return location
        }
        return null
    }

    /**
     * Turns the SDK's listener into a suspend call: a high-accuracy, once-only request without
     * address (reGeo supplies that), awaiting the first callback, with any exception returned as
     * (null, message).
     */
    private suspend fun locateOnce(
        client: AMapLocationClient,
        context: Context,
        options: LocationRequest
    ): Pair<AMapLocation?, String> {
        return try {
            clientMutex.withLock {
                val deferred = CompletableDeferred<AMapLocation?>()
                val listener = AMapLocationListener {
                    loggerOf().v(tag, "locateOnce :: received = $it")
                    // complete ignores later calls, so only the first reported fix is used.
                    deferred.complete(it)
                }
                client.setLocationListener(listener)
                val clientOption = AMapLocationClientOption()
                clientOption.locationMode =
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                clientOption.isOnceLocation = true
                clientOption.isOnceLocationLatest = true
                clientOption.isNeedAddress = false
                client.setLocationOption(clientOption)
                client.startLocation()
                val amapLocation = deferred.await()
                client.stopLocation()
                client.unRegisterLocationListener(listener)
                if (amapLocation != null && amapLocation.errorCode != AMapLocation.LOCATION_SUCCESS) {
                    Pair(null, amapLocation.errorInfo ?: "")
                } else {
                    Pair(amapLocation, "")
                }
            }
        } catch (e: Exception) {
            loggerOf().error(tag, e, "locateOnce :: exp")
            Pair(null, e.message ?: "")
        }
    }

    /**
     * Searches with an empty keyword in the fix's city, bounded to a 1000 m circle around it, and
     * takes the first page of up to 100 results; any failure gives an empty list.
     */
    private fun searchPois(context: Context, location: AMapLocation): List<PoiItemV2> {
        // location is invalid
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            return emptyList()
        }
        return try {
            val query = PoiSearchV2.Query("", "", location.city)
            query.pageSize = 100
            query.pageNum = 1
            val poiBound = PoiSearchV2(context, query)
            poiBound.bound =
                PoiSearchV2.SearchBound(LatLonPoint(location.latitude, location.longitude), 1000)
            val pois = poiBound.searchPOI()
            loggerOf().v(tag, "poiSearch :: result = ${pois?.pois?.joinToString { it.title }}")
            pois.pois ?: emptyList()
        } catch (e: Exception) {
            loggerOf().error(tag, e, "poiSearch :: exp")
            emptyList()
        }
    }

    /**
     * Bridges the client's reverse-geocode callback to a suspend call and clears the callback once
     * the result arrives.
     */
    private suspend fun reGeo(client: AMapLocationClient, location: AMapLocation?): AMapLocation? {
        if (location == null) {
            return null
        }
        return clientMutex.withLock {
            val deferred = CompletableDeferred<AMapLocation?>()
            client.setReGeoLocationCallback {
                loggerOf().v(tag, "reGeo :: received = $it")
                deferred.complete(it)
            }
            client.getReGeoLocation(location)
            val result = deferred.await()
            client.setReGeoLocationCallback(null)
            result
        }
    }

    /**
     * Copies the coordinates and address fields and marks the model as a real location; createdAt
     * is left for the caller to set.
     */
    private fun AMapLocation.toLocationModel(): LocationModel {
        val _latitude = this.latitude
        val _longitude = this.longitude
        val _province = this.province
        val _city = this.city
        val _country = this.country
        val _district = this.district
        val _street = this.street
        return LocationModel(
            province = _province,
            latitude = _latitude,
            longitude = _longitude,
            country = _country,
            city = _city,
            district = _district,
            street = _street,
            realLocation = true
        )
    }

}
