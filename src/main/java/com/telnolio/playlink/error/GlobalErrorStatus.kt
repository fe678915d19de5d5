/*
 * The error codes a PlayLink game engine reports to its GameErrorListener.
 */
package com.telnolio.playlink.error

enum class GlobalErrorStatus(val code: Int, val description: String) {
    ERROR_LOAD_CONFIG(1001, "game list could not be loaded"),
    ERROR_LOAD_GAMEID(1002, "game not in the game list"),
    ERROR_DOWNLOAD_FAIL(1003, "game package download failed"),
    ERROR_UNZIP_FAIL(1004, "game package could not be extracted"),
    ERROR_SDK_INIT_PARAM(1005, "missing app id or game"),
    ERROR_GAME_LOAD(1006, "game page failed to load")
}
