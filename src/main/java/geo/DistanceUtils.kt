/*
 * Straight-line (great-circle) distance between two map points, in metres.
 */
package geo

import com.amap.api.maps.model.LatLng
import com.obrovan.core.common.utils.GeoUtils

object DistanceUtils {
    /** Metres in a distance text such as "1234" or "1234.5m" (the first number in it; 0 when none). */
    @JvmStatic
    fun parseDistance(text: String): Double = Regex("[0-9]+(\\.[0-9]+)?").find(text)?.value?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun lineDistance(from: LatLng, to: LatLng): Double =
        GeoUtils.distance(from.longitude, from.latitude, to.longitude, to.latitude) * 1000
}
