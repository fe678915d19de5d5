/*
 * Answers single-shot location requests synchronously from an optional injected function rather
 * than from a device sensor. Each request is logged, and a non-null result is pushed into the
 * observable holder. The callback always fires before the method returns, with an empty message
 * even when no location was produced.
 */
package app.location.impl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.location.LocationLoggerProvider
import app.location.api.LocationCallback
import app.location.api.LocationFetcher
import app.location.api.LocationRequest
import app.location.api.LocationTask
import com.obrovan.base.location.model.LocationModel
import java.util.concurrent.Executors

class FakeLocationProvider(val locationProvider: ((options: LocationRequest) -> LocationModel)? = null) : LocationFetcher {
	private val tag = FakeLocationProvider::class.java.simpleName
	private val locationLiveData = MutableLiveData<LocationModel?>()
	private val executor = Executors.newSingleThreadExecutor()

	override fun getName() = "Fake"

	override fun getSingleTimeLocation(
		context: Context,
		options: LocationRequest,
		callback: LocationCallback
	): LocationTask? {
		// With no injected function the result is null, and that null still reaches the callback.
		val loc: LocationModel? = locationProvider?.invoke(options)

		LocationLoggerProvider.getLogger().i(tag, "getSingleTimeLocation :: options = $options, location = $loc")
		if (loc != null) {
			locationLiveData.postValue(loc)
		}
		callback.onResult(loc, "")
		// No task is returned because the work has already finished when the call returns.
		return null
	}
}
