/*
 * Stand-in for the obvilio game engine SDK (not served by any registry): the error codes the engine
 * reports to its game callback.
 */
package com.telnolio.core.game.obvilio.error

enum class GlobalErrorStatus(val code: Int, val message: String) {
    ERROR_LOAD_CONFIG(1001, "game config could not be loaded"),
    ERROR_LOAD_GAMEID(1002, "game not in the game list"),
    ERROR_DOWNLOAD_FAIL(1003, "game package download failed"),
    ERROR_UNZIP_FAIL(1004, "game package could not be extracted"),
    ERROR_SDK_INIT_PARAM(1005, "missing game or login code"),
    ERROR_GAME_LOAD(1006, "game page failed to load")
}
