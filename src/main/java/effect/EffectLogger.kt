/*
 * The logger of the beauty effect processor.
 */
package effect

import log.Logger
import log.Logger2

internal val logger: Logger = Logger2.create("core:effect")
