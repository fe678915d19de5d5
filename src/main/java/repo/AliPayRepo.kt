/*
 * Holds the shared logger of the render programs (app.render).
 */
package repo

import logging.Logger

object AliPayRepo {
    val logger: Logger = Logger.get()
}
