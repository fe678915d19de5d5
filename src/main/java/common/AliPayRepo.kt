/*
 * Common helpers of the effect and location modules: the debug switch, their logger and lenient
 * number parsing.
 */
package common

import logging.Logger

class AliPayRepo private constructor() {

    /** Verbose logging of the players and helpers; off unless the app turns it on. */
    @Volatile
    var isDebug: Boolean = false

    companion object {
        private val instance = AliPayRepo()

        @JvmStatic
        fun getInstance(): AliPayRepo = instance

        @JvmStatic
        val logger: Logger get() = Logger.get()

        /** The number in [text], or 0.0 when it is missing or not a number. */
        @JvmStatic
        fun parseDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0
    }
}
