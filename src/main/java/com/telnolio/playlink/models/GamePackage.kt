/*
 * One PlayLink game package from the game list: its id, name, version and where the zip is
 * downloaded. versionPath is the version as used in file and folder names ("1.2.0" -> "1_2_0").
 */
package com.telnolio.playlink.models

data class GamePackage(
    val gameId: String,
    val name: String,
    val versionName: String,
    val versionCode: Int,
    val downloadUrl: String,
    val gameLogoUrl: String? = null
) {
    val versionPath: String get() = versionName.replace('.', '_')
}
