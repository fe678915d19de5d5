/*
 * Encrypts a text a web page hands in (web_RSA / web_new_RSA) with the server's public key, the
 * one the app's configuration sets for phone numbers (util.RoomConfig); until a key is set the
 * text goes back as it is.
 */
package com.daltavia.utils

import util.RoomConfig

object RsaUtil {
    @JvmStatic
    fun encrypt(text: String?): String = RoomConfig.encrypt(text, RoomConfig.phoneKey)
}
