/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the result codes of the beauty API's calls.
 */
package io.agora.beautyapi

enum class ErrorCode(val value: Int) {
    ERROR_OK(0),
    ERROR_HAS_NOT_INITIALIZED(-1),
    ERROR_HAS_INITIALIZED(-2),
    ERROR_HAS_RELEASED(-3),
    ERROR_VIEW_TYPE_ERROR(-4)
}
