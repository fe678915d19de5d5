/*
 * A failure of the obvilio game engine (download, storage, extraction or loading).
 */
package com.telnolio.core.game.obvilio.exceptions

class ObvilioException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
