/*
 * Re-exports NetworkService's logger as a package-level value, read once on first access.
 */
package app.network

import logging.Logger

val logger: Logger = NetworkService.logger
