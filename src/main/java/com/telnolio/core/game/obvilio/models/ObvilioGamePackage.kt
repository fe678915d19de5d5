/*
 * One obvilio game from the game center list: id, name, version, package URL, preview and mode.
 * versionPath is the version as used in file and folder names ("1.2.0" -> "1_2_0").
 */
package com.telnolio.core.game.obvilio.models

data class ObvilioGamePackage(
    val gameId: String,
    val name: String,
    val version: String,
    val downloadUrl: String,
    val previewUrl: String? = null,
    val gameMode: Int? = null
) {
    val versionName: String get() = version
    val versionPath: String get() = version.replace('.', '_')
}
