/*
 * A failure of the PlayLink game loader (download, storage or extraction).
 */
package com.telnolio.playlink.exceptions

class PlayLinkException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
