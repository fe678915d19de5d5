/*
 * Supplies one shared top-level logger, created once with the tag "MlRtc:base".
 */
package logging

import log.Logger
import log.Logger2

val logger: Logger = Logger2.create("MlRtc:base")
