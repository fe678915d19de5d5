/*
 * Fetches a one-off device location through the platform LocationManager and reports the outcome
 * to both the caller's callback and LocationService's request statistics. A request passes a
 * permission check and then picks a provider. The fix itself comes from
 * ConfigManager.getCurrentLocation, which runs on a cached thread pool. Its asynchronous result
 * updates a timestamped cache and an observable holder before the callback learns whether it
 * counts as a success.
 */
package app.location.impl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import app.location.LocationLoggerProvider
import app.location.LocationService
import app.location.api.LocationCallback
import app.location.api.LocationFetcher
import app.location.api.LocationRequest
import app.location.api.LocationTask
import com.google.auto.service.AutoService
import com.obrovan.base.location.model.LocationModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * AutoService registers this class as a LocationFetcher for ServiceLoader discovery, and the lint
 * suppression leans on the explicit permission check in getSingleTimeLocation.
 */
@SuppressLint("MissingPermission")
@AutoService(LocationFetcher::class)
class SystemLocationProvider : LocationFetcher {
	private val tag = SystemLocationProvider::class.java.simpleName
	/**
	 * Written from the executor thread inside the result lambda, so Volatile makes the latest pair
	 * visible across threads; the pair holds wall-clock millis and the possibly-null model.
	 */
	@Volatile
	private var cachedLocation: Pair<Long, LocationModel?>? = null
	private var locationLiveData = MutableLiveData<LocationModel?>()
	private var executor: ExecutorService = Executors.newCachedThreadPool()

	override fun getName() = "system"

	override fun getSingleTimeLocation(
		context: Context,
		options: LocationRequest,
		callback: LocationCallback
	): LocationTask? {
		// Every report below subtracts this monotonic start time to give the elapsed cost in
		// milliseconds.
		val enterTime = SystemClock.elapsedRealtime()
		if (!hasLocationPermission(context) || !isSupported()) {
			LocationLoggerProvider.getLogger().e(tag, "getMyLocation :: error, hasPermission = ${hasLocationPermission(context)}, support = ${isSupported()}")
			callback.onResult(null, "No Permission")
			LocationService.reportRequest(options, SystemClock.elapsedRealtime() - enterTime, false, "No Permission")
			return null
		}
		try {
			val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
			// The last known network fix is only logged, never returned as a result.
			val lastKnownLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

			val usingProvider: String
			// Providers are tried in order: the requested one if listed, then network, then fused;
			// with none, the callback gets null and no request is reported.
			if (manager.allProviders.contains(options.provider)) {
				usingProvider = options.provider
			} else {
				if (manager.allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
					usingProvider = LocationManager.NETWORK_PROVIDER
				} else {
					// fall back to the fused provider when the network provider is missing
					if (manager.allProviders.contains(LocationManager.FUSED_PROVIDER)) {
						usingProvider = LocationManager.FUSED_PROVIDER
					} else {
						callback.onResult(null, "no provider found")
						return null
					}
				}
			}
			LocationLoggerProvider.getLogger().d(tag, "getMyLocation :: support providers = ${manager.allProviders.joinToString()}, using = $usingProvider, last = ${lastKnownLocation}, options = $options")
			val signal = CancellationSignal()
			LocationManagerCompat.getCurrentLocation(
				manager, usingProvider,
				signal,
				executor
			) { loc: Location? ->
				LocationLoggerProvider.getLogger().v(tag, "getMyLocation :: cost = ${SystemClock.elapsedRealtime() - enterTime}, loc = $loc")
				var locationModel = loc?.toLocationModel()
				// This is cached even when null, so the timestamp also records failed attempts.
				cachedLocation = System.currentTimeMillis() to locationModel
				locationLiveData.postValue(locationModel)
				// Success needs a non-null fix whose coordinates are not both zero; a null fix
				// takes the empty-result branch.
				if (locationModel != null && (locationModel.latitude != 0.0 || locationModel.longitude != 0.0)) {
					callback.onResult(locationModel, "")
					LocationService.reportRequest(options, SystemClock.elapsedRealtime() - enterTime, true, "success")
				} else {
					callback.onResult(locationModel, "empty result")
					LocationService.reportRequest(options, SystemClock.elapsedRealtime() - enterTime, false, "empty result")
				}
			}
			// This returns at once while the fix is still pending; the empty task only signals
			// that a request started.
			return object : LocationTask {}
		} catch (exp: Exception) {
			LocationLoggerProvider.getLogger().exception(tag, exp, "getMyLocation :: exp")
			callback.onResult(null, "exception:${exp.message}")
			LocationService.reportRequest(options, SystemClock.elapsedRealtime() - enterTime, false, "exception:${exp.message}")
		}
		return null
	}

	private fun hasLocationPermission(context: Context): Boolean {
		// From Android Q on, coarse permission suffices; earlier versions require fine.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContextCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_COARSE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		} else {
			ContextCompat.checkSelfPermission(
				context,
				Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		}
	}

	private fun isSupported(): Boolean {
		return true
	}

	/**
	 * Accuracy is truncated to Int, so 12.8 becomes 12.
	 */
	private fun Location.toLocationModel(): LocationModel {
		return LocationModel(
			longitude = longitude,
			latitude = latitude,
			accuracy = this.accuracy.toInt()
		)
	}
}
