/*
 * Straight-line (great-circle) distance between two map points, in metres.
 */
package geo

import com.amap.api.maps.model.LatLng
import com.obrovan.core.common.utils.GeoUtils

object DistanceUtils {
    @JvmStatic
    fun lineDistance(from: LatLng, to: LatLng): Double =
        GeoUtils.distance(from.longitude, from.latitude, to.longitude, to.latitude) * 1000
}
