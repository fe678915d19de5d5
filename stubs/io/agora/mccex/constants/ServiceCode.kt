/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the integer status codes of its calls.
 */
package io.agora.mccex.constants

enum class ServiceCode(val code: Int) {
    SUCCESS(0),
    ERROR_GENERAL(-1),
    INVALID_ARGUMENT(-2),
    NOT_INITIALIZED(-7)
}
