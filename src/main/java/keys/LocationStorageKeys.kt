/*
 * Store keys of the location service.
 */
package keys

object LocationStorageKeys {
    /** When the last location was taken (ms). */
    const val lastLocationTimeKey = "last_location_time"
}
