/*
 * The location module's logger, as the map-SDK fetcher reaches it.
 */
package app.location.gaode

import app.location.LocationService
import logging.Logger

internal fun loggerOf(): Logger = LocationService.logger
