/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the SDK's log manager, writing to Android's log.
 */
package io.agora.logging

import android.util.Log

class LogManager private constructor() {
    fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    fun info(tag: String, msg: String) { Log.i(tag, msg) }
    fun error(tag: String, msg: String) { Log.e(tag, msg) }

    companion object {
        private val INSTANCE = LogManager()

        @JvmStatic
        fun instance(): LogManager = INSTANCE
    }
}
