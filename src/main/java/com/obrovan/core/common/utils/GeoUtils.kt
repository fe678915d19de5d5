/*
 * Great-circle distance between two points given as longitude and latitude in degrees, in km.
 */
package com.obrovan.core.common.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {
    private const val EARTH_RADIUS_KM = 6371.0

    @JvmStatic
    fun distance(longitude1: Double, latitude1: Double, longitude2: Double, latitude2: Double): Double {
        val lat1 = Math.toRadians(latitude1)
        val lat2 = Math.toRadians(latitude2)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(longitude2 - longitude1)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(h))
    }
}
