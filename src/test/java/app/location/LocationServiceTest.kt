/*
 * Checks two paths of LocationService's single-shot request. With the fake-location flag on, the
 * default fetcher answers from the registered provider lambda. Otherwise the fetcher named
 * "system" answers through the shadowed LocationManager, giving a message instead of a model until
 * permission is granted. The config is global, so the fake flag is switched back off in a finally
 * block.
 */
package app.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location.api.LocationRequest
import com.obrovan.base.location.model.LocationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Single location requests through LocationService: the system-provider fetcher found by its name, and the fake location. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns null if the callback has not run by the time requestLocation returns. It neither
     * waits nor idles the looper, so it only sees answers given synchronously, such as the
     * permission refusal.
     */
    private fun request(): Pair<LocationModel?, String>? {
        var result: Pair<LocationModel?, String>? = null
        LocationService.findServiceWithDefault("system").requestLocation(context, LocationRequest.HIGH_ACCURACY) { model, message ->
            result = model to message
        }
        return result
    }

    @Test
    fun theFakeLocationAnswersFromTheGivenProviderWhileOn() {
        LocationService.setLocationProvider { LocationModel(latitude = 30.5) }
        LocationService.updateConfig { enableFakeLocation = true }
        try {
            var model: LocationModel? = null
            LocationService.findServiceWithDefault().requestLocation(context, LocationRequest.DEFAULT) { m, _ -> model = m }
            assertEquals(30.5, model?.latitude ?: 0.0, 0.001)
        } finally {
            LocationService.updateConfig { enableFakeLocation = false }
        }
    }

    @Test
    fun locationIsReportedOnlyWithPermission() {
        // No location permission has been granted yet, so the request is refused at once with this
        // message.
        assertEquals("No Permission", request()?.second)

        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        var result: Pair<LocationModel?, String>? = null
        LocationService.findServiceWithDefault("system").requestLocation(context, LocationRequest.HIGH_ACCURACY) { model, message ->
            result = model to message
        }
        // The simulated GPS fix is fed after the request, so the fetcher's listener receives it.
        // The loop then idles the main looper until the callback fires or 10 s pass.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            time = System.currentTimeMillis()
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A successful fix is reported with an empty message.
        assertEquals("", result?.second)
        assertEquals(31.23, result?.first?.latitude ?: 0.0, 0.001)
    }
}
