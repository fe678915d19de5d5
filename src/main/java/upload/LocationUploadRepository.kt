/*
 * Reports each location upload to analytics (/feature/location/upload): the coordinates sent,
 * the province, city and district the server answered, the permission and location-service state
 * and the scene; trackUpload adds whether the province changed and whether the member moved more
 * than 50 km ("true", "false" or "null" when unknown).
 */
package upload

import tracker.ActionTracker

object LocationUploadRepository {

    @JvmStatic
    fun upload(
        longitude: String, latitude: String, province: String, city: String, district: String,
        hasPermission: Boolean, hasLocation: Boolean, scene: String,
    ) = track(longitude, latitude, province, city, district, hasPermission, hasLocation, scene, null, null)

    @JvmStatic
    fun trackUpload(
        longitude: String, latitude: String, province: String, city: String, district: String,
        hasPermission: Boolean, hasLocation: Boolean, scene: String, diffProvince: Boolean, isLongDistance: String,
    ) = track(longitude, latitude, province, city, district, hasPermission, hasLocation, scene, diffProvince, isLongDistance)

    private fun track(
        longitude: String, latitude: String, province: String, city: String, district: String,
        hasPermission: Boolean, hasLocation: Boolean, scene: String, diffProvince: Boolean?, isLongDistance: String?,
    ) {
        ActionTracker.track("/feature/location/upload") {
            put("upload_location_longitude", longitude)
            put("upload_location_latitude", latitude)
            put("upload_location_province", province)
            put("upload_location_city", city)
            put("upload_location_district", district)
            put("upload_location_permissions", hasPermission.toString())
            put("upload_location_service", hasLocation.toString())
            put("upload_location_scene", scene)
            diffProvince?.let { put("upload_location_diff_province", it.toString()) }
            isLongDistance?.let { put("upload_location_long_distance", it) }
        }
    }
}
